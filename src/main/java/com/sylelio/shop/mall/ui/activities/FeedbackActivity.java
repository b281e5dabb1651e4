/*
 * Collects feedback text, shows a live character count against MAX_LENGTH, and sends the trimmed
 * text through MineRequest. The activity watches its own EditText as a TextWatcher to update the
 * count. Submitting disables the button and shows progress until the HANDLER_WHAT_FEED_BACK reply
 * re-enables it. The screen then finishes on success, or shows the code description on failure.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.MineRequest;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

/**
 * 反馈
 */
public class FeedbackActivity extends TitleActivity implements TextWatcher {

    /**
     * Appears as the second number in the counter, e.g. 12 typed characters shown against 200.
     */
    private static final int MAX_LENGTH = 200;

    @Bind(R.id.et_activity_feedback_content)
    EditText mETFeedBackContent;

    @Bind(R.id.remaining)
    TextView remaining;

    @Bind(R.id.tv_activity_feedback_feed_back)
    TextView tvSubmit;

    private static final int HANDLER_WHAT_FEED_BACK = 1;

    private MineRequest mineRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        whiteStatusBar();
        setTitle(getString(R.string.backbook));
    }

    @Override
    protected void onViewInitialized() {
        // The counter updates on every edit, which is why the activity itself is registered as the
        // watcher.
        mETFeedBackContent.addTextChangedListener(this);
        mineRequest = new MineRequest(getHandler());
    }

    @Override
    protected void handleResponseMessage(Message msg, final Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_FEED_BACK:
                // Submit is re-enabled on either outcome, so a failed send can be retried.
                tvSubmit.setEnabled(true);
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(getString(R.string.thank_for_you_feed_back));
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }

    @OnClick(R.id.tv_activity_feedback_feed_back)
    void OnCLicked() {
        String back_book = mETFeedBackContent.getText().toString().trim();
        // Trimming makes whitespace-only input count as empty.
        if (back_book.equals("")) {
            showToast(getString(R.string.please_input_back_book));
        } else {
            // Disabling the button keeps a second request from starting while one is pending.
            tvSubmit.setEnabled(false);
            showProgressCircle();
            mineRequest.feedBack(back_book, HANDLER_WHAT_FEED_BACK);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the raw length including spaces, not the trimmed text, so "hi " shows 3.
        remaining.setText(String.format(getString(R.string.two_oo_zi), s.length(), MAX_LENGTH));
    }
}
