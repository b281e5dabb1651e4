package com.alnelin.common.image.picker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelin.common.R;
import com.alnelin.common.activities.TitleActivity;
import com.alnelin.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of one album in a grid: tapping checks or unchecks one, up to the allowed count; the
 * right button hands the checked paths back in ImagePickerListActivity.EXTRA_PATHS.
 */
public abstract class ImagePickerGridDetailActivity extends TitleActivity {

    private final List<String> mPaths = new ArrayList<>();
    private final ArrayList<String> mChecked = new ArrayList<>();
    private int mMaxCount;
    private TextView mDone;
    private BaseAdapter mAdapter;

    @Override
    protected View getInflatedContentView() {
        GridView grid = new GridView(this);
        grid.setId(R.id.common_image_picker_grid);
        grid.setNumColumns(3);
        return grid;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.common_image_picker_albums);
        mMaxCount = getIntent().getIntExtra(ImagePickerListActivity.EXTRA_MAX_COUNT, 9);
        String bucket = getIntent().getStringExtra(ImagePickerListActivity.EXTRA_BUCKET_ID);
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                if (bucket == null || bucket.equals(cursor.getString(1))) {
                    mPaths.add(cursor.getString(0));
                }
            }
        }
        mDone = addRightBtn(getString(R.string.common_image_picker_done), R.id.common_image_picker_done);
        updateDone();
        GridView grid = (GridView) findViewById(R.id.common_image_picker_grid);
        grid.setAdapter(mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mPaths.size();
            }

            @Override
            public Object getItem(int position) {
                return mPaths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = new ImageView(ImagePickerGridDetailActivity.this);
                image.setLayoutParams(new GridView.LayoutParams(-1, dp(110)));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setPadding(4, 4, 4, 4);
                image.setBackgroundColor(mChecked.contains(mPaths.get(position)) ? Color.rgb(255, 103, 102) : Color.TRANSPARENT);
                ImageLoader.getInstance().display(image, "file://" + mPaths.get(position));
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = mPaths.get(position);
                if (mChecked.contains(path)) {
                    mChecked.remove(path);
                } else if (mChecked.size() < mMaxCount) {
                    mChecked.add(path);
                }
                updateDone();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void updateDone() {
        mDone.setText(getString(R.string.common_image_picker_done) + "(" + mChecked.size() + "/" + mMaxCount + ")");
    }

    @Override
    protected void onRightClicked(View view) {
        if (view.getId() == R.id.common_image_picker_done) {
            setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImagePickerListActivity.EXTRA_PATHS, mChecked));
            finish();
        }
    }
}
