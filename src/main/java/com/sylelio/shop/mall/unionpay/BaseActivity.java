package com.sylelio.shop.mall.unionpay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The UnionPay sample's base screen: it shows the integration guide that the subclass writes,
 * and starts the payment plug-in for a transaction number through the subclass.
 */
public abstract class BaseActivity extends Activity {

    public abstract void doStartUnionPayPlugin(Activity activity, String tn, String mode);

    public abstract void updateTextView(TextView tv);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView guide = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        guide.setPadding(padding, padding, padding, padding);
        updateTextView(guide);
        setContentView(guide);
    }
}
