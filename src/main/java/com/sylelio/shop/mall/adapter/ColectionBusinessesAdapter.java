/*
 * Lists saved businesses as rows on ListAdapter. createViewHolder inflates the collection item
 * layout, and handleData writes the ColectionBusinessesBean at a position into it: picture, store
 * name, star rating, score, address, type name and distance. Grade and distance arrive as strings
 * and are shown as they are. The grade is parsed to a float only to set the stars.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.imageloader.ImageLoader;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.ColectionBusinessesBean;
import com.sylelio.shop.mall.ui.widgets.StarBar;

import java.util.List;

public class ColectionBusinessesAdapter extends ListAdapter<ColectionBusinessesBean> {


    public ColectionBusinessesAdapter(List<ColectionBusinessesBean> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_colection_businsses, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder holder1 = (ViewHolder) holder;

        // Reads the inherited datas list directly rather than through getItem.
        ColectionBusinessesBean colectionBusinessesBean = datas.get(position);
        // Loads the picture through the ImageLoader singleton with no display options, unlike the
        // inherited imageLoader and options the other adapters use.
        ImageLoader.getInstance().display(holder1.ll_item_colection_pic, colectionBusinessesBean.getChatimg());
        holder1.store_name.setText(colectionBusinessesBean.getStorename());
        // Applied on every bind, so each reused row's star bar is set non-clickable again.
        holder1.sb_store.setClickable(false);

        // Only a non-empty grade is parsed, since Float.parseFloat throws NumberFormatException on
        // an empty string. When the grade is empty the star bar is left as it was.
        if (!"".equals(colectionBusinessesBean.getGrade())) {
            holder1.sb_store.setStarMark(Float.parseFloat(colectionBusinessesBean.getGrade()));
        }
        // The grade is shown as the bean's own string, and the distance below is too, with no
        // format or unit applied.
        holder1.tv_item_colection_businsses_store_score.setText(colectionBusinessesBean.getGrade());
        holder1.tv_item_colection_businsses_address.setText(colectionBusinessesBean.getAddress());
        holder1.style.setText(colectionBusinessesBean.getTypename());
        holder1.tv_item_colection_businsses_distance.setText(colectionBusinessesBean.getJuli());

    }

    class ViewHolder extends BaseViewHolder {

        @Bind(R.id.ll_item_colection_pic)
        ImageView ll_item_colection_pic;
        @Bind(R.id.store_name)
        TextView store_name;
        @Bind(R.id.sb_store)
        StarBar sb_store;
        @Bind(R.id.tv_item_colection_businsses_store_score)
        TextView tv_item_colection_businsses_store_score;
        @Bind(R.id.tv_item_colection_businsses_address)
        TextView tv_item_colection_businsses_address;
        @Bind(R.id.style)
        TextView style;
        @Bind(R.id.tv_item_colection_businsses_distance)
        TextView tv_item_colection_businsses_distance;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
