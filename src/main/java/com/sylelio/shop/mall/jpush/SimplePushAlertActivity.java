/*
 * Base screen that, in onCreate, reads a PushMessage from its launching intent under
 * EXTRA_PUSH_MESSAGE and shows whatever dialog the subclass builds from it.
 */
package com.sylelio.shop.mall.jpush;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alnelin.common.activities.PureHandlerActivity;
import com.sylelio.shop.mall.beans.PushMessage;

/**
 * 极简提示界面
 */

public abstract class SimplePushAlertActivity extends PureHandlerActivity implements IMessageAlert {

    private PushMessage mPushMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPushMessage = getIntent().getParcelableExtra(EXTRA_PUSH_MESSAGE);
        assert mPushMessage != null;
        Dialog dialog = createDialog(mPushMessage);
        // createDialog may return null, in which case no dialog is shown here.
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 创建一个警觉对话框
     *
     * @param pushMessage 推送消息
     */
    @Nullable
    public abstract Dialog createDialog(@NonNull PushMessage pushMessage);

}
