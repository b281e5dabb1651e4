/*
 * Lists payment methods as rows that show a name, an icon and a radio button. The constructor puts
 * the ListAdapter base into check mode 1. handleData then asks the base's isChecked with each
 * item's typeId to decide whether that radio button is on. A tap on a row goes to the base's
 * mOnItemClickedListener together with its position and item.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.PayMethod;

import java.util.List;

public class PayMethodListAdapter extends ListAdapter<PayMethod> {


    public PayMethodListAdapter(List<PayMethod> datas, Context context) {
        super(datas, context);
        // single choice
        setCheckMode(1);
    }

    /**
     * 获取新的BaseViewHolder
     *
     * @param position 加载该view的position
     */
    @Override
    @NonNull
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_pay_method_item, parent, false));
    }

    /**
     * 处理一些ui逻辑
     *
     * @param position   当前数据在{@link ListAdapter#datas} 中的position
     * @param viewHolder 当前position 对应的viewHolder
     */
    @Override
    public void handleData(final int position, @NonNull final BaseViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final PayMethod item = getItem(position);

        holder.tvPayMethodName.setText(item.payMethodName);
        // Puts the method's icon resource to the left of the name. The zeros leave the top, right
        // and bottom drawable slots empty.
        holder.tvPayMethodName.setCompoundDrawablesWithIntrinsicBounds(item.iconSourceId, 0, 0, 0);
        // Whether the button is checked is taken from the base adapter's record of checked type
        // ids, not from the view itself, so a recycled row shows the right state again.
        holder.rbIsChecked.setChecked(isChecked(item.typeId));
        // Only the radio button is disabled for an unavailable method. The row click listener
        // below is set whatever isAvailable is.
        holder.rbIsChecked.setEnabled(item.isAvailable);

        // A new listener is set on every bind, replacing the one from the row's previous position.
        // It captures the final position and item. When no listener is registered, taps do
        // nothing.
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickedListener != null){
                    mOnItemClickedListener.onClicked(position,item);
                }
            }
        });
    }

    /**
     * The fields stay package-private so that the binder can assign them.
     */
    public static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_view_pay_method_item_method_name)
        TextView tvPayMethodName;
        @Bind(R.id.rb_view_pay_method_item_is_checked)
        RadioButton rbIsChecked;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
