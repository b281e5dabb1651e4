package com.alnelin.common.versioncontroller;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.InputStream;

/**
 * Versions of the application: installed, in a package file, and announced by the server as
 * <pre>
 * &lt;version&gt;
 *     &lt;versionCode&gt;12&lt;/versionCode&gt; &lt;versionName&gt;1.1.0&lt;/versionName&gt;
 *     &lt;forceUpdate&gt;false&lt;/forceUpdate&gt; &lt;description&gt;...&lt;/description&gt; &lt;url&gt;...&lt;/url&gt;
 * &lt;/version&gt;
 * </pre>
 */
public class ApplicationUtils {

    /** @return the announced version, or null when the text is not one */
    public static Version parseVersion(InputStream in) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int code = -1;
            String name = null;
            String description = null;
            String url = null;
            boolean force = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("versionCode".equals(tag)) {
                    code = Integer.parseInt(parser.nextText().trim());
                } else if ("versionName".equals(tag)) {
                    name = parser.nextText().trim();
                } else if ("forceUpdate".equals(tag)) {
                    force = Boolean.parseBoolean(parser.nextText().trim());
                } else if ("description".equals(tag)) {
                    description = parser.nextText().trim();
                } else if ("url".equals(tag)) {
                    url = parser.nextText().trim();
                }
            }
            return code < 0 || url == null ? null : new Version(code, name, force, description, url);
        } catch (Exception e) {
            return null;
        }
    }

    public static Version getCurrentPackageVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new Version(info.versionCode, info.versionName, false, null, null);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** @return the version of the package file at path, or null when it is none */
    public static Version getArchivePackageVersion(Context context, String path) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info == null ? null : new Version(info.versionCode, info.versionName, false, null, null);
    }

    /** @return where the package of version is downloaded to */
    public static File getNewVersionDownloadFile(Context context, Version version) {
        File dir = new File(context.getCacheDir(), "versions");
        dir.mkdirs();
        return new File(dir, context.getPackageName() + "_" + version.getVersionCode() + ".apk");
    }

    public static boolean isLatestVersion(Version remote, Version local) {
        return remote == null || local == null || remote.getVersionCode() <= local.getVersionCode();
    }
}
