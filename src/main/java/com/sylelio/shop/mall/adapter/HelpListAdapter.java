/*
 * Shows SecretaryBean entries as expandable rows, each with a title bar and a hidden details block
 * that holds content text and an image grid. createViewHolder inflates the row layout into a
 * ViewHolder, whose fields are filled from their @Bind ids. handleData then fills that holder for
 * a position, builds a DynamicImgsAdapter from the bean's image list and hands it the listener set
 * through setOnImgViewClickedListener. Every bind collapses the details, and tapping the title bar
 * flips that row's details and arrow icon.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.SecretaryBean;
import com.sylelio.shop.mall.common.EnoughHeightGridView;

import java.util.List;

public class HelpListAdapter extends ListAdapter<SecretaryBean> {

    /**
     * Read in handleData as each new image adapter is built, so a listener set later reaches only
     * rows bound after that.
     */
    private GridImgsAdapter.ImageClickedListener mGridImageViewClickLitener;
    /**
     * There is one flag for the whole adapter, not one per row. It only records the last toggle;
     * each row's own details visibility decides whether a tap expands or collapses it.
     */
    private boolean flag = true;


    /**
     * Adds nothing to GridImgsAdapter: the image list, the parent row position, the context and
     * the grid are passed straight to its constructor.
     */
    public static class DynamicImgsAdapter extends GridImgsAdapter {
        public DynamicImgsAdapter(List<String> datas, int parentPosition, Context context, EnoughHeightGridView gridView) {
            super(datas, parentPosition, context, gridView);
        }

    }

    public HelpListAdapter(List<SecretaryBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    @NonNull
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        // Passing parent with attach false lets the list supply layout params without the inflater
        // adding the view itself.
        ViewHolder viewHolder = new ViewHolder(getLayoutInflater().inflate(R.layout.list_item_help_list_adapter, parent, false));
        return viewHolder;
    }

    @Override
    public void handleData(final int position, @NonNull BaseViewHolder holder) {

        // The cast holds because createViewHolder only returns this ViewHolder type.
        final ViewHolder viewHolder = (ViewHolder) holder;
        SecretaryBean  secretaryBean = datas.get(position);
        List<String> list = secretaryBean.getImglist();
        // A null or empty image list removes the grid's adapter, so a recycled row does not keep
        // showing the previous bean's images.
        if (list == null || list.isEmpty()) {
            viewHolder.ehv_view_secretary_list_item.setAdapter(null);
        } else {
            // A new image adapter is built on every bind, with this row's position recorded as its
            // parent position.
            DynamicImgsAdapter imgsAdapter = new DynamicImgsAdapter(list, position, mContext, viewHolder.ehv_view_secretary_list_item);
            // The grid is made non-focusable in both normal and touch mode, so it does not take
            // focus away from the row.
            viewHolder.ehv_view_secretary_list_item.setFocusable(false);
            viewHolder.ehv_view_secretary_list_item.setFocusableInTouchMode(false);
            viewHolder.ehv_view_secretary_list_item.setAdapter(imgsAdapter);
            // The listener is read from the field at bind time, so its current value, possibly
            // null, is what this grid gets.
            imgsAdapter.setOnImgViewClickedListener(mGridImageViewClickLitener);
        }

        viewHolder.secretary_context.setText(secretaryBean.getTitle());
        viewHolder.secretary_context_details.setText(secretaryBean.getContent());

        // The details are collapsed on bind, so a recycled row does not keep the state it was
        // left in.
        viewHolder.ll_view_details.setVisibility(View.GONE);
        viewHolder.open_flag.setImageResource(R.drawable.down);
        // The listener captures this holder, and each bind replaces the previous one, so a tap
        // acts on whichever bean the row now shows.
        viewHolder.rl_secretary_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Anything other than VISIBLE, including INVISIBLE, counts as collapsed: a tap
                // expands the details and swaps the arrow from down to up, and a second tap
                // reverses both.
                if(viewHolder.ll_view_details.getVisibility() != View.VISIBLE){
                    viewHolder.ll_view_details.setVisibility(View.VISIBLE);
                    viewHolder.open_flag.setImageResource(R.drawable.up);
                    flag=false;
                }else{
                    viewHolder.ll_view_details.setVisibility(View.GONE);
                    viewHolder.open_flag.setImageResource(R.drawable.down);
                    flag=true;
                }


            }
        });

    }


    /**
     * The listener applies only to rows bound after this call, because handleData copies it into
     * each new image adapter.
     */
    public void setOnImgViewClickedListener(GridImgsAdapter.ImageClickedListener listener) {
        mGridImageViewClickLitener = listener;
    }

    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.rl_secretary_context)
        RelativeLayout rl_secretary_context;
        @Bind(R.id.open_flag)
        ImageView open_flag;
        @Bind(R.id.secretary_context)
        TextView secretary_context;
        @Bind(R.id.secretary_context_details)
        TextView secretary_context_details;
        @Bind(R.id.ll_view_details)
        LinearLayout ll_view_details;
        @Bind(R.id.ehv_view_secretary_list_item)
        EnoughHeightGridView ehv_view_secretary_list_item;


        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
