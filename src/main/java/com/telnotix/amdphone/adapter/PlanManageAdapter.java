/*
 * Renders each distribution plan row with its name, an on/off switch icon and a summary of the
 * roles the plan targets, and hands switch taps to the host through a child click listener.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.PlanManageBean;
import com.telnotix.amdphone.bean.PlanManageItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class PlanManageAdapter extends BaseQuickAdapter<PlanManageBean, BaseViewHolder> {
    Context context;

    public PlanManageAdapter(Context context, ArrayList<PlanManageBean> arrayList) {
        super(R.layout.plan_manage_adapter, arrayList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanManageBean item) {
        helper.setText(R.id.txt_plan_name, item.distributionName);
        ImageView imageView = helper.getView(R.id.img_plan_status);
        // Status "0" shows the open switch; any other value, null included, shows the closed one.
        if ("0".equals(item.status)) {
            imageView.setImageResource(R.drawable.switch_open);
        } else {
            imageView.setImageResource(R.drawable.switch_close);
        }
        // Built from the role types in distributionDetailSettings; stays empty when that list is
        // null or empty.
        String target = "";
        if (item.distributionDetailSettings != null && item.distributionDetailSettings.size() > 0) {
            for (int i = 0; i < item.distributionDetailSettings.size(); i++) {
                PlanManageItem planManageItem = item.distributionDetailSettings.get(i);
                if("1".equals(planManageItem.roleType)){

                    // The first entry replaces target; later entries append "/label" unless target
                    // is exactly that single label, so role types "1","2" give "员工/会员" while
                    // "1","1" give just "员工".
                    if(i==0){
                        target =  "员工";
                    }else if(!"员工".equals(target)){
                        target += "/员工";
                    }
                }else if("2".equals(planManageItem.roleType)){
                    if(i==0){
                        target = "会员";
                    }else if(!"会员".equals(target)){
                        target += "/会员";
                    }
                }else if("4".equals(planManageItem.roleType)){

                    if(i==0){
                        target = "渠道商";
                    }else if(!"渠道商".equals(target)){
                        target += "/渠道商";
                    }
                }else{
                    // Any role type other than 1, 2 or 4 replaces the whole text with all three
                    // roles.
                    target = "员工/会员/渠道商";
                }

            }
        }
        helper.setText(R.id.txt_plan_target, target);
        // The plan type shown is fixed and does not depend on the item.
        helper.setText(R.id.txt_plan_type, "单品");
        // Lets the host's item-child click listener react to taps on the switch icon.
        helper.addOnClickListener(R.id.img_plan_status);
    }
}
