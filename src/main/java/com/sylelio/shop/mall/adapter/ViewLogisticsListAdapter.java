/*
 * Shows a logistics tracking timeline from TransBean entries, each row giving the event text and
 * time beside a dot on a vertical bar. Rows use three layouts (first, last and middle), picked by
 * position in createViewHolder and matched by getItemViewType so recycled rows keep their layout.
 * handleData passes through adjustView, which sets the texts and enlarges the dot and shifts the
 * bar only for position 0.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.utils.ViewUtils;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.TransBean;

import java.util.List;

/**
 * 查看物流 列表适配器
 */
public class ViewLogisticsListAdapter extends ListAdapter<TransBean> {
    public ViewLogisticsListAdapter(List<TransBean> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        // The first layout wins when the list holds one entry, since position 0 is also getCount()
        // - 1; getItemViewType orders its tests the same way.
        if (position == 0) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.view_logistics_list_first_item, parent, false));
        } else if (position == getCount() - 1) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.view_logistics_list_last_item, parent, false));
        }
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_logistics_list_item, parent, false));
    }

    /**
     * @param isCurrentPosition 是否为当前位置
     * @param position          position
     * @param holder            holder
     */
    protected void adjustView(boolean isCurrentPosition, int position, BaseViewHolder holder) {
        ViewHolder h = (ViewHolder) holder;
        // 得到数据对象
        final TransBean bean = datas.get(position);
        // 显示物流信息and日期
        h.tvTitle.setText(bean.getContext());
        h.tvDate.setText(bean.getTime());

        // 修改竖条位置和指示点大小
        LinearLayout.LayoutParams indicatorBarLp = new LinearLayout.LayoutParams(h.indicatorBar.getLayoutParams());
        LinearLayout.LayoutParams indicatorLp = new LinearLayout.LayoutParams(h.indicator.getLayoutParams());
        // Position 0 gets a 20dp ring and a bar with no left margin; other rows get a 10dp solid
        // dot with the bar moved 5dp right.
        if (isCurrentPosition) {
            h.indicator.setBackgroundResource(R.drawable.bg_view_logistics_light_ring);
            indicatorBarLp.leftMargin = 0;
            indicatorLp.width = ViewUtils.dp2pxF(20.0F);
            indicatorLp.height = indicatorLp.width;
        } else {
            h.indicator.setBackgroundResource(R.drawable.bg_view_logistics_light_solid);
            indicatorBarLp.leftMargin = ViewUtils.dp2pxF(5.0F);
            indicatorLp.width = ViewUtils.dp2pxF(10.0F);
            indicatorLp.height = indicatorLp.width;
        }
        h.indicatorBar.setLayoutParams(indicatorBarLp);
        h.indicator.setLayoutParams(indicatorLp);
    }

    // 数据处理
    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        adjustView(position == 0, position, holder);
    }

    // View 类型数量
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    // 位置类型
    @Override
    public int getItemViewType(int position) {
        // With five entries, position 0 gives type 0, position 4 gives type 1 and positions 1 to 3
        // give type 2, all within the three types that getViewTypeCount reports.
        return position == 0 ? 0 : position == getCount() - 1 ? 1 : 2;
    }


    public static class ViewHolder extends BaseViewHolder {
        // 物流节点指示点
        @Bind(R.id.v_view_logistics_list_item_indicator)
        View indicator;
        // 视图左侧的竖线
        @Bind(R.id.ll_view_logistics_list_item_indicator_bar)
        View indicatorBar;
        // 显示物流信息
        @Bind(R.id.tv_view_logistics_list_item_title)
        TextView tvTitle;
        // 日期
        @Bind(R.id.tv_view_logistics_list_item_date)
        TextView tvDate;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
