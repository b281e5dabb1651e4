package com.alnelin.common.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alnelin.common.R;
import com.alnelin.common.managements.user.UserManager;
import com.alnelin.common.utils.IntentUtils;
import com.alnelin.common.utils.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of every screen. onCreate runs, in this order: restoreInstanceOnCreateBefore (when
 * recreated), onInitExtras, the content (getInflatedContentView or getContentView) below the title
 * container that addTitleHeader may fill, applyTranslationStatusBarAndNavigationBar(getTint()),
 * initViews, restoreInstanceOnCreateAfter (when recreated), onViewInitialized, shouldLoadData.
 * Messages sent to getHandler() reach handleResponseMessage with their Response.
 */
public abstract class CommonActivity extends AppCompatActivity {

    /** content tip states of onContentStatusChanged */
    public static final int CONTENT_EMPTY = 1, CONTENT_LOADING = 2, CONTENT_SHOWN = 3, CONTENT_ERROR = 4;

    /** the extra that tells the login screen to come back here once signed in */
    public static final String EXTRA_LOGIN_HOLD_HERE = "extra.login.hold.here";

    protected final String TAG = getClass().getSimpleName();
    protected CommonActivity mActivity = this;

    /** how the status bar looks */
    public static class Tint {
        /** color the status bar */
        public boolean tint;
        /** dark icons on the status bar */
        public boolean dark;
        public boolean mShowStatusBar = true;
        public int mStatusBarColor;
    }

