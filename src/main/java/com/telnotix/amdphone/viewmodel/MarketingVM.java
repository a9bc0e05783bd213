/*
 * Loads marketing material and campaign lists and sends messages and coupons, each request
 * carrying the caller's login token and a tag from 1 to 4. Both callbacks switch on the tag and
 * report to the view with status 1 for success and 2 for failure. For the two lists, a reply whose
 * data list is null or empty is reported the same way as a failed request, with status 2 and null.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.MarketingActionBean;
import com.telnotix.amdphone.bean.MarketingBean;
import com.telnotix.amdphone.viewbase.MarketingView;
import com.google.gson.Gson;

public class MarketingVM extends BaseVM {
    private MarketingView marketingView;
    /**
     * Holds the type of the most recent sendMessage call. Replies to tag 3 report whatever value
     * is held when they arrive, so two overlapping sends both report the later type.
     */
    private int sendType;

    public MarketingVM(MarketingView marketingView) {
        this.marketingView = marketingView;
    }


    @Override
    public void loadSuccess(String result, int tag_interface) {
        Gson gson = new Gson();
        switch (tag_interface) {
            case 1:
                MarketingBean marketingBean = gson.fromJson(result, MarketingBean.class);
                if (marketingBean.data == null || marketingBean.data.size() <= 0) {
                    marketingView.getMaterialListResult(2, null);
                } else {
                    marketingView.getMaterialListResult(1, marketingBean.data);
                }
                break;
            case 2:
                MarketingActionBean marketingActionBean = gson.fromJson(result, MarketingActionBean.class);
                if (marketingActionBean.data == null || marketingActionBean.data.size() <= 0) {
                    marketingView.getMaterialActionListResult(2, null);
                } else {
                    marketingView.getMaterialActionListResult(1, marketingActionBean.data);
                }
                break;
            case 3:
                // The send reply body is not parsed, so any success reply counts as sent.
                marketingView.sendMsgResult(1, sendType);
                break;
            case 4:
                // As with the message send, the coupon reply body is ignored and only success or
                // failure is passed on.
                marketingView.sendCouponResult(1);
                break;
        }
    }

    @Override
    public void loadFailure(String error, int tag_interface) {
        switch (tag_interface) {
            case 1:
                marketingView.getMaterialListResult(2, null);
                break;
            case 2:
                marketingView.getMaterialActionListResult(2, null);
                break;
            case 3:
                marketingView.sendMsgResult(2, sendType);
                break;
            case 4:
                marketingView.sendCouponResult(2);
                break;
        }
    }

    /**
     * 官方素材列表
     */
    public void getMaterialList(String loginToken) {
        postHttp((Context) marketingView, false, HostConst.GET_MATERIALLIST, 1, loginToken);
    }

    /**
     * 营销活动列表
     */
    public void getMaterialActionList(String loginToken) {
        postHttp((Context) marketingView, false, HostConst.GET_COUPON, 2, loginToken);
    }

    /**
     * 推送消息
     */
    public void sendMessage(String supplierId, String toUserId, String mediaId,String loginToken, int sendType) {
        // Stored before the request goes out so that both callbacks can echo it back to the view.
        this.sendType = sendType;
        httpMap.clear();
        httpMap.put("mediaId", mediaId);
        httpMap.put("supplierId", supplierId);
        httpMap.put("toUserId", toUserId);
        postHttp((Context) marketingView, false, HostConst.PUSH_MSG, 3, loginToken);
    }

    /*发放优惠券*/
    public void sendCoupon(String couponId, String storeId, String companyId,String posUserId,String loginToken) {
        httpMap.clear();
        httpMap.put("couponId", couponId);
        httpMap.put("storeId", storeId);
        // The companyId argument is sent under the key supplierId, and posUserId under userId.
        httpMap.put("supplierId", companyId);
        httpMap.put("userId", posUserId);
        postHttp((Context) marketingView, false, HostConst.SEND_COUPON_FOR_ID, 4, loginToken);
    }
}
