/*
 * Shows a list of ShippingAddressBean rows, each with receiver, phone, address, a CheckBox and a
 * divider. The constructor sets the base adapter's check mode. handleData then fills each recycled
 * ViewHolder from datas at its position and reinstalls click listeners that capture that position.
 * Taps on a row go to mOnItemClickedListener with the bean. Taps on the two text actions and on
 * the CheckBox go to mViewClickedListener with the clicked view.
 */
package com.sylelio.shop.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.alnelin.common.adapter.BaseViewHolder;
import com.alnelin.common.adapter.ListAdapter;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.ShippingAddressBean;

import java.util.List;

/**
 * 收货地址列表适配器
 */
public class ShippingAddressAdapter extends ListAdapter<ShippingAddressBean> {

    public ShippingAddressAdapter(List<ShippingAddressBean> datas, Context context) {
        super(datas, context);
        setCheckMode(1);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_shipping_address, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // position indexes the base adapter's datas list, so it must be below that list's size.
        ShippingAddressBean bean = datas.get(position);
        // Selection is keyed by the position as a string; for example, row 2 is looked up as "2".
        viewHolder.rb.setChecked(isChecked(String.valueOf(position)));

        viewHolder.rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check(String.valueOf(position), true); // 选中某一项
                notifyDataSetChanged();//通知数据发生改变
            }

        });

        // This one listener is shared by three views, so handlers tell them apart by the view
        // passed along with the position.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClickedListener != null)
                    mViewClickedListener.onViewClicked(position, v);
            }
        };
        viewHolder.delect_not_sapce.setOnClickListener(onClickListener);
        viewHolder.et_address.setOnClickListener(onClickListener);
        // A view keeps only one click listener, so this replaces the selection listener set on rb
        // above.
        viewHolder.rb.setOnClickListener(onClickListener);
        viewHolder.tv_receiver.setText(String.format(mContext.getString(R.string.format_shipment_address_receiver), bean.getName()));
        viewHolder.tv_receiver_phone.setText(String.format(mContext.getString(R.string.format_shipment_address_contact_phone), bean.getPhone()));
        viewHolder.tv_address.setText(String.format(mContext.getString(R.string.format_shipment_address_address), bean.getAddress()));

        // This runs after the isChecked call, so the box shows the bean's flag: isdefault 1 checks
        // it and any other value clears it.
        viewHolder.rb.setChecked(bean.getIsdefault() == 1); // 设置需要是否选中

        viewHolder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onClicked(position, bean);
                }
            }
        });

        // With a getCount() of 3, row 2 hides its divider and rows 0 and 1 show it.
        viewHolder.viewDivider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE); // item 分割线

    }


    class ViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_receiver)
        TextView tv_receiver; // 收件人

        @Bind(R.id.tv_receiver_phone)
        TextView tv_receiver_phone; // 收件人电话

        @Bind(R.id.tv_address)
        TextView tv_address;

        @Bind(R.id.rb)
        CheckBox rb;

        @Bind(R.id.delect_not_sapce)
        TextView delect_not_sapce;

        @Bind(R.id.et_address)
        TextView et_address;

        @Bind(R.id.v_item_shipping_address_divider)
        View viewDivider;

        public ViewHolder(View rootView) {
            super(rootView);

        }
    }


}
