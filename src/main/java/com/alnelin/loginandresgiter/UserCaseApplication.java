/*
 * Sets up the user manager when the app starts and supplies placeholder images. After the base
 * startup, it checks the UserManager singleton and installs a SimpleLander. The same placeholder
 * drawable from the mall module is returned for loading-failure, empty-URI and loading images.
 */
package com.alnelin.loginandresgiter;

import android.content.Context;

import com.alnelin.common.CommonApplication;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.loginandresgiter.login.SimpleLander;

/**
 * 用户用例场景 Application
 */

public class UserCaseApplication extends CommonApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initUserManager(getApplicationContext());
    }


    @Override
    public int getLoadingFailureResId() {
        return com.sylelio.shop.mall.R.drawable.bg_loading_place_holder_rectangle;
    }

    @Override
    public int getEmptyURIImgResId() {
        return com.sylelio.shop.mall.R.drawable.bg_loading_place_holder_rectangle;
    }

    @Override
    public int getLoadingImgResId() {
        return com.sylelio.shop.mall.R.drawable.bg_loading_place_holder_rectangle;
    }

    public static void initUserManager(Context context) {
        try {
            // If initCheck throws, the exception is swallowed and the SimpleLander is still
            // installed, so a lander is set on both paths.
            UserManager.getInstance().initCheck();
            UserManager.getInstance().setLander(new SimpleLander());
        } catch (Exception e) {
            UserManager.getInstance().setLander(new SimpleLander());
        }
    }
}
