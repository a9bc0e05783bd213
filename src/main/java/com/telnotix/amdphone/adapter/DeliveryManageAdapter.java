/*
 * Binds each delivery record to one row of the delivery_manage_adapter layout, filling seven text
 * views from the record and its nested traffic object. The list passed to the constructor becomes
 * the adapter's data, and convert runs once for each row as it is bound.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.DeliveryManageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class DeliveryManageAdapter extends BaseQuickAdapter<DeliveryManageBean, BaseViewHolder> {

    /**
     * Kept from the constructor; convert never reads it.
     */
    Context context;

    public DeliveryManageAdapter(Context context, ArrayList<DeliveryManageBean> deliveryManageBeans) {
        super(R.layout.delivery_manage_adapter, deliveryManageBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryManageBean item) {
        // Five of the seven texts read through item.ordOrderTraffic, so that nested object must be
        // set on every record or binding throws a NullPointerException.
        helper.setText(R.id.txt_delivery_code, "物流单号：" + item.ordOrderTraffic.trafficNo);
        helper.setText(R.id.txt_order_status, item.orderStatusName);
        helper.setText(R.id.txt_delivery_name, "收货人：" + item.ordOrderTraffic.receiveName);
        helper.setText(R.id.txt_delivery_phone, "联系电话：" + item.ordOrderTraffic.receivePhone);
        helper.setText(R.id.txt_delivery_ads, "收货地址：" + item.ordOrderTraffic.receiveAddress);
        helper.setText(R.id.txt_delivery_number, "订单单号：" + item.orderNo);
        helper.setText(R.id.txt_delivery_time, "时间：" + item.orderTime);
    }

}
