/*
 * Shows the app name and the installed version on the about page, and lets the user start a
 * version check. initViews binds the views and sets the title. onViewInitialized then fills the
 * bound TextViews, so it depends on binding having happened first. A tap on the update item shows
 * a toast and starts the check against the version file on the server.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.versioncontroller.ApplicationUtils;
import com.alnelin.common.versioncontroller.Version;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.consts.URLConst;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

/**
 * 关于我们activity
 */
public class AboutUsActivity extends TitleActivity {
    @Bind(R.id.nowversion)
    TextView nowversion;
    @Bind(R.id.appname)
    TextView appname;

    @Override
    protected int getContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onViewInitialized() {
        appname.setText(getString(R.string.app_name));
        getViewDivider().setVisibility(View.VISIBLE);
        // The default version string is the fallback, so a null result from reading the package
        // version still gives a label.
        String versionName = getString(R.string.default_version);
        Version version = ApplicationUtils.getCurrentPackageVersion(this);
        if (version != null)
            versionName = version.getVersionName();
        nowversion.setText(String.format(
                getString(R.string.format_version_name), versionName));
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        whiteStatusBar();
        setTitle(getString(R.string.about_us));
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }

    @OnClick(R.id.check_for_updates)
    void OnClicked(View view) {
        switch (view.getId()) {
            case R.id.check_for_updates:
                showToast(R.string.version_checking);
                // The check URL is formed by adding the version file path to the base action URL.
                versionCheck(URLConst.getInstance().concatAction("/version/version.xml"), false);
                break;
            default:
                break;
        }
    }
}
