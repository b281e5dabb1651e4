/*
 * Shows a grid of share platforms and shares the ShareContent passed in the intent to the one
 * tapped. A tap goes through doClick, which maps the Platform id to a SHARE_MEDIA with
 * getShareMedia and builds a ShareAction. That action carries the title, text, target URL and the
 * image chosen by buildShareImage. The share listener turns the outcome into the activity result,
 * with the Platform and, on failure, the throwable, then finishes. Tapping cancel or the container
 * ends the screen with RESULT_CANCELED instead. Platform app keys are registered once per process
 * by the first constructed instance.
 */
package com.alnelin.library.activityies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.activities.PureHandlerActivity;
import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.utils.IntentUtils;
import com.alnelin.common.widgets.EnoughHeightGridView;
import com.alnelin.library.PlatformConst;
import com.alnelin.library.benas.Platform;
import com.alnelin.library.benas.ShareContent;
import com.alnelin.umeng.social.library.R;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享界面,返回结果:
 * <ul>
 * <li>RESULT_CANCELED:分享取消</li>
 * <li>RESULT_OK:分享成功</li>
 * <li>RESULT_FAIL:分享失败</li>
 * </ul>
 */
public class ShareActivity extends PureHandlerActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Intent extra key under which launchMe stores the ShareContent and onCreate reads it back.
     */
    public final static String EXTRA_SHARE_CONTENT = "extra.share.content";


    /**
     * Process-wide flag set by initIfNeed, so the platform app keys are registered only by the
     * first constructed instance.
     */
    private static boolean init = false;
    private EnoughHeightGridView ehgvPlatforms;
    private TextView tvCancel;
    private View viewContainer;
    private ShareContent mShareContent;

    /** Platform */
    public final static String RESULT_EXTRA_SHARE_PLATFORM = "result.extra.share.platform";
    /** 失败原因 */
    public static final String RESULT_EXTRA_ERR_REASON = "extra.err.reason";

    /**
     * Differs from RESULT_OK (-1) and RESULT_CANCELED (0), so callers can tell a failed share
     * apart from the two standard results.
     */
    public final static int RESULT_FAIL = -3;

    /** 平台列表 */
    private ListAdapter<Platform> mPlatformsListAdapter;
    /**
     * Holds the action from the latest platform tap; each tap replaces it, and the listener clears
     * its callback once a result arrives.
     */
    private ShareAction mShareAction;

    /*   Initial the platform info   */
    private static void initIfNeed() {
        if (!init) {
            init = true;
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");//微信
            PlatformConfig.setSinaWeibo("", "");
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
            PlatformConfig.setSinaWeibo("", "");
        }
    }


    /**
     * Running the setup in the constructor registers the keys before onCreate or any share action
     * can use them.
     */
    public ShareActivity() {
        initIfNeed();
    }

    /**
     * 启动分享界面
     * @param activity 一般处于目标需要进行分享的页面的啊哦也
     * @param shareContent   要分享的内容
     */
    public static void launchMe(@NonNull CommonActivity activity, @NonNull ShareContent shareContent) {
        // Started without a request code, so the caller receives none of the result codes or
        // extras this screen sets.
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra(EXTRA_SHARE_CONTENT, shareContent);
        activity.startActivity(intent);
    }

    /**
     * 启动启动分享界面
     * @param activity 一般处于目标需要进行分享的页面的啊哦也
     * @param shareContent   要分享的内容
     * @param requestCode    请求码
     */
    public static void launchMe(@NonNull CommonActivity activity, @NonNull ShareContent shareContent,
                                int requestCode) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra(EXTRA_SHARE_CONTENT, shareContent);
        // The caller's onActivityResult gets requestCode with RESULT_OK, RESULT_CANCELED or
        // RESULT_FAIL, plus the result extras defined in this class.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mShareContent = getIntent().getParcelableExtra(EXTRA_SHARE_CONTENT);
        // doClick and buildShareImage both need the share content, so a launch without the extra
        // fails here with IllegalArgumentException instead of later.
        if (mShareContent == null) {
            throw new IllegalArgumentException("Share content con't be null.");
        }

        setContentView(R.layout.activity_share);
        tvCancel = (TextView) findViewById(R.id.tv_activity_share_cancel);
        ehgvPlatforms = (EnoughHeightGridView) findViewById(R.id.ehgv_activity_share_platforms);
        viewContainer = findViewById(R.id.fl_activity_share_container);

        tvCancel.setOnClickListener(this);
        // Both the cancel text and the surrounding container end the screen as cancelled.
        viewContainer.setOnClickListener(this);
        // The adapter is kept in a field because onItemClick reads the tapped Platform from it.
        ehgvPlatforms.setAdapter(mPlatformsListAdapter = createPlatformsListAdapter());
        ehgvPlatforms.setOnItemClickListener(this);
    }

    /******************************************************************
     ******           以下为   分享平台
     ****************************************************************/

    /**
     * 创建分享平台列表适配器
     */
    protected ListAdapter<Platform> createPlatformsListAdapter() {
        // Subclasses may override this or makePlatforms to change what the grid shows.
        return new PlatformsListAdapter(makePlatforms(), this);
    }

    /**
     * 创建分享平台列表
     */
    protected List<Platform> makePlatforms() {
        // Grid order is WEIXIN, WEIXIN_CIRCLE, QZONE, QQ; SINA is handled by both mapping methods
        // but is not added here.
        ArrayList<Platform> platforms = new ArrayList<>();
        platforms.add(getPlatform(SHARE_MEDIA.WEIXIN));
        platforms.add(getPlatform(SHARE_MEDIA.WEIXIN_CIRCLE));
        platforms.add(getPlatform(SHARE_MEDIA.QZONE));
        platforms.add(getPlatform(SHARE_MEDIA.QQ));
        return platforms;
    }

    /********************************************************************************
     ****          OVERRIDES                                               *******
     ********************************************************************************/

    /**
     * 取消点击回调
     */
    public void onCancelClicked() {
        // No data intent is set, unlike the listener's onCancel, so RESULT_EXTRA_SHARE_PLATFORM is
        // absent for this kind of cancel.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_activity_share_cancel) {
            onCancelClicked();
        } else if (id == R.id.fl_activity_share_container) {
            onCancelClicked();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Platform platform = mPlatformsListAdapter.getItem(position);
        doClick(platform);
    }

    /**
     * 执行点击平台回调
     */
    protected void doClick(final Platform platform) {
        // An id outside PlatformConst maps to null, and the tap is then ignored.
        SHARE_MEDIA share_media = getShareMedia(platform);
        if (share_media != null) {
            // Each tap creates a new action bound to this activity, replacing any earlier one in
            // mShareAction.
            mShareAction = new ShareAction(this);
            mShareAction.setPlatform(share_media);
            mShareAction.setCallback(UMShareListener);
            // The media argument is null when ShareContent carries no image; see buildShareImage.
            mShareAction.withTitle(mShareContent.mTitle)
                    .withText(mShareContent.mText)
                    .withTargetUrl(mShareContent.mTargetUrl)
                    .withMedia(buildShareImage())
                    .share();
        }
    }

    /**
     * 获取分享的平台
     *
     * @param platform 平台
     */
    private SHARE_MEDIA getShareMedia(Platform platform) {
        SHARE_MEDIA share_media = null;
        // String switch on the platform id; any id other than the five constants leaves the result
        // null.
        switch (platform.id) {
            case PlatformConst.QQ:
                share_media = SHARE_MEDIA.QQ;
                break;
            case PlatformConst.Q_ZONE:
                share_media = SHARE_MEDIA.QZONE;
                break;
            case PlatformConst.WE_CHAT:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case PlatformConst.WE_CHAT_CIRCLE:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case PlatformConst.SINA:
                share_media = SHARE_MEDIA.SINA;
                break;
        }
        return share_media;
    }

    /**
     * 获取对应的Platform
     *
     * @param share_media 平台
     */
    private Platform getPlatform(SHARE_MEDIA share_media) {
        Platform platform = null;
        // Inverse of getShareMedia for the five supported platforms; e.g. QZONE gives a Platform
        // with id "2", which getShareMedia maps back to QZONE. Any other SHARE_MEDIA value yields
        // null.
        switch (share_media) {
            case QQ:
                platform = new Platform(PlatformConst.QQ, getString(R.string.qq), R.drawable.icon_qq);
                break;
            case QZONE:
                platform = new Platform(PlatformConst.Q_ZONE, getString(R.string.q_zone), R.drawable.icon_q_zone);
                break;
            case WEIXIN_CIRCLE:
                platform = new Platform(PlatformConst.WE_CHAT_CIRCLE, getString(R.string.we_chat_circle), R.drawable.icon_wechat_circle);
                break;
            case WEIXIN:
                platform = new Platform(PlatformConst.WE_CHAT, getString(R.string.wechat), R.drawable.icon_wechat);
                break;
            case SINA:
                platform = new Platform(PlatformConst.SINA, getString(R.string.sina_web), R.drawable.icon_sina);
                break;
        }
        return platform;

    }

    /**
     * 构建分享的图片内容对象
     */
    protected UMImage buildShareImage() {
        // Uses the first image source present, in the order URL, file path, positive resource id,
        // bitmap; e.g. with both imageUrl and imageFilePath set, only the URL is shared.
        if (!TextUtils.isEmpty(mShareContent.imageUrl)) {
            return new UMImage(this, mShareContent.imageUrl);
        } else if (!TextUtils.isEmpty(mShareContent.imageFilePath)) {
            return new UMImage(this, new File(mShareContent.imageFilePath));
        } else if (mShareContent.imageResource > 0) {
            return new UMImage(this, mShareContent.imageResource);
        } else if (mShareContent.bitmap != null) {
            return new UMImage(this, mShareContent.bitmap);
        }
        // With no source present, no image is attached.
        return null;
    }

    /**
     * 平台列表适配器
     */
    public static class PlatformsListAdapter extends ListAdapter<Platform> {

        public PlatformsListAdapter(List<Platform> datas, Context context) {
            super(datas, context);
        }

        @NonNull
        @Override
        public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
            // Each item is inflated from view_platforms_list without attaching it to the grid; the
            // parent only supplies layout parameters.
            return new ViewHolder(getLayoutInflater().inflate(R.layout.view_platforms_list,
                    parent, false));
        }

        @Override
        public void handleData(int position, @NonNull BaseViewHolder holder) {
            Platform platform = getItem(position);
            // The cast holds because createViewHolder only returns this ViewHolder type.
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.icon.setImageResource(platform.icon);
            viewHolder.tvName.setText(platform.name);
        }

         static class ViewHolder extends BaseViewHolder {

            ImageView icon;
            TextView tvName;

            public ViewHolder(View rootView) {
                super(rootView);
                // Child views are looked up once per holder and then reused by handleData.
                icon = (ImageView) rootView.findViewById(R.id.iv_view_platforms_list_icon);
                tvName = (TextView) rootView.findViewById(R.id.tv_view_platforms_list_name);
            }
        }
    }


    /**
     * Each callback detaches itself from mShareAction, sets the result with the Platform that
     * getPlatform rebuilds from the reported SHARE_MEDIA, and finishes the activity.
     */
    private final UMShareListener UMShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (mShareAction != null) mShareAction.setCallback(null);
            setResult(RESULT_OK, IntentUtils.makeIntent(RESULT_EXTRA_SHARE_PLATFORM, getPlatform(platform)));
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (mShareAction != null) mShareAction.setCallback(null);
            // A failure adds the throwable under RESULT_EXTRA_ERR_REASON next to the platform;
            // both are passed to IntentUtils.makeIntent as key-value pairs.
            setResult(RESULT_FAIL, IntentUtils.makeIntent(RESULT_EXTRA_ERR_REASON, t,
                    RESULT_EXTRA_SHARE_PLATFORM, getPlatform(platform)));
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (mShareAction != null) mShareAction.setCallback(null);
            setResult(RESULT_CANCELED, IntentUtils.makeIntent(RESULT_EXTRA_SHARE_PLATFORM, getPlatform(platform)));
            finish();
        }

    };

    /**
     * Left empty, so this screen applies no translucent status bar or navigation bar styling from
     * the base activity.
     */
    @Override
    public void applyTranslationStatusBarAndNavigationBar(boolean translationStatusBar,
                                                          boolean translationNavigationBar,
                                                          int resIdOfStatusColor,
                                                          int resIdOfNavigationColor,
                                                          boolean useStatusBarColor,
                                                          boolean useNavigationColor) {
        // 不使用状态栏/底部导航栏
    }

    /**
     * Same as above, for the Tint variant.
     */
    @Override
    public void applyTranslationStatusBarAndNavigationBar(Tint tint) {
        // 不使用状态栏/底部导航栏
    }
}
