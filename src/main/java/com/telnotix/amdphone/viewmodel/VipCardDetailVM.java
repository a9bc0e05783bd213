/*
 * Posts a change to a membership card's status and reports to VipCardDetailView, which must also
 * be a Context: 1 when tag 1 succeeds, 2 on any failure.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.viewbase.VipCardDetailView;

public class VipCardDetailVM extends BaseVM {

    private VipCardDetailView detailView;

    public VipCardDetailVM(VipCardDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void loadSuccess(String s, int type) {
        switch (type){
            case 1:
                detailView.updateCardStateResult(1);
                break;
            default:
        }
    }

    @Override
    public void loadFailure(String s, int type) {
        // Every failure reports 2 whatever its tag, while success is reported only for tag 1.
        detailView.updateCardStateResult(2);
    }

    /**
     * 更改会员卡使用状态
     */
    public void updateCardState(String status, String cardLevelId, String token) {
        // Clearing the inherited httpMap first drops any keys left by an earlier call on this
        // instance.
        httpMap.clear();
        httpMap.put("status", status);
        httpMap.put("cardLevelId", cardLevelId);
        postHttp((Context) detailView, false, HostConst.UPDATE_VIP_CARD_STATE, 1, token);
    }
}
