/*
 * Shows membership card levels, each with a tinted card background, name, validity range, discount
 * and enabled state; the validity range is shared by all rows and comes from the map given to
 * setTimeData.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.widget.RelativeLayout;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.VipCardLevelItem;
import com.telnotix.amdphone.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class VipCardAdapter extends BaseQuickAdapter<VipCardLevelItem, BaseViewHolder> {
    /**
     * Holds "limitStartTime" and "limitEndTime"; must be set before rows bind, since convert reads
     * it without a null check.
     */
    private HashMap<String,String> map;
    private Context context;

    public VipCardAdapter(Context context, ArrayList<VipCardLevelItem> datas) {
        super(R.layout.vip_card_item, datas);
        this.context = context;
    }

    public void setTimeData(HashMap<String,String> map){
        this.map = map;
    }
    @Override
    protected void convert(BaseViewHolder helper, VipCardLevelItem item) {
        RelativeLayout mainView = helper.getView(R.id.lly_vip_card_item_main);
        // mutate gives this row's background its own drawable state, so setting its color does not
        // tint other rows built from the same resource.
        GradientDrawable myGrad = (GradientDrawable)mainView.getBackground().mutate();
        // cardImage is parsed as a color string such as "#FF8800"; Color.parseColor throws for
        // text it cannot parse.
        myGrad.setColor(Color.parseColor(item.cardImage));
        helper.setText(R.id.txt_vip_card_name,item.cardName);

        String limitStartTime = map.get("limitStartTime");
        String limitEndTime = map.get("limitEndTime");
        // If either bound is empty the card is shown as unlimited.
        if(CommonUtils.isStrEmpty(limitStartTime) || CommonUtils.isStrEmpty(limitEndTime)){
            helper.setText(R.id.txt_vip_card_time,"无限期");
        }else{
            // Only the text before the first space of each bound is shown, which drops any time
            // part following a date.
            String[] limitStartTimeStrs = limitStartTime.split(" ");
            String[] limitEndTimeStrs = limitEndTime.split(" ");
            helper.setText(R.id.txt_vip_card_time,limitStartTimeStrs[0]+"～"+limitEndTimeStrs[0]);
        }

        String rate = "";
        try {
            // discountRate is ten times the shown discount, so 80 shows "8.0" and 3 shows "0.3".
            rate = String.valueOf(Double.valueOf(item.discountRate)/10);
        }catch (Exception e){
            // The failure is only logged; rate stays empty, so the row reads "买单享受 折".
            Log.e("vipCardAdapter",e.toString());
        }


        helper.setText(R.id.txt_vip_card_star_rate,"买单享受 " + rate + "折");
        helper.setText(R.id.txt_vip_card_rate,rate);
        // Status "1" shows enabled; any other value shows disabled.
        if("1".equals(item.status)){
            helper.setText(R.id.txt_vip_card_state,"已启动");
        }else{
            helper.setText(R.id.txt_vip_card_state,"已禁用");
        }

        // Taps on the QR icon go to the host through the child click listener.
        helper.addOnClickListener(R.id.img_vip_card_qr);
    }
}
