package com.sylelio.shop.mall.ui.activities;

import static com.sylelio.shop.mall.ServerRule.next;
import static com.sylelio.shop.mall.ui.activities.WalletTest.fromMe;
import static com.sylelio.shop.mall.ui.fragments.HomeTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/** Settings, the cache, about us, feedback, help and the FAQ. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "images/a.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity settings = fromMe(R.id.img_set, SettingActivity.class);
        TextView size = (TextView) settings.findViewById(R.id.chesh_value);
        assertFalse("0.00B".equals(size.getText().toString()) || "0B".equals(size.getText().toString()));
        settings.findViewById(R.id.cach).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(cached.exists());
        assertEquals(com.sylelio.shop.mall.utils.DataCleanManager.getTotalCacheSize(settings), size.getText().toString());
    }

    @Test
    public void feedbackReachesThePlatform() throws Exception {
        SettingActivity settings = fromMe(R.id.img_set, SettingActivity.class);
        settings.findViewById(R.id.back_book).performClick();
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_activity_feedback_content)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.tv_activity_feedback_feed_back).performClick();
        ServerRule.waitFor(feedback::isFinishing);
        assertEquals("希望增加夜间模式", rule.server.state.feedback.get(0).getAsJsonObject().get("desc").getAsString());
    }

    @Test
    public void aboutUsShowsTheVersion() throws Exception {
        SettingActivity settings = fromMe(R.id.img_set, SettingActivity.class);
        settings.findViewById(R.id.about_us).performClick();
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        assertEquals(true, ((TextView) about.findViewById(R.id.nowversion)).getText().toString().contains("1.0.5"));
    }

    @Test
    public void theHelpCentreListsItsTopics() throws Exception {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        final ListView topics = (ListView) help.findViewById(R.id.fragment_listview);
        ServerRule.waitFor(() -> topics.getAdapter() != null && topics.getAdapter().getCount() == 2);
    }

    @Test
    public void aQuestionOfTheFaqOpensItsAnswers() throws Exception {
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        ListView questions = (ListView) faq.findViewById(R.id.fagListview);
        questions.performItemClick(null, 0, 0);
        FAQDetailsActivity details = Robolectric.buildActivity(FAQDetailsActivity.class,
                shadowOf(faq).getNextStartedActivity()).setup().get();
        assertFalse(((TextView) details.findViewById(R.id.tvTitel)).getText().toString().isEmpty());
    }

    @Test
    public void theMorePageOpens() {
        Robolectric.buildActivity(MineMoreActivity.class).setup();
    }

    /** what the system does with the services the app started: one JobService gets each command */
    private org.robolectric.android.controller.ServiceController<com.alnelin.jobservice.JobService> jobService;
    private int commands;

    private void runStartedServices() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        for (android.content.Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (jobService == null) {
                jobService = Robolectric.buildService(com.alnelin.jobservice.JobService.class, i).create();
            }
            jobService.withIntent(i).startCommand(0, ++commands);
        }
        ShadowLooper.idleMainLooper();
    }

    /** About us → check for updates, the services run until the screen of type opens */
    private android.content.Intent checkForUpdates(Class<?> type) throws Exception {
        SettingActivity settings = fromMe(R.id.img_set, SettingActivity.class);
        settings.findViewById(R.id.about_us).performClick();
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        about.findViewById(R.id.check_for_updates).performClick();
        final android.content.Intent[] opened = new android.content.Intent[1];
        ServerRule.waitFor(() -> {
            runStartedServices();
            for (android.content.Intent i; (i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (type != null && i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    opened[0] = i;
                }
            }
            return opened[0] != null || (type == null && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null
                    && org.robolectric.shadows.ShadowToast.getTextOfLatestToast().equals(about.getString(R.string.common_version_latest)));
        });
        return opened[0];
    }

    @Test
    public void aNewerVersionIsDownloadedThenOfferedToInstall() throws Exception {
        android.content.Intent offered = checkForUpdates(com.alnelin.versionchecklibrary.SilentDownloadedActivity.class);
        // the package of the announced version, downloaded by the app's job service
        File downloaded = new File(offered.getStringExtra("extra.downloaded.file.path"));
        assertEquals("stand-in package /version/mall-1.0.6.apk", new String(Files.readAllBytes(downloaded.toPath()), "UTF-8"));
        // and let go once it is written, as /proc/self/fd tells
        ServerRule.waitFor(() -> {
            try (java.util.stream.Stream<java.nio.file.Path> open = Files.list(java.nio.file.Paths.get("/proc/self/fd"))) {
                return open.noneMatch(fd -> {
                    try {
                        return Files.readSymbolicLink(fd).equals(downloaded.toPath().toAbsolutePath());
                    } catch (java.io.IOException gone) {
                        return false;
                    }
                });
            }
        });
        com.alnelin.versionchecklibrary.SilentDownloadedActivity prompt = Robolectric.buildActivity(
                com.alnelin.versionchecklibrary.SilentDownloadedActivity.class, offered).setup().get();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(com.alnelin.common.versioncontroller.impls.ClickNotificationToInstallActivity.class.getName(),
                shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVersionThatIsNotNewerGivesNoPrompt() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        rule.server.state.version.versionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        assertEquals(null, checkForUpdates(null));
    }
}
