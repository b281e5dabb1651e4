package com.sylelio.shop.mall.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.alnelin.common.image.displayer.ImageDisplayActivity;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ServerRule;
import com.sylelio.shop.mall.request.OrderRequest;
import com.sylelio.shop.mall.ui.activities.base.BaseImagePickerGridDetailActivity;
import com.sylelio.shop.mall.ui.activities.base.BaseImagePickerListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** Choosing images from the albums for a store evaluation, and uploading images. */
@RunWith(RobolectricTestRunner.class)
public class ImagesTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** the device's images: three in one album */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 1; i <= 3; i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    String column = projection[c];
                    row[c] = MediaStore.Images.Media.DATA.equals(column) ? "/sdcard/DCIM/" + i + ".jpg"
                            : MediaStore.Images.Media.BUCKET_ID.equals(column) ? "7" : "Camera";
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void evaluationShowsTheTwoImagesChosenInThePicker() throws Exception {
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        ServerRule.signIn(13800000001L, "123456");
        StoreEvaluationActivity evaluation = Robolectric.buildActivity(StoreEvaluationActivity.class,
                new Intent().putExtra(StoreEvaluationActivity.EXTRA_ORDER_NUM, "1001")).setup().get();
        evaluation.findViewById(R.id.iv_activity_evaluation_add_plus).performClick();
        ShadowLooper.idleMainLooper();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);

        Intent toAlbums = shadowOf(evaluation).getNextStartedActivityForResult().intent;
        assertEquals(BaseImagePickerListActivity.class.getName(), toAlbums.getComponent().getClassName());
        BaseImagePickerListActivity albums = Robolectric.buildActivity(BaseImagePickerListActivity.class, toAlbums).setup().get();
        ListView albumList = (ListView) albums.findViewById(R.id.common_image_picker_list);
        assertEquals(1, albumList.getAdapter().getCount());
        albumList.performItemClick(null, 0, 0);

        Intent toImages = shadowOf(albums).getNextStartedActivityForResult().intent;
        assertEquals(BaseImagePickerGridDetailActivity.class.getName(), toImages.getComponent().getClassName());
        BaseImagePickerGridDetailActivity images = Robolectric.buildActivity(BaseImagePickerGridDetailActivity.class, toImages).setup().get();
        GridView grid = (GridView) images.findViewById(R.id.common_image_picker_grid);
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 2, 2);
        images.findViewById(R.id.common_image_picker_done).performClick();

        shadowOf(albums).receiveResult(toImages, Activity.RESULT_OK, shadowOf(images).getResultIntent());
        assertTrue(albums.isFinishing());
        shadowOf(evaluation).receiveResult(toAlbums, Activity.RESULT_OK, shadowOf(albums).getResultIntent());
        ViewGroup shown = (ViewGroup) evaluation.findViewById(R.id.iv_activity_evaluation_imgs_container);
        assertEquals(2, shown.getChildCount());

        // tapping one opens the big-image viewer on it
        shown.getChildAt(1).findViewById(R.id.iv_view_pic_pic).performClick();
        Intent toViewer = shadowOf(evaluation).getNextStartedActivity();
        Robolectric.buildActivity(ImageDisplayActivity.class, toViewer).setup();
        assertEquals("/sdcard/DCIM/3.jpg", toViewer.getStringArrayListExtra(ImageDisplayActivity.EXTRA_IMAGES).get(1));
    }

    @Test
    public void uploadOfTwoFilesAnswersTwoAddressesThatServeThem() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File first = new File(dir, "a.jpg");
        File second = new File(dir, "b.jpg");
        Files.write(first.toPath(), new byte[]{1, 2, 3});
        Files.write(second.toPath(), new byte[]{4, 5, 6, 7});

        new OrderRequest(rule.handler).uploadMultiFiles(Arrays.asList(first.getPath(), second.getPath()), "evaluateimg", 1);
        Response uploaded = rule.await(1);
        assertTrue(uploaded.isSuccessful);
        List<String> addresses = (List<String>) uploaded.obj;
        assertEquals(2, addresses.size());
        assertArrayEquals(new byte[]{1, 2, 3}, read(addresses.get(0)));
        assertArrayEquals(new byte[]{4, 5, 6, 7}, read(addresses.get(1)));
    }

    private static byte[] read(String address) throws Exception {
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(address).build()).execute().body().bytes();
    }
}
