/*
 * Stand-in for a part of ultra-ptr (in.srain.cube) that the served 1.0.11 lacks: a working
 * replacement with only the members this app calls, on top of the served library.
 */
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelio.shop.mall.R;

/** One line under the list that tells the state of loading more. */
public class LoadMoreDefaultFooterView extends RelativeLayout implements LoadMoreUIHandler {

    private final TextView mText;

    public LoadMoreDefaultFooterView(Context context) {
        super(context);
        inflate(context, R.layout.cube_views_load_more_default_footer, this);
        mText = (TextView) findViewById(R.id.cube_views_load_more_default_footer_text_view);
    }

    @Override
    public void onLoading(LoadMoreContainer container) {
        setVisibility(VISIBLE);
        mText.setText(R.string.cube_views_load_more_loading);
    }

    @Override
    public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
        if (!hasMore) {
            setVisibility(empty ? GONE : VISIBLE);
            mText.setText(R.string.cube_views_load_more_loaded_no_more);
        } else {
            setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer container) {
        setVisibility(VISIBLE);
        mText.setText(R.string.cube_views_load_more_click_to_load_more);
    }

    @Override
    public void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage) {
        setVisibility(VISIBLE);
        mText.setText(R.string.cube_views_load_more_error);
    }
}
