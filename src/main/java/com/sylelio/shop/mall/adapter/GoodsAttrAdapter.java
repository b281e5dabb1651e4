/*
 * Lists the attribute groups of a goods item and records the choice picked in each group. Each row
 * shows the group name above a grid of its choices. handleData keeps one AttrItemListAdapter per
 * row position, so a row that is bound again after scrolling reuses that adapter and its checked
 * state. A click in any grid marks that choice checked and stores it under its group in the shared
 * selection map. Only when the stored choice changes is the whole map passed to the
 * AttrChangeListener. The first choice of a grid clicks itself once, when it is first bound, so a
 * group that has choices gets a default selection.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.widgets.CheckedTextView;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.PlatformSelfGoodsDetails;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品属性适配器
 * attr
 */
public class GoodsAttrAdapter extends ListAdapter<PlatformSelfGoodsDetails.GoodsAttrList> {

    /**
     * Cached by row position, not by group. Entries are never removed here, so a position keeps
     * reusing the adapter built from the choices it was first bound with.
     */
    private Map<Integer, AttrItemListAdapter> integerAttrItemListAdapterMap = new HashMap<>();

    /**
     * The current selection maps each attribute group to the choice last clicked in it.
     * getChoiceGoodsAttrList returns this same live map, not a copy.
     */
    private HashMap<PlatformSelfGoodsDetails.GoodsAttrList, PlatformSelfGoodsDetails.GoodsAttr> mGoodsAttrListListHashMap = new HashMap<>();
    private AttrChangeListener mAttrChangeListener;

    public GoodsAttrAdapter(List<PlatformSelfGoodsDetails.GoodsAttrList> datas, Context context) {
        super(datas, context);
    }

    public HashMap<PlatformSelfGoodsDetails.GoodsAttrList, PlatformSelfGoodsDetails.GoodsAttr> getChoiceGoodsAttrList() {
        return mGoodsAttrListListHashMap;
    }

    public AttrChangeListener getAttrChangeListener() {
        return mAttrChangeListener;
    }

    public void setAttrChangeListener(AttrChangeListener attrChangeListener) {
        mAttrChangeListener = attrChangeListener;
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_goods_attr_list_item, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final PlatformSelfGoodsDetails.GoodsAttrList item = getItem(position);
        viewHolder.tvAttrName.setText(item.getName());
        List<PlatformSelfGoodsDetails.GoodsAttr> infos = item.getAttributeinfo();

        final AttrItemListAdapter adapter;
        // Reusing the position's adapter keeps the grid's checked choice when the row is bound
        // again.
        Object object = integerAttrItemListAdapterMap.get(position);
        if (object == null || !(object instanceof AttrItemListAdapter)) {
            // 属性适配器
            adapter = new AttrItemListAdapter(infos, mContext);
            integerAttrItemListAdapterMap.put(position,adapter);
        }else {
            adapter = (AttrItemListAdapter) object;
        }
        viewHolder.gvAttrs.setAdapter(adapter);

        // The listener is set again on every bind. It captures this row's group item, which is the
        // key used in the selection map, and this row's adapter.
        adapter.setOnItemClickedListener(new OnItemClickedListener<PlatformSelfGoodsDetails.GoodsAttr>() {
            @Override
            public void onClicked(int position, PlatformSelfGoodsDetails.GoodsAttr goodsAttr) {
                // The clicked index is turned into a string so that it matches the
                // isChecked(String.valueOf(position)) lookup in the child handleData.
                // notifyDataSetChanged then redraws the grid so the new checked state shows.
                adapter.check(String.valueOf(position), true);
                adapter.notifyDataSetChanged();
                PlatformSelfGoodsDetails.GoodsAttr goodsAttr1 = mGoodsAttrListListHashMap.get(item);
                // Clicking the current choice again changes nothing. The first click in a group
                // finds no entry and is stored. For example, if group Color holds Red, clicking
                // Red skips this block, while clicking Blue stores Blue and calls onAttrChange.
                if (!goodsAttr.equals(goodsAttr1)) {
                    mGoodsAttrListListHashMap.put(item, goodsAttr);
                    if (mAttrChangeListener != null) {
                        mAttrChangeListener.onAttrChange(mGoodsAttrListListHashMap);
                    }
                }
            }
        });
    }

    public static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_view_goods_attr_list_item_attr_name)
        TextView tvAttrName;
        @Bind(R.id.ehgv_view_goods_attr_list_item_attrs)
        GridView gvAttrs;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }

    public interface AttrChangeListener {
        void onAttrChange(HashMap<PlatformSelfGoodsDetails.GoodsAttrList, PlatformSelfGoodsDetails.GoodsAttr> goodsAttrHashMap);
    }

    /**
     * 商品属性下的数据适配器
     */
    public static class AttrItemListAdapter extends ListAdapter<PlatformSelfGoodsDetails.GoodsAttr> {

        /**
         * Flag for the one-time default click. It is read only under key 0, by handleData.
         */
        private Map<Integer,Boolean> map;

        public AttrItemListAdapter(List<PlatformSelfGoodsDetails.GoodsAttr> datas, Context context) {
            super(datas, context);
            setCheckMode(1);
            map = new HashMap<>();
            for (int i = 0;i < datas.size();i ++){
                map.put(0,true);
            }
        }

        @NonNull
        @Override
        public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
            return new BaseViewHolder.SimpleViewHolder(getLayoutInflater().inflate(R.layout.view_goods_attr_gird_item, parent, false));
        }

        @Override
        public void handleData(final int position, @NonNull BaseViewHolder holder) {
            final PlatformSelfGoodsDetails.GoodsAttr item = getItem(position);
            CheckedTextView view = (CheckedTextView) holder.mRootView;
            ((CheckedTextView) view).setText(item.getName());
            // The checked state comes from the index string that the outer click listener passed
            // to check.
            view.setChecked(isChecked(String.valueOf(position)));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the listener that GoodsAttrAdapter sets in its handleData. Until it
                    // is set, clicks only run through this check.
                    if (mOnItemClickedListener != null) {
                        mOnItemClickedListener.onClicked(position, item);
                    }
                }
            });
            // The first time position 0 is bound, its click fires once so the group's default
            // choice is recorded through the outer listener. The flag then turns false, so later
            // binds do not click again.
            if (position == 0) {
                if (map.get(position)){
                    view.callOnClick();
                    map.put(position,false);
                }
            }
        }
    }
}
