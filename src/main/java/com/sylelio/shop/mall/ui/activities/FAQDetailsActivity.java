/*
 * Shows one FAQ entry. The title and list position arrive as intent extras from FAQActivity.
 * initViews binds the views, sets the title and stores the position. onViewInitialized then shows
 * the title in tvTitel and hands the FAQDataHelper entry at that position to a recycler-view
 * adapter.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.FAQDetailsRecyclerViewAdapter;
import com.sylelio.shop.mall.beans.FAQDataHelper;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

public class FAQDetailsActivity extends TitleActivity {
    public final static String BUNDLE_KEY_TITLE = "com.sylelio.shop.mall.ui.activities.FAQDetailsActivity.BUNDLE_KEY_TITLE";
    public final static String BUNDLE_KEY_POSITION = "com.sylelio.shop.mall.ui.activities.FAQDetailsActivity.BUNDLE_KEY_POSITION";

    @Bind(R.id.faqRecyclerView)
    RecyclerView faqRecyclerView;
    @Bind(R.id.tvTitel)
    TextView tvTitel;

    private FAQDetailsRecyclerViewAdapter faqDetailsRecyclerViewAdapter;
    private FAQDataHelper faqDataHelper = FAQDataHelper.getInstance();

    /**
     * Index into the helper's FAQ list. initViews sets it from the intent and onViewInitialized
     * reads it, so initViews must run first.
     */
    private int position;

    @Override
    protected int getContentView() {
        return R.layout.activity_faq_details;
    }

    @Override
    protected void onViewInitialized() {
        tvTitel.setText(getIntent().getStringExtra(BUNDLE_KEY_TITLE));
        faqDetailsRecyclerViewAdapter = new FAQDetailsRecyclerViewAdapter(faqDataHelper.getFaqDataBeanArrayList().get(position),this);
        // Tells the RecyclerView that its size does not depend on adapter contents, so it can skip
        // re-measuring when items change.
        faqRecyclerView.setHasFixedSize(true);
        faqRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        faqRecyclerView.setAdapter(faqDetailsRecyclerViewAdapter);

    }

    @Override
    protected void initViews() {
        whiteStatusBar();
        ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra(BUNDLE_KEY_TITLE));
        // Yields -1 when the extra is absent. onViewInitialized passes the value straight to
        // List.get, which accepts only 0 to size-1.
        position = getIntent().getIntExtra(BUNDLE_KEY_POSITION,-1);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }
}
