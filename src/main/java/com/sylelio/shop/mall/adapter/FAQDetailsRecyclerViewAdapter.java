/*
 * Shows the child questions of one FAQ category as rows that expand and collapse. The open or
 * closed state of each row is kept in stateMap, keyed by row index. A tap rotates the arrow, flips
 * that row's entry, and when the animation ends it asks for the row to be rebound. The rebind then
 * shows or hides the answer text and swaps the arrow icon to match. An ExpandTag on each holder's
 * parent view records which row the holder currently shows, so a recycled holder toggles the right
 * entry.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.FAQDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FAQDetailsRecyclerViewAdapter extends RecyclerView.Adapter<FAQDetailsRecyclerViewAdapter.ViewHolder> {

    private final int imgExpandMoreResourceId = R.drawable.ic_expand_more_black_24dp;
    private final int imgExpandLessResourceId = R.drawable.ic_expand_less_black_24dp;

    private LayoutInflater layoutInflater;
    private FAQDataBean faqDataBean;
    /**
     * Holds one entry for each child index, filled only by the constructor; onBindViewHolder
     * unboxes the entry for every position it binds, so that position must be present.
     */
    private final Map<Integer, Boolean /*false 闭合状态  true 打开状态 */> stateMap = new HashMap<>();
    private Context context;

    public FAQDetailsRecyclerViewAdapter(FAQDataBean faqDataBean, Context context) {
        this.faqDataBean = faqDataBean;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        //设置全部的状态为闭合状态
        if (faqDataBean != null && faqDataBean.getFaqDataChildBeanArrayList() != null) {
            for (int i = 0; i < faqDataBean.getFaqDataChildBeanArrayList().size(); i++) {
                stateMap.put(i, false);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(layoutInflater.inflate(R.layout.view_faq_details_recycler_list_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FAQDataBean.FAQDataChildBean faqDataChildBean = faqDataBean.getFaqDataChildBeanArrayList().get(position);

        final ExpandTag expandTag;
        // A tag is made once per holder and reused when the holder is recycled; only its position
        // changes, at each bind.
        if (holder.rlParent.getTag() == null) {
            expandTag = new ExpandTag(false);
            holder.rlParent.setTag(expandTag);
        } else {
            expandTag = ((ExpandTag) holder.rlParent.getTag());
        }
        holder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the tag from the clicked view rather than using a value captured at bind
                // time, so the row the holder shows now is the one that gets toggled.
                final ExpandTag expandTag = (ExpandTag) v.getTag();
                expandTag.expanded = !expandTag.expanded;
                stateMap.put(expandTag.position, !stateMap.get(expandTag.position));

                // Turns the arrow from 0 to 180 degrees around its own centre, once, over 200 ms
                // at constant speed; fillAfter keeps it turned until the rebind sets the new icon.
                RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(200);
                rotateAnimation.setRepeatCount(0);
                rotateAnimation.setInterpolator(new LinearInterpolator());

                rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The rebind reads the flipped entry. For example, a tap on closed row 2
                        // sets stateMap[2] to true, and after 200 ms row 2 is redrawn with its
                        // content visible and the expand-less icon.
                        notifyItemChanged(expandTag.position);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                holder.imgExpand.startAnimation(rotateAnimation);
            }
        });


        boolean isVisible = stateMap.get(position);
        holder.llContent.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        holder.imgExpand.setImageResource(isVisible ? imgExpandLessResourceId : imgExpandMoreResourceId);
        // Set on every bind, before the listener can run, so a click always sees the current row
        // index.
        expandTag.position = position;
        holder.tvHint.setText(faqDataChildBean.getFaqTitle());

        // Numbers each answer line and follows it with a blank line; for content ["A", "B"] the
        // text is "(1).A", a blank line, then "(2).B" and another blank line.
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList<String> arrayList = faqDataChildBean.getContent();
        for (int i = 0; i < arrayList.size(); i++) {
            stringBuilder.append("(" + (i + 1) + ")." + arrayList.get(i) + "\r\n" + "\r\n");
        }
        holder.tvContent.setText(stringBuilder.toString());
    }

    @Override
    public int getItemCount() {
        if (faqDataBean != null) {
            ArrayList<FAQDataBean.FAQDataChildBean> faqDataChildBeanArrayList = faqDataBean.getFaqDataChildBeanArrayList();
            return faqDataChildBeanArrayList != null ? faqDataChildBeanArrayList.size() : 0;
        }
        return 0;
    }

    /**
     * Per-holder record kept as the parent view's tag; only position feeds the rendering, which
     * goes by stateMap.
     */
    private class ExpandTag {
        private boolean expanded;
        private int position;

        public ExpandTag(boolean expanded) {
            this.expanded = expanded;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rlParent)
        RelativeLayout rlParent;
        @Bind(R.id.tvHint)
        TextView tvHint;
        @Bind(R.id.imgExpand)
        ImageView imgExpand;
        @Bind(R.id.llContent)
        LinearLayout llContent;
        @Bind(R.id.tvContent)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Assigns the @Bind fields through the generated binder for this holder, so the fields
            // are ready before the first bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
