/*
 * List adapter for IderBean rows: createViewHolder inflates item_serach_all_suffer and wraps it in
 * a ViewHolder whose four TextViews are assigned by the matching ViewBinder, and handleData
 * receives that holder for each position.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.IderBean;

import java.util.List;

public class SearchAdapter extends ListAdapter<IderBean> {
    public SearchAdapter(List<IderBean> datas, Context context) {
        super(datas, context);
    }


    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the list adds the
        // row itself.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_serach_all_suffer, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {

        // The cast holds because createViewHolder only ever returns this ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
    }

    class ViewHolder extends BaseViewHolder {

        @Bind(R.id.search_title)
        TextView search_title;

        @Bind(R.id.search_content)
        TextView search_content;

        @Bind(R.id.username)
        TextView username;

        @Bind(R.id.publish_time)
        TextView publish_time;


        public ViewHolder(View rootView) {
            super(rootView);

        }
    }
}
