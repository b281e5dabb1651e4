/*
 * Splash screen that runs a white countdown ring for 3000 ms and then moves on to the guide screen
 * on first entry or to the main screen otherwise. initViews binds the views and attaches the ring
 * controller. Ending or cancelling the animation calls jump, and the isDestoried flag makes sure
 * at most one navigation happens, and none after destroy. The inherited version check is turned
 * off here.
 */
package com.sylelio.shop.mall.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.imageloader.ImageDisplayOptions;
import com.alnelin.imageloader.ImageLoader;
import com.alnelin.versionchecklibrary.VersionCheckLauncherActivity;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.widgets.CountDownRingWidget;

/**
 * 加载画面
 */
public class LauncherActivity extends VersionCheckLauncherActivity implements CountDownRingWidget.AnimationListener{

    private CountDownRingWidget.CDRController cController;

    //表示Activity是否被销毁或已跳转
    private boolean isDestoried;

    @Bind(R.id.iv_activity_launcher_ad_img)
    ImageView ivAdImg;

    /**
     * Tapping the ring detaches the controller from the widget; the branch for the advertisement
     * image does nothing.
     */
    @OnClick({R.id.iv_activity_launcher_ad_img, R.id.touch_intent})
    void OnClicked(View view){
        switch (view.getId()){

            case R.id.iv_activity_launcher_ad_img:
                break;
            case R.id.touch_intent:
                if(cController != null){
                    cController.detach();
                }
                break;
        }
    }

    @Bind(R.id.touch_intent)
    CountDownRingWidget mCountDownRingWidget;

    /**
     * 这个返回true的时候,会在跳入主界面之前进行版本检查
     * 如果有比当前高的版本,则弹出对话框验证.
     * 否则,再跳入{@see MainActivity}
     */
    @Override
    public boolean foreVersionCheck() {
        return false;
    }

    @Override
    public String getVersionCheckUrl() {
        return null;
    }

    @Override
    public void onEntry(boolean isFirstEntry) {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onViewInitialized() {

        // The advertisement image is cached in memory only, not on disk.
        ImageLoader.getInstance().display(ivAdImg,"",new ImageDisplayOptions.Builder().cacheInMemory(true).cacheInDisk(false).build());
    }

    @Override
    protected void initViews() {

        ButterKnife.bind(this);
        // The ring advances in 16 ms steps over 3000 ms, and this activity is the listener that
        // receives the start, end and cancel callbacks.
        cController = new CountDownRingWidget.CDRController.Builder().ringColor(Color.WHITE).duration(3000).stepDuration(16).listener(this).build();
        cController.attach(mCountDownRingWidget);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationEnd() {
        jump();
    }

    @Override
    public void onCanceled() {
        jump();
    }

    /**
     * Both onAnimationEnd and onCanceled call this method; setting the flag first means the second
     * call, or a call after onDestroy, does nothing.
     */
    private void jump(){
        if(!isDestoried){
            isDestoried = true;

            if(cController != null){
                cController.detach();
            }
            if (isFirstEnterAct()) {
                launchActivity(GuideActivity.class,null,true);
            } else {
                launchActivity(MainActivity.class,null,true);
            }
        }
    }

    /**
     * Left empty, so the Back key cannot leave the splash screen during the countdown.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // The flag is set before super.onDestroy so that a late animation callback cannot start a
        // new screen.
        isDestoried = true;
        super.onDestroy();
    }
}
