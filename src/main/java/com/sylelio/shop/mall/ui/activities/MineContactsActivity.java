/*
 * Shows the signed-in user's card. shouldLoadData copies the nickname, avatar, gender,
 * verification mark and inviter from UserManager's current user into views bound by ButterKnife,
 * and it sends a signed-out user to login instead. Two tap targets open the personal connections
 * list and the share-benefit list.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.CommonApplication;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.imageloader.ImageLoader;
import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;
import com.sylelio.shop.mall.ui.activities.pocketdetails.ShareBenefitListActivity;

/**
 * 我的名片页面的Activity
 */
public class MineContactsActivity extends TitleActivity {

    /**
     * 头像
     */
    @Bind(R.id.iv_user_photo)
    ImageView iv_user_photo;
    /**
     * 用户昵称
     */
    @Bind(R.id.tv_user_nickName)
    TextView tv_user_nickName;
    /**
     * 性别
     */
    @Bind(R.id.iv_gender)
    ImageView iv_gender;
    /**
     * 认证标识
     */
    @Bind(R.id.confirm)
    ImageView confirm;
    /**
     * 邀请人
     */
    @Bind(R.id.tv_activity_mime_contact_invite_user)
    TextView tvInviteUser;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_contact;
    }

    @Override
    protected void initViews() {
        // Binding has to happen before shouldLoadData writes into the fields.
        ButterKnife.bind(this);
        setTitle(getString(R.string.mine_contact));
    }

    @Override
    protected void onViewInitialized() {
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        if (UserManager.getInstance().isSigned()) {
            // The current user is cast to SimpleUser, the type that carries the card fields read
            // below.
            SimpleUser curUser = (SimpleUser) UserManager.getInstance().getCurrentUser();
            tv_user_nickName.setText(curUser.getNickname());
            ImageLoader.getInstance().display(iv_user_photo, curUser.getHeadaddress(), CommonApplication.getInstance().getImageLoaderDisplayOptionsBuilder().build());
            // A sex value of 1 shows the male icon. Any other value, including 0, shows the female
            // icon.
            iv_gender.setImageResource(curUser.getSex() == 1 ? R.drawable.male : R.drawable.female);
            // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
            // when isauth is anything other than 1.
            confirm.setVisibility(curUser.getIsauth() == 1 ? View.VISIBLE : View.INVISIBLE);
            //邀请人
            tvInviteUser.setText(TextUtils.isEmpty(curUser.getInvitenickname()) ? getString(R.string.app_name) : curUser.getInvitenickname());
        } else {
            // A signed-out user gets the login screen, and the card views keep their layout
            // defaults.
            launchLoginActivity();
        }
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    /**
     * 点击二维码
     */
    @OnClick(R.id.iv_activity_mime_contact_qrcode)
    public void onQrCodeClicked() {
    }

    /**
     * 点击进入另一个界面
     *
     * @param view 视图
     */
    @OnClick(value = {R.id.personal_connections,R.id.run_minute_details})
    void OnClicked(View view){
        // Only these two ids are routed here. Any other id falls through with no action.
        switch (view.getId()){
            // 个人关系
            case R.id.personal_connections:
                launchActivity(PersonalConnectionActivity.class);
                break;
            // 分享收益明细
            case R.id.run_minute_details:
                // Opens the share-benefit list with its accumulated-amount extra set to the string
                // "0".
                launchActivity(ShareBenefitListActivity.class, "extra.accumulated.share.benefit","0");
                break;
        }
    }
}
