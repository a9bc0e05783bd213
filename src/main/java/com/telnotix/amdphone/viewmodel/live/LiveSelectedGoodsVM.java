/*
 * Drives the goods list of a live room for a LiveSelectedGoodsView: paging the room's added goods,
 * counting them, taking a good off, registering an anchor's good, and setting the room status.
 * Each public method sends a request under its own code, by POST or, for the status, by PUT.
 * loadSuccess and loadFailure switch on that code and call the matching view method with 1 for
 * success or 2 for failure. A response counts as success only when its code is 0. The view must
 * also be a Context, since every request casts it to one.
 */
package com.telnotix.amdphone.viewmodel.live;

import android.content.Context;

import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.base.PageSupperBean;
import com.telnotix.amdphone.base.SupperBean;
import com.telnotix.amdphone.bean.live.LiveGoods;
import com.telnotix.amdphone.viewbase.live.LiveSelectedGoodsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveSelectedGoodsVM extends BaseVM {
    private LiveSelectedGoodsView v;
    /**
     * These five codes must stay distinct, because both callbacks use only them to pick which view
     * method to call.
     */
    private static final int REQ_ADD = 18;
    private static final int REQ_DOWN = 19;
    private static final int REQ_COUNT = 20;
    private static final int REQ_LIVESTATUS = 22;
    private static final int ANCHOR_GOODS = 21;

    public LiveSelectedGoodsVM(LiveSelectedGoodsView v) {
        this.v = v;
    }


    @Override
    public void loadSuccess(String s, int reqcodes) {
        switch (reqcodes) {
            case REQ_ADD: {
                TypeToken<PageSupperBean<List<LiveGoods>>> typeToken_clas = new TypeToken<PageSupperBean<List<LiveGoods>>>() {
                };
                //得到SupperBean，实体类使用这个，用于设置data
                PageSupperBean<List<LiveGoods>> bean = fromJson(new Gson(), s, typeToken_clas.getType());
                if (bean.getCode() == 0) {
                    // The third argument is true while current is less than pages. For example, it
                    // is true at page 2 of 3 and false at 3 of 3.
                    v.getGoodsResult(1, bean.getData(), bean.current < bean.pages);
                } else {
                    // For this request a nonzero code only raises a toast; getGoodsResult is not
                    // called, unlike every other case here.
                    doErrorToast((Context) v, bean);
                }
            }
            break;
            case REQ_DOWN: {
                TypeToken<SupperBean> tokenD = new TypeToken<SupperBean>() {
                };
                SupperBean beanD = fromJson(new Gson(), s, tokenD.getType());
                // Unlike the goods-list case, no toast is raised here; the view gets the parsed
                // bean with status 2 on a nonzero code.
                if (beanD.getCode() == 0) {
                    v.downGoodsResult(1, beanD);
                } else {
                    v.downGoodsResult(2, beanD);
                }
            }
            break;
            case REQ_COUNT: {
                TypeToken<SupperBean<List<String>>> tokenC = new TypeToken<SupperBean<List<String>>>() {
                };
                // The count comes back as a list of strings in data. That data is passed to the
                // view as parsed on both outcomes, even on a nonzero code.
                SupperBean<List<String>> beanC = fromJson(new Gson(), s, tokenC.getType());
                if (beanC.getCode() == 0) {
                    v.downGoodsCountResult(1, beanC.getData());
                } else {
                    v.downGoodsCountResult(2, beanC.getData());
                }
            }
            break;
            case ANCHOR_GOODS: {
                TypeToken<SupperBean> tokenAnchor = new TypeToken<SupperBean>() {
                };
                SupperBean beanAnchor = fromJson(new Gson(), s, tokenAnchor.getType());
                if (beanAnchor.getCode() == 0) {
                    v.uploadAnchorGoodsResut(1, beanAnchor);
                } else {
                    v.uploadAnchorGoodsResut(2, beanAnchor);
                }
            }
            break;
            case REQ_LIVESTATUS:{
                TypeToken<SupperBean> tokenStatus = new TypeToken<SupperBean>() {
                };
                SupperBean beanStatus = fromJson(new Gson(), s, tokenStatus.getType());
                if (beanStatus.getCode() == 0) {
                    v.setLiveStatusResult(1, beanStatus);
                } else {
                    v.setLiveStatusResult(2, beanStatus);
                }
            }
            break;
            default:
                break;
        }

    }

    @Override
    public void loadFailure(String s, int reqcodes) {
        switch (reqcodes) {
            case REQ_ADD: {
                // Transport failures give status 2 with null data. For the goods list the third
                // argument is false, the same as on the last page.
                v.getGoodsResult(2, null, false);
            }
            break;
            case REQ_DOWN: {
                v.downGoodsResult(2, null);
            }
            break;
            case REQ_COUNT: {
                v.downGoodsCountResult(2, null);
            }
            break;
            case ANCHOR_GOODS: {
                v.uploadAnchorGoodsResut(2, null);
            }
            break;
            case REQ_LIVESTATUS:{
                v.setLiveStatusResult(2, null);
            }
            break;
            default:
                break;
        }
    }

    /**
     * pageNo is sent as given, with the room ID nested as liveRoom: {id: roomID}. No page size is
     * sent.
     */
    public void loadGoods(String pageNo, String roomID, String token) {
        HashMap<String, Object> requestParams = new HashMap<>();
        Map<String, String> paramsPage = new HashMap<>();
        paramsPage.put("id", roomID);
        requestParams.put("liveRoom", paramsPage);
        requestParams.put("pageNo", pageNo);
        postHttp((Context) v, false, HostConst.LIVE_GOODS_GET_ADD, REQ_ADD, token, requestParams);
    }

    /**
     * Uses the same liveRoom: {id} body as loadGoods but without a page number, and is answered
     * under REQ_COUNT.
     */
    public void loadGoodsCount(String roomID, String token) {

        HashMap<String, Object> requestParams = new HashMap<>();
        Map<String, String> paramsPage = new HashMap<>();
        paramsPage.put("id", roomID);
        requestParams.put("liveRoom", paramsPage);
        postHttp((Context) v, false, HostConst.LIVE_GOODS_COUNT, REQ_COUNT, token, requestParams);
    }

    /**
     * Sends a flat body with goodsId and roomId, unlike the nested liveRoom form of the list
     * requests.
     */
    public void downGoods(String goodID, String roomId, String token) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("goodsId", goodID);
        requestParams.put("roomId", roomId);
        postHttp((Context) v, false, HostConst.LIVE_GOODS_DEL, REQ_DOWN, token, requestParams);
    }

    /**
     * Sends the good's ID, name, image and price as given, along with the room number. The reply
     * comes back under ANCHOR_GOODS.
     */
    public void uploadAnchorGoods(String goodID, String roomNumber, String goodsName, String goodsImage, String goodsPrice, String token) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("roomNumber", roomNumber);
        requestParams.put("goodsId", goodID);
        requestParams.put("goodsName", goodsName);
        requestParams.put("goodsImage", goodsImage);
        requestParams.put("goodsPrice", goodsPrice);
        postHttp((Context) v, false, HostConst.LIVE_GOODS_ANCHOR_GOODS, ANCHOR_GOODS, token, requestParams);
    }

    /**
     * Uses PUT rather than POST and always sends roomStatus "0", with the room ID and number
     * nested in liveRoom. The caller cannot choose the status.
     */
    public void setLiveStatus(String roomID, String roomNumber,  String token){
        HashMap<String, Object> requestParams = new HashMap<>();
        Map<String, String> paramsPage = new HashMap<>();
        paramsPage.put("id", roomID);
        paramsPage.put("roomNumber", roomNumber);
        paramsPage.put("roomStatus", "0");
        requestParams.put("liveRoom", paramsPage);
        putHttp((Context) v, false, HostConst.LIVE_SET_STAUTS, REQ_LIVESTATUS, token, requestParams);

    }

}
