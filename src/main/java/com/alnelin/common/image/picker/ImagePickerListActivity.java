package com.alnelin.common.image.picker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelin.common.R;
import com.alnelin.common.activities.TitleActivity;
import com.alnelin.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks images from the device's albums (MediaStore): the albums, then the images of the one
 * tapped (launchDetailsListActivity, for the result under REQUEST_CODE_DETAILS). The chosen paths
 * come back in EXTRA_PATHS; EXTRA_MAX_COUNT (9 when not given) limits how many.
 */
public abstract class ImagePickerListActivity extends TitleActivity {

    public static final String EXTRA_PATHS = "extra.image.paths";
    public static final String EXTRA_MAX_COUNT = "extra.image.max.count";
    public static final String EXTRA_BUCKET_ID = "extra.image.bucket.id";
    public static final int REQUEST_CODE_DETAILS = 200;

    /** an album: its id, name and images */
    private static class Bucket {
        String id;
        String name;
        final List<String> paths = new ArrayList<>();
    }

    private final List<Bucket> mBuckets = new ArrayList<>();

    /** opens the images of an album (extras: EXTRA_BUCKET_ID, EXTRA_MAX_COUNT) for the result */
    protected abstract void launchDetailsListActivity(Bundle extras);

    @Override
    protected View getInflatedContentView() {
        ListView list = new ListView(this);
        list.setId(R.id.common_image_picker_list);
        return list;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.common_image_picker_albums);
        loadBuckets();
        ListView list = (ListView) findViewById(R.id.common_image_picker_list);
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mBuckets.size();
            }

            @Override
            public Object getItem(int position) {
                return mBuckets.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(ImagePickerListActivity.this);
                ImageView cover = new ImageView(ImagePickerListActivity.this);
                cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(cover, new LinearLayout.LayoutParams(dp(64), dp(64)));
                TextView name = new TextView(ImagePickerListActivity.this);
                name.setPadding(dp(12), 0, 0, 0);
                Bucket bucket = mBuckets.get(position);
                name.setText(bucket.name + " (" + bucket.paths.size() + ")");
                row.addView(name);
                ImageLoader.getInstance().display(cover, "file://" + bucket.paths.get(0));
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle extras = new Bundle();
                extras.putString(EXTRA_BUCKET_ID, mBuckets.get(position).id);
                extras.putInt(EXTRA_MAX_COUNT, getIntent().getIntExtra(EXTRA_MAX_COUNT, 9));
                launchDetailsListActivity(extras);
            }
        });
    }

    private void loadBuckets() {
        Map<String, Bucket> buckets = new LinkedHashMap<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(0);
                Bucket bucket = buckets.get(id);
                if (bucket == null) {
                    buckets.put(id, bucket = new Bucket());
                    bucket.id = id;
                    bucket.name = cursor.getString(1);
                }
                bucket.paths.add(cursor.getString(2));
            }
        }
        mBuckets.addAll(buckets.values());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DETAILS && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
