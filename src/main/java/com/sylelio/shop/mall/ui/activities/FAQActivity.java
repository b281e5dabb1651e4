/*
 * Shows the FAQ list screen. initViews binds the views and sets the title, and onViewInitialized
 * fills the list from the shared FAQDataHelper instance. Tapping a row opens FAQDetailsActivity
 * with the row's title and its index, which the detail screen uses to fetch the same entry from
 * that helper.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.FAQListAdapter;
import com.sylelio.shop.mall.beans.FAQDataHelper;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

public class FAQActivity extends TitleActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.fagListview)
    ListView listView;

    private FAQListAdapter faqListAdapter;
    private FAQDataHelper faqDataHelper = FAQDataHelper.getInstance();

    @Override
    protected int getContentView() {
        return R.layout.activity_faq;
    }

    @Override
    protected void onViewInitialized() {
        // Needs listView to be bound already by ButterKnife.bind in initViews, since the field is
        // null until then.
        faqListAdapter = new FAQListAdapter(faqDataHelper.getFaqDataBeanArrayList(),this);
        listView.setAdapter(faqListAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initViews() {
        whiteStatusBar();
        ButterKnife.bind(this);
        setTitle(getString(R.string.fag));
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this,FAQDetailsActivity.class);
        intent.putExtra(FAQDetailsActivity.BUNDLE_KEY_TITLE,faqListAdapter.getItem(position).getFaqTitle());
        // The detail screen uses this position to index faqDataHelper.getFaqDataBeanArrayList(),
        // so it has to follow the order of the list handed to the adapter above.
        intent.putExtra(FAQDetailsActivity.BUNDLE_KEY_POSITION,position);
        startActivity(intent);
    }
}
