/*
 * Lists the FAQ categories, one row per FAQDataBean showing its icon and title. It plugs into the
 * ListAdapter base class, which uses createViewHolder to inflate a row and handleData to fill it
 * for a given position.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.FAQDataBean;

import java.util.List;

public class FAQListAdapter extends ListAdapter<FAQDataBean> {

    public FAQListAdapter(List<FAQDataBean> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        // Inflates without attaching to parent, so the parent's layout params apply but the
        // adapter decides when the row is added.
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.view_faq_list_item, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder viewHolder) {
        FAQDataBean faqDataBean = datas.get(position);
        // The cast holds because createViewHolder here only returns this ViewHolder type.
        ViewHolder holder = ((ViewHolder) viewHolder);

        // imgId must be a valid drawable resource id, since it is passed straight to
        // setImageResource.
        holder.img.setImageResource(faqDataBean.getImgId());
        holder.tv.setText(faqDataBean.getFaqTitle());
    }

    static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.tv)
        TextView tv;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
