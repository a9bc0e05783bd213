/*
 * Runs three membership-card requests for VipCardView and tells them apart by tags 1 to 3: card
 * info, a check whether the user has a card, and saving card rules. loadSuccess parses tag 1 into
 * VipCardBean and hands on its data field, parses tag 2 into CheckVipInfo, and reports tag 3
 * without reading the body. Each result call gets 1 on success and 2 (with null where data is
 * expected) on failure. The first two requests send only the token, while saveCardRule builds its
 * own body map.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.CheckVipInfo;
import com.telnotix.amdphone.bean.VipCardBean;
import com.telnotix.amdphone.bean.VipCardRuleItem;
import com.telnotix.amdphone.viewbase.VipCardView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class VipCardVM extends BaseVM {

    private VipCardView vipCardView;

    public VipCardVM(VipCardView vipCardView) {
        this.vipCardView = vipCardView;
    }

    @Override
    public void loadSuccess(String s, int type) {
        switch (type) {
            case 1:
                // No code or message check is made, so any reply that parses counts as success.
                VipCardBean bean = new com.google.gson.Gson().fromJson(s, VipCardBean.class);
                vipCardView.vipCardInfoResult(1, bean.data);
                break;
            case 2:
                CheckVipInfo info = new com.google.gson.Gson().fromJson(s, CheckVipInfo.class);
                vipCardView.checkUserCardResult(1, info);
                break;
            case 3:
                vipCardView.saveCardRuleResult(1);
                break;
        }
    }

    @Override
    public void loadFailure(String s, int type) {
        switch (type) {
            case 1:
                vipCardView.vipCardInfoResult(2, null);
                break;
            case 2:
                vipCardView.checkUserCardResult(2, null);
                break;
            case 3:
                vipCardView.saveCardRuleResult(2);
                break;
        }
    }

    /**
     * 获取会员卡信息
     */
    public void queryUserCardInfo(String token) {
        postHttp((Context) vipCardView, false, HostConst.QUERY_USER_CARD_INFO, 1, token);

    }

    /**
     * 检查店铺用户是否有会员卡
     */
    public void checkUserCard(String token) {
        postHttp((Context) vipCardView, false, HostConst.CHECK_USER_CARD, 2, token);
    }

    public void saveCardRule(String cardId, String cardName, String limitStartTime, String limitEndTime, String useNotice, ArrayList<VipCardRuleItem> amountList, String token) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cardName", cardName);
        map.put("limitStartTime", limitStartTime);
        map.put("limitEndTime", limitEndTime);
        map.put("useNotice", useNotice);
        map.put("cardId", cardId);
        // isAlwaysEffective and type are fixed at "0" and "1" for every save.
        map.put("isAlwaysEffective", "0");
        map.put("type", "1");
        // amountList goes in as a Gson JsonElement tree, not as the Java list or as a JSON string.
        map.put("amountList", new Gson().toJsonTree(amountList));
        postHttp((Context) vipCardView, false, HostConst.SAVE_CARD_RULE, 3, token, map);
    }

}
