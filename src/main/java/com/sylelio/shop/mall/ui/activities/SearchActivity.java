/*
 * Hosts SearchFragment below a search box. Each edit to the box is trimmed and forwarded to the
 * fragment's onTextChanged, and setSearchText lets other code fill the box. initViews binds the
 * field after the base setup, and onViewInitialized then attaches the watcher that uses it.
 * getSearchText returns null while the field is unbound.
 */
package com.sylelio.shop.mall.ui.activities;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.utils.SimpleTextWatcher;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.activities.base.SingleFragmentActivity;
import com.sylelio.shop.mall.ui.activities.search.SearchFragment;

public class SearchActivity extends SingleFragmentActivity<SearchFragment> {

    @Bind(R.id.home_page_select)
    EditText etSearchContent;

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    public Class<SearchFragment> getFragmentClass() {
        return SearchFragment.class;
    }

    @Override
    protected void initViews() {
        hiddenTitle();
        super.initViews();
        ButterKnife.bind(this);
        whiteStatusBar();
    }

    public void setSearchText(String text) {
        etSearchContent.setText(text);
        // Moves the cursor to the end of the new text so that typing continues after it.
        etSearchContent.setSelection(etSearchContent.getText().length());
    }

    @Override
    protected void onViewInitialized() {
        super.onViewInitialized();
        etSearchContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // getFragment can return null, and in that case the text change is dropped.
                SearchFragment searchFragment = getFragment();
                if (searchFragment != null) {
                    searchFragment.onTextChanged(s.toString().trim());
                }
            }
        });
    }

    @Override
    @OnClick(R.id.back_icon)
    protected void onBackClicked(View v) {
        super.onBackClicked(v);
    }

    public String getSearchText() {
        return etSearchContent != null ? etSearchContent.getText().toString().trim() : null;
    }
}