    public interface ActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (!isFinishing()) {
                handleResponseMessage(msg, msg.obj instanceof Response ? (Response) msg.obj : null);
            }
        }
    };
    private final List<ActivityResultListener> mActivityResultListeners = new ArrayList<>();
    private ViewGroup mTitleContainer;
    private FrameLayout mTitleContent;
    private ProgressDialog mProgressDialog;
    private final ContentTips mContentTips = new ContentTips();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.onCreated(this);
        if (savedInstanceState != null) {
            restoreInstanceOnCreateBefore(savedInstanceState);
        }
        Bundle extras = getIntent().getExtras();
        onInitExtras(extras != null ? extras : new Bundle());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleContainer = new FrameLayout(this);
        mTitleContainer.setVisibility(View.GONE);
        root.addView(mTitleContainer, new LinearLayout.LayoutParams(-1, -2));
        mTitleContent = new FrameLayout(this);
        root.addView(mTitleContent, new LinearLayout.LayoutParams(-1, 0, 1));
        View content = getInflatedContentView();
        if (content == null && getContentView() != 0) {
            content = getLayoutInflater().inflate(getContentView(), mTitleContent, false);
        }
        if (content != null) {
            mTitleContent.addView(content);
        }
        setContentView(root);
        addTitleHeader(mTitleContainer);

        applyTranslationStatusBarAndNavigationBar(getTint());
        initViews();
        if (savedInstanceState != null) {
            restoreInstanceOnCreateAfter(savedInstanceState);
        }
        onViewInitialized();
        shouldLoadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityManager.onResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityManager.onPaused(this);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        dismissProgressCircle();
        mContentTips.release();
        ActivityManager.onDestroyed(this);
        super.onDestroy();
    }

    // ---- the steps of onCreate ----

    /** @return the content layout, or 0 when getInflatedContentView gives the view */
    protected int getContentView() {
        return 0;
    }

    protected View getInflatedContentView() {
        return null;
    }

    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
    }

    protected void onInitExtras(@NonNull Bundle bundle) {
    }

    /** fills the title container; the base shows none */
    protected void addTitleHeader(ViewGroup titleContainer) {
    }

    protected void initViews() {
    }

    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }

    protected void onViewInitialized() {
    }

    protected void shouldLoadData() {
    }

    protected void handleResponseMessage(Message msg, Response response) {
    }

    public Handler getHandler() {
        return mHandler;
    }

    // ---- status bar ----

    public Tint getTint() {
        Tint tint = new Tint();
        tint.mStatusBarColor = ContextCompat.getColor(this, R.color.common_status_bar);
        tint.tint = true;
        return tint;
    }

    public void applyTranslationStatusBarAndNavigationBar(Tint tint) {
        applyTranslationStatusBarAndNavigationBar(false, false, tint.mStatusBarColor, 0, tint.tint, tint.dark);
    }

    /**
     * @param statusBarColor        the color the status bar takes when useStatusBarColor is set
     * @param useStatusBarColor     color the status bar
     * @param lightStatusBar        the status bar is light, so its icons are dark
     */
    public void applyTranslationStatusBarAndNavigationBar(boolean translationStatusBar, boolean translationNavigationBar,
                                                          int statusBarColor, int navigationBarColor,
                                                          boolean useStatusBarColor, boolean lightStatusBar) {
        if (useStatusBarColor) {
            getWindow().setStatusBarColor(statusBarColor);
        }
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(lightStatusBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    // ---- title bar, filled by TitleActivity ----

    public ViewGroup getTitleContainer() {
        return mTitleContainer;
    }

    /** @return the frame that holds the content below the title */
    public ViewGroup getTitleContent() {
        return mTitleContent;
    }

    public ImageView getIvBack() {
        return (ImageView) mTitleContainer.findViewById(R.id.common_title_back);
    }

    public TextView getTvTitle() {
        return (TextView) mTitleContainer.findViewById(R.id.common_title_text);
    }

    public View getViewDivider() {
        return mTitleContainer.findViewById(R.id.common_title_divider);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        TextView tv = getTvTitle();
        if (tv != null) {
            tv.setText(title);
        }
    }

    /** adds a text button with the given id to the right of the title */
    protected TextView addRightBtn(String text, int id) {
        TextView tv = new TextView(this);
        tv.setId(id);
        tv.setText(text);
        tv.setPadding(dp(12), 0, dp(12), 0);
        tv.setGravity(android.view.Gravity.CENTER);
        tv.setOnClickListener(mTitleClicks);
        rightContainer().addView(tv, new LinearLayout.LayoutParams(-2, -1));
        return tv;
    }

    protected TextView addRightBtn(int textResId, int id) {
        return addRightBtn(getString(textResId), id);
    }

    /** adds an icon button with the given id to the right of the title */
    public void addRightIcon(int drawableResId, int id) {
        ImageView iv = new ImageView(this);
        iv.setId(id);
        iv.setImageResource(drawableResId);
        iv.setPadding(dp(12), 0, dp(12), 0);
        iv.setOnClickListener(mTitleClicks);
        rightContainer().addView(iv, new LinearLayout.LayoutParams(-2, -1));
    }

    /** adds a view to the right of the title */
    public void addRightView(ImageView view) {
        rightContainer().addView(view, new LinearLayout.LayoutParams(-2, -1));
    }

    private ViewGroup rightContainer() {
        return (ViewGroup) mTitleContainer.findViewById(R.id.common_title_right);
    }

    private final View.OnClickListener mTitleClicks = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.common_title_back) {
                onBackClicked(v);
            } else if (v.getId() == R.id.common_title_text) {
                onTitleClicked();
            } else {
                onRightClicked(v);
            }
        }
    };

    /** lets TitleActivity hook its title views to the clicks */
    View.OnClickListener getTitleClicks() {
        return mTitleClicks;
    }

    protected void onBackClicked(View view) {
        onBackPressed();
    }

    public void onTitleClicked() {
    }

    /** a button added by addRightBtn or addRightIcon was clicked */
    protected void onRightClicked(View view) {
    }

    // ---- content tip ----

    /** @return where the loading, empty and error tips show; null for none */
    protected ViewGroup getEmptyContainerView() {
        return null;
    }

    public void onContentStatusChanged(int status) {
        onContentStatusChanged(status, null, null);
    }

    /** an error tip whose retry asks the screen to refresh */
    public void onContentStatusChanged(int status, int errorCode, final com.alnelin.common.activities.refresh.RefreshAndLoadMore retry) {
        onContentStatusChanged(status, com.alnelin.common.requests.BaseCodeTable.getInstance().getCodeDescription(errorCode),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onContentStatusChanged(CONTENT_LOADING);
                        retry.onBeginRefresh();
                    }
                });
    }

    /** shows the tip of a status (see ContentTips) in getEmptyContainerView */
    public void onContentStatusChanged(int status, String message, View.OnClickListener retry) {
        mContentTips.onStatus(getEmptyContainerView(), getLayoutInflater(), status, message, retry);
    }

    // ---- launching ----

    public void launchActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * @param extras     may be null
     * @param finishSelf close this screen after
     */
    public void launchActivity(Class<?> cls, Bundle extras, boolean finishSelf) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        if (finishSelf) {
            finish();
        }
    }

    /**
     * @param keyValues extras: name, value, name, value, ...; a Boolean before them says whether to
     *                  close this screen after
     */
    public void launchActivity(Class<?> cls, Object... keyValues) {
        boolean finishSelf = keyValues != null && keyValues.length % 2 == 1 && keyValues[0] instanceof Boolean;
        if (finishSelf) {
            finishSelf = (Boolean) keyValues[0];
            keyValues = java.util.Arrays.copyOfRange(keyValues, 1, keyValues.length);
        }
        startActivity(IntentUtils.putExtras(new Intent(this, cls), keyValues));
        if (finishSelf) {
            finish();
        }
    }

    public void launchActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void launchActivityForResult(Class<?> cls, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    public void launchActivityForResult(Class<?> cls, int requestCode, Object... keyValues) {
        startActivityForResult(IntentUtils.putExtras(new Intent(this, cls), keyValues), requestCode);
    }

    /** opens cls for a signed-in user, else the login screen */
    public void launchActivityNeedLogin(Class<?> cls, Object... keyValues) {
        if (UserManager.getInstance().isSigned()) {
            launchActivity(cls, keyValues);
        } else {
            launchLoginActivity();
        }
    }

    /** opens the login screen, which comes back here once signed in */
    public void launchLoginActivity() {
        launchLoginActivity(null, false, true);
    }

    /**
     * @param holdHere the login screen comes back here once signed in, instead of opening the main
     *                 screen
     */
    public void launchLoginActivity(Bundle extras, boolean finishSelf, boolean holdHere) {
        Intent intent = new Intent(this, findLoginActivity(this));
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_LOGIN_HOLD_HERE, holdHere);
        startActivity(intent);
        if (finishSelf) {
            finish();
        }
    }

    private static Class<?> sLoginActivity;

    /** @return the application's screen that extends BaseLoginActivity, found in its manifest */
    static synchronized Class<?> findLoginActivity(Context context) {
        if (sLoginActivity == null) {
            try {
                ActivityInfo[] activities = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                for (ActivityInfo info : activities) {
                    Class<?> cls = Class.forName(info.name);
                    if (BaseLoginActivity.class.isAssignableFrom(cls) && !java.lang.reflect.Modifier.isAbstract(cls.getModifiers())) {
                        sLoginActivity = cls;
                        break;
                    }
                }
            } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            if (sLoginActivity == null) {
                throw new IllegalStateException("No login screen in the manifest");
            }
        }
        return sLoginActivity;
    }

    // ---- big images ----

    /**
     * Shows the images big, from index on.
     *
     * @param type ImageDisplayActivity.TYPE_HTTP for addresses, TYPE_LOCAL for files and Uris
     */
    public void showImgOnNewActivity(List<String> imgs, int type, int index) {
        Intent intent = new Intent(this, com.alnelin.common.image.displayer.ImageDisplayActivity.class);
        intent.putStringArrayListExtra(com.alnelin.common.image.displayer.ImageDisplayActivity.EXTRA_IMAGES, new ArrayList<>(imgs));
        intent.putExtra(com.alnelin.common.image.displayer.ImageDisplayActivity.EXTRA_TYPE, type);
        intent.putExtra(com.alnelin.common.image.displayer.ImageDisplayActivity.EXTRA_INDEX, index);
        startActivity(intent);
    }

    /** shows the images at these addresses big, from index on */
    public void showHTTPURLImgOnNewActivity(List<String> imgs, int index) {
        showImgOnNewActivity(imgs, com.alnelin.common.image.displayer.ImageDisplayActivity.TYPE_HTTP, index);
    }

    // ---- results ----

    public void addActivityResultListener(ActivityResultListener listener) {
        mActivityResultListeners.add(listener);
    }

    public void removeActivityResultListener(ActivityResultListener listener) {
        mActivityResultListeners.remove(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dispatchOnActivityForResultEvent(requestCode, resultCode, data);
    }

    /** hands the result to the listeners added by addActivityResultListener */
    protected void dispatchOnActivityForResultEvent(int requestCode, int resultCode, Intent data) {
        for (ActivityResultListener l : new ArrayList<>(mActivityResultListeners)) {
            l.onActivityResult(requestCode, resultCode, data);
        }
    }

    // ---- toasts, dialogs, progress ----

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public void showProgressCircle() {
        showProgressCircle(true);
    }

    public void showProgressCircle(int messageResId) {
        showProgressCircle(null, getString(messageResId));
    }

    public void showProgressCircle(boolean cancelable) {
        showProgressCircle(null, getString(R.string.common_please_wait), cancelable);
    }

    public void showProgressCircle(String title, String message) {
        showProgressCircle(title, message, true);
    }

    private void showProgressCircle(String title, String message, boolean cancelable) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setTitle(title);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(cancelable);
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressCircle() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /** asks to confirm the message; positive runs on confirm */
    public void showConfirmDialog(int messageResId, DialogInterface.OnClickListener positive) {
        showConfirmDialog(getString(R.string.common_hint), getString(messageResId), positive, null);
    }

    public void showConfirmDialog(String title, String message, DialogInterface.OnClickListener positive,
                                  DialogInterface.OnClickListener negative) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.common_confirm, positive)
                .setNegativeButton(R.string.common_cancel, negative).show();
    }

    // ---- resources ----

    public int getColor(int colorResId, boolean unused) {
        return ContextCompat.getColor(this, colorResId);
    }

    public Drawable getDrawable(int drawableResId, boolean withBounds) {
        Drawable drawable = ContextCompat.getDrawable(this, drawableResId);
        if (withBounds && drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    protected int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
