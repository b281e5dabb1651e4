/*
 * Shows HomePlatformType entries as rows, each with a coloured title bar and a container of shop
 * columns. getItemViewType gives even positions the left layout and odd positions the right
 * layout, and createViewHolder uses it to pick the layout. createViewHolder also sets the
 * title-bar colour, once per created holder, so the colour is not reset in handleData. handleData
 * sets the title, shows one column per shop up to the number of columns the layout holds, hides
 * the rest, and calls handleRealData for each shown column. Clicks on the title bar or on any
 * shown column are reported to mViewClickedListener with the row position.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.HomePlatformShop;
import com.sylelio.shop.mall.beans.HomePlatformType;

import java.util.List;
import java.util.Random;

public class HomeSelfGoodsListAdapter extends ListAdapter<HomePlatformType> {

    /**
     * These are the view-type values returned by getItemViewType and switched on in
     * createViewHolder.
     */
    public static final int ITEM_TYPE_SELF_ITEM_LEFT = 0x03;
    private static final int ITEM_TYPE_SELF_ITEM_RIGHT = 0x04;

    /**
     * colmunNum is used only to compute the value passed to handleRealData; how many columns
     * appear depends on the container's children, not on this number.
     */
    private static final int COLUMN_NUM = 0x03;
    private int colmunNum = COLUMN_NUM;

    /**
     * Holds the colour chosen for the last created holder. It starts at 0, which is not in colors,
     * so the first pick is never rejected.
     */
    private int prePositionColor;
    private Random random = new Random();

    /**
     * These are four fully opaque ARGB title-bar colours.
     */
    private int[] colors = new int[]{0xff599ee9, 0xff8cd746, 0xfffdd02f, 0xffff6766};


    public HomeSelfGoodsListAdapter(List<HomePlatformType> datas, Context context, final int colmunNum) {
        super(datas, context);
        this.colmunNum = colmunNum;
    }

    public HomeSelfGoodsListAdapter(List<HomePlatformType> datas, Context context) {
        this(datas, context, COLUMN_NUM);
    }


    @Override
    public int getCount() {
        return datas.size();
    }

    /**
     * position is ignored, and each colour is picked with equal chance.
     */
    private int randomColor(int position) {
        return colors[random.nextInt(colors.length)];
    }

    @Override
    @NonNull
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        SelfItemViewHolder viewHolder = null;
        // Only the two view types are handled; any other value leaves viewHolder null, and the
        // check below then throws.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_SELF_ITEM_LEFT:
                viewHolder = new SelfItemLeftViewHolder(getLayoutInflater().inflate(R.layout.view_self_item_list_item_left, parent, false));
                break;
            case ITEM_TYPE_SELF_ITEM_RIGHT:
                viewHolder = new SelfItemRightViewHolder(getLayoutInflater().inflate(R.layout.view_self_item_list_item_right, parent, false));
                break;
        }

        if (viewHolder == null) {
            throw new IllegalArgumentException();
        }

        //确保相邻两项导航条颜色不一样
        int currentPositionColor;
        // The pick is repeated until it differs from the previous one; with four colours, each try
        // succeeds three times in four.
        do {
            currentPositionColor = randomColor(position);
        } while (currentPositionColor == prePositionColor);
        viewHolder.tvTitleBar.setBackgroundColor(currentPositionColor);
        prePositionColor = currentPositionColor;

        return viewHolder;
    }

    @Override
    public void handleData(final int position, @NonNull BaseViewHolder holder) {

        SelfItemViewHolder viewHolder = (SelfItemViewHolder) holder;

        HomePlatformType homePlatformType = getItem(position);

        /* 设置列表项的 Title bar 点击事件 将点击事件暴露给外部 */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClickedListener != null) {
                    mViewClickedListener.onViewClicked(position, v);
                }
            }
        };
        viewHolder.tvTitleBar.setOnClickListener(clickListener);
        viewHolder.tvTitleBar.setText(homePlatformType.getName()); //显示名称

        List<HomePlatformShop> homePlatformShops;
        // A missing shop list counts as zero shops, so every column is hidden.
        int homePlatformShopCount = ((homePlatformShops = homePlatformType.getShop()) == null ? 0 : homePlatformShops.size());

        // The container alternates column and divider children. With 5 children, the loop runs
        // 5/2+1 = 3 times: columns are at 0, 2 and 4, dividers at 1 and 3, and index 5 returns
        // null, hence the divider null checks.
        for (int i = 0; i < viewHolder.llColumnContainer.getChildCount() / 2 + 1; i++) {

            int columnIndex = i * 2;

            int columnDividerIndex = columnIndex + 1;

            View columnView = viewHolder.llColumnContainer.getChildAt(columnIndex);

            View columnDividerView = viewHolder.llColumnContainer.getChildAt(columnDividerIndex);

            // Column i is shown only while i is below the shop count, so shops beyond the layout's
            // columns are not shown.
            if (i < homePlatformShopCount) {
                columnView.setVisibility(View.VISIBLE);
                if (columnDividerView != null) {
                    columnDividerView.setVisibility(View.VISIBLE);
                }
                columnView.setOnClickListener(clickListener);

                //处理图像和标题
                ImageView ivPic = (ImageView) columnView.findViewById(R.id.iv_view_self_item_list_item_goods_pic);
                TextView tvName = (TextView) columnView.findViewById(R.id.tv_view_self_item_list_item_goods_name);

                imageLoader.display(ivPic, (homePlatformShops == null ? "" : homePlatformShops.get(i).getImgpath()));
                tvName.setText(homePlatformShops == null ? "" : homePlatformShops.get(i).getShopname());

                // Passes position * colmunNum + i, so each row and column gives a distinct value.
                handleRealData(position * colmunNum + i, viewHolder, (ViewGroup) columnView);

            } else {
                // A hidden column also loses its click listener, so a recycled row cannot report
                // clicks on a column it no longer shows.
                columnView.setVisibility(View.GONE);
                columnView.setOnClickListener(null);
                if (columnDividerView != null) {
                    columnDividerView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 0 gets the left layout and position 1 the right layout.
        return (position % 2 == 0 ? ITEM_TYPE_SELF_ITEM_LEFT : ITEM_TYPE_SELF_ITEM_RIGHT);
    }

    /**
     * This is the base holder; the two subclasses add nothing and only mark which layout was
     * inflated.
     */
    public static class SelfItemViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_view_self_item_list_item_title_bar)
        TextView tvTitleBar;
        @Bind(R.id.ll_view_self_item_list_item_container)
        LinearLayout llColumnContainer;

        public SelfItemViewHolder(View rootView) {
            super(rootView);
        }
    }

    /**
     * Holder for odd positions, inflated from the right layout.
     */
    public static class SelfItemRightViewHolder extends SelfItemViewHolder {
        public SelfItemRightViewHolder(View rootView) {
            super(rootView);
        }
    }

    /**
     * Holder for even positions, inflated from the left layout.
     */
    public static class SelfItemLeftViewHolder extends SelfItemViewHolder {
        public SelfItemLeftViewHolder(View rootView) {
            super(rootView);
        }
    }

    /**
     * 子类在此方法中处理其他逻辑,如为列项目设置监听事件
     *
     * @param viewHolder 正在处理的列表项所使用的ViewHolder
     * @param realPosition  真实 position
     * @param column       列项目中的列容器
     */
    protected void handleRealData(int realPosition, SelfItemViewHolder viewHolder, ViewGroup column) {
    }
}
