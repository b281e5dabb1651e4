package com.alnelin.common.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alnelin.common.R;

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
}
