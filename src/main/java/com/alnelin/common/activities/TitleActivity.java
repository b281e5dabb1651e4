package com.alnelin.common.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.alnelin.common.R;
import com.alnelin.common.image.picker.ImagePickerListActivity;
import com.alnelin.common.utils.fileutils.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A screen with a title bar: back button, title, buttons on the right.
 */
public abstract class TitleActivity extends CommonActivity {

    @Override
    protected void addTitleHeader(ViewGroup titleContainer) {
        getLayoutInflater().inflate(R.layout.common_title_bar, titleContainer, true);
        titleContainer.setVisibility(View.VISIBLE);
        getIvBack().setOnClickListener(getTitleClicks());
        getTvTitle().setOnClickListener(getTitleClicks());
        getTvTitle().setText(getTitle());
    }

    /** @return the screen's root, below the window's decor */
    public ViewGroup getRootView() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    public Bundle buildBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Asks the server at url whether there is a newer version: a newer one is offered (foreground)
     * or downloaded first and then offered; otherwise a toast tells the outcome.
     */
    public void versionCheck(String url, boolean foreground) {
        final com.alnelin.versionchecklibrary.VersionChecker checker = com.alnelin.versionchecklibrary.VersionChecker.getInstance();
        checker.registerVersionCheckListener(new com.alnelin.versionchecklibrary.VersionChecker.VersionCheckListener() {
            @Override
            public void onVersionCheckFailure(com.alnelin.versionchecklibrary.VersionChecker vc, Exception e) {
                vc.unregisterVersionCheckListener(this);
                showToast(R.string.common_version_check_failure);
            }

            @Override
            public void onNewVersionFound(com.alnelin.versionchecklibrary.VersionChecker vc, com.alnelin.common.versioncontroller.Version localVersion,
                                          com.alnelin.common.versioncontroller.Version newVersion, boolean forceUpdate) {
                vc.unregisterVersionCheckListener(this);
            }

            @Override
            public void onLatestVersion(com.alnelin.versionchecklibrary.VersionChecker vc, com.alnelin.common.versioncontroller.Version localVersion,
                                        com.alnelin.common.versioncontroller.Version remoteVersion) {
                vc.unregisterVersionCheckListener(this);
                showToast(R.string.common_version_latest);
            }

            @Override
            public void onUpdateDialogDismissed(com.alnelin.versionchecklibrary.VersionChecker vc, com.alnelin.common.versioncontroller.Version remoteVersion) {
            }
        });
        if (foreground) {
            checker.check(this, url);
        } else {
            checker.silentCheck(this, url);
        }
    }

    /** @return the frame that holds the content */
    protected ViewGroup getContentViewFrame() {
        return getTitleContent();
    }

    // ---- choosing images ----

    private static final String STATE_CAMERA_FILE = "state.camera.file";
    private static final int REQUEST_FLAG_CROP = 0x4000, REQUEST_FLAG_CAMERA = 0x8000;
    private File mCameraFile;

    /** @return the picker that album choices open; null for the system's */
    protected Class<? extends ImagePickerListActivity> getImgChoiceActivity() {
        return null;
    }

    /**
     * Asks whether to take a photo or choose from the albums; each image comes to onImageSelected,
     * or, with crop, to onImageCropped, under requestCode (below 0x4000).
     */
    public void showChoiceImageDialog(final int requestCode, final boolean crop) {
        new AlertDialog.Builder(this).setItems(new String[]{getString(R.string.common_choice_image_camera),
                getString(R.string.common_choice_image_album)}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int code = requestCode | (crop ? REQUEST_FLAG_CROP : 0);
                if (which == 0) {
                    mCameraFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                            "camera_" + System.currentTimeMillis() + ".jpg");
                    Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                            android.support.v4.content.FileProvider.getUriForFile(TitleActivity.this, getPackageName() + ".fileprovider", mCameraFile));
                    startActivityForResult(camera, code | REQUEST_FLAG_CAMERA);
                } else if (getImgChoiceActivity() != null) {
                    launchActivityForResult(getImgChoiceActivity(), code);
                } else {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), code);
                }
            }
        }).setNegativeButton(R.string.common_cancel, null).show();
    }

    /** an image was chosen (a file Uri) */
    protected void onImageSelected(Uri uri, int requestCode) {
    }

    /** an image was chosen to be cropped (a file Uri) */
    public void onImageCropped(Uri uri, int requestCode) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || (requestCode & ~(REQUEST_FLAG_CROP | REQUEST_FLAG_CAMERA)) >= REQUEST_FLAG_CROP
                || requestCode < 0) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        boolean crop = (requestCode & REQUEST_FLAG_CROP) != 0;
        int code = requestCode & ~(REQUEST_FLAG_CROP | REQUEST_FLAG_CAMERA);
        List<Uri> images = new ArrayList<>();
        if ((requestCode & REQUEST_FLAG_CAMERA) != 0) {
            if (mCameraFile != null) {
                images.add(Uri.fromFile(mCameraFile));
            }
        } else if (data != null && data.hasExtra(ImagePickerListActivity.EXTRA_PATHS)) {
            for (String path : data.getStringArrayListExtra(ImagePickerListActivity.EXTRA_PATHS)) {
                images.add(Uri.fromFile(new File(path)));
            }
        } else if (data != null && data.getData() != null) {
            images.add(toFileUri(data.getData()));
        }
        for (Uri uri : images) {
            if (crop) {
                onImageCropped(uri, code);
            } else {
                onImageSelected(uri, code);
            }
        }
    }

    /** the album's content Uri copied to a file of the cache, whose file Uri is handed on */
    private Uri toFileUri(Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            return uri;
        }
        File copy;
        try {
            copy = File.createTempFile("album_", ".jpg", getCacheDir());
            StreamUtils.copy(getContentResolver().openInputStream(uri), new FileOutputStream(copy), 8192, true);
        } catch (IOException e) {
            return uri;
        }
        return Uri.fromFile(copy);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, mCameraFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString(STATE_CAMERA_FILE);
        mCameraFile = path == null ? null : new File(path);
    }
}
