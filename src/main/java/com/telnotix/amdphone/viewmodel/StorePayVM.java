/*
 * Runs a store checkout screen: it builds requests for cash orders, scanned-code orders and their
 * payment, coupon unlocking and goods refresh, and sends each response, by its request code,
 * through loadSuccess or loadFailure to the StorePayView. It also keeps the cart in the adapter,
 * recomputes the total after goods are added, saves held orders in the wait-goods table, and turns
 * keypad taps into a price string. Payment runs in steps: a successful offlinePaymentByOrderNo
 * (code 7) stores payOrderNo, and getResultData then polls the result URL. A non-zero answer goes
 * to loopPushData and a network error goes to ErrorLoopPushData; each sleeps one second on a
 * sub-thread and queries again until success, a retry limit, or setDestory. payOrderNo and both
 * counters are shared fields that callbacks and background threads change.
 */
package com.telnotix.amdphone.viewmodel;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.StorePayAdapter;
import com.telnotix.amdphone.base.BaseBean;
import com.telnotix.amdphone.base.BaseVM;
import com.telnotix.amdphone.base.HostConst;
import com.telnotix.amdphone.bean.DownGoodsBean;
import com.telnotix.amdphone.bean.GoodsAllDetailBean;
import com.telnotix.amdphone.bean.GoodsInfo;
import com.telnotix.amdphone.bean.OfflineBcBean;
import com.telnotix.amdphone.bean.QrcodePrintBean;
import com.telnotix.amdphone.bean.StoreGoPayBean;
import com.telnotix.amdphone.bean.WaitGoodsInfo;
import com.telnotix.amdphone.greendao.dao.GoodsAllDetailDao;
import com.telnotix.amdphone.greendao.dao.GoodsDao;
import com.telnotix.amdphone.greendao.dao.WaitGoodsDao;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.viewbase.StorePayView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorePayVM extends BaseVM {
    private StorePayAdapter adapter;
    private StorePayView storePayView;
    private String storeId;
    /**
     * Set only by setDestory and checked only at the start of getResultData, so it stops the next
     * poll but not a request already in flight.
     */
    boolean isDestory = false;
    /**
     * Filled from the code-7 response; while it is null getResultData returns without querying.
     */
    public String payOrderNo;
    /**
     * Counts requeries after non-zero result codes; reset to 0 on a code-0 answer or once
     * loopPushData reaches its limit of 65.
     */
    int queryResultTime = 0;
    /**
     * Counts consecutive network failures while polling; any response that reaches onSuccess
     * resets it to 0.
     */
    int ErrorTime = 0;

    public StorePayVM(StorePayAdapter adapter, StorePayView storePayView, String storeId) {
        this.adapter = adapter;
        this.storePayView = storePayView;
        this.storeId = storeId;
    }

    /**
     * Codes: 1 cash order saved, 3 goods list fetched, 8 coupons unlocked, 6 scanned-code order
     * created, 7 payment accepted. Codes 2, 4 and 5 are not handled on success.
     */
    @Override
    public void loadSuccess(String result, int DataType) {
        switch (DataType) {
            case 1:
                storePayView.submitSuccess();
                break;
            case 3:
                //解析数据
                Gson gson = new Gson();
                DownGoodsBean downGoodsBean = gson.fromJson(result, DownGoodsBean.class);
                List<GoodsInfo> data = downGoodsBean.getData();
                //将网络数据进行缓存处理
                GoodsDao.getInstance().insertOrReplaceMultiData(data);
                break;
            case 8:
                storePayView.unlockCoupon(1);
                break;
            case 6:
                //解析数据
                Gson offlineBcGson = new Gson();
                OfflineBcBean offlineBcBean = offlineBcGson.fromJson(result, OfflineBcBean.class);
                storePayView.offlineBcResult(offlineBcBean.orderNo);
                break;
            case 7:
                //解析数据
                Gson offlinePayBcGson = new Gson();
                OfflineBcBean offlinePayBcBean = offlinePayBcGson.fromJson(result, OfflineBcBean.class);
                // Stored before the view is notified, because getResultData does nothing without a
                // payOrderNo.
                payOrderNo = offlinePayBcBean.payOrderNo;
                storePayView.offlinePaymentResult();
                break;

            default:
                break;
        }
    }

    /**
     * The id list is turned into a Gson tree so it goes out as a JSON array. This uses its own map
     * rather than the shared httpMap, and the result comes back as code 8: unlockCoupon(1) on
     * success, unlockCoupon(2) on failure.
     */
    public void uplockCoupon(List<String> cardCouponIdList, String token) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("cardCouponIdList", new Gson().toJsonTree(cardCouponIdList));
        postHttp((Context) storePayView, false, HostConst.UNLOCK_COUPON, 8, token, objectHashMap);
    }

    @Override
    public void loadFailure(String result, int DataType) {
        // Code 8 has its own failure value. Codes 1–7 share the view's generic loadFailure, and
        // any other code is ignored.
        switch (DataType) {
            case 8:
                storePayView.unlockCoupon(2);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                storePayView.loadFailure();
                break;

            default:
                break;
        }
    }

    /**
     * Saves a cash order as code 1. The shared httpMapObj is cleared first so that fields from an
     * earlier scanned-code or payment request are not sent again. Optional fields are added only
     * when they are non-empty, and orderCoupon and payAmountDue are passed exactly as given,
     * unlike in offlineBcSubmit.
     */
    public void submit(String payAmount, String storeId, String supplierId, String token, String onlinePosSn,
                       List<StoreGoPayBean> listBean, String employeeId, String memberId, View loadView,
                       String orderCoupon, String couponId, List<String> cardCouponId,
                       String userId, String payAmountDue, String discountTypeReq,
                       String loginUserId) {
        httpMapObj.clear();
        // transData is built here as a JSON string by hand, with the amount formatted by
        // prizeFormat.
        httpMapObj.put("transData", "{\"amt\":" + CommonUtils.prizeFormat(payAmount) + "}");
        httpMapObj.put("transID", "CASH");
        httpMapObj.put("appName", "CASH");
        httpMapObj.put("payType", "Cash");
        httpMapObj.put("platform", "SPHONE");
        httpMapObj.put("storeId", storeId);
        httpMapObj.put("supplierId", supplierId);
        httpMapObj.put("posSn", onlinePosSn);
        httpMapObj.put("loginUserId", loginUserId);
        httpMapObj.put("platForm", "APP");
        httpMapObj.put("paySource", "OFFLINE");
        httpMapObj.put("osType", "Android");
        // employeeId is sent only together with a goods list.
        if (listBean != null) {
            httpMapObj.put("goodsList", listBean);
            httpMapObj.put("employeeId", employeeId);
        }
        if (!CommonUtils.isStrEmpty(orderCoupon)) {
            httpMapObj.put("orderCoupon", orderCoupon);
        }
        if (!CommonUtils.isStrEmpty(couponId)) {
            httpMapObj.put("couponId", couponId);
        }
        if (cardCouponId != null && !cardCouponId.isEmpty()) {
            httpMapObj.put("cardCouponIdList", cardCouponId);
        }
        if (!CommonUtils.isStrEmpty(userId)) {
            httpMapObj.put("userId", userId);
        }
        if (!CommonUtils.isStrEmpty(payAmountDue)) {
            httpMapObj.put("payAmountDue", payAmountDue);
        }
        if (!CommonUtils.isStrEmpty(discountTypeReq)) {
            httpMapObj.put("discountTypeReq", discountTypeReq);
        }
        postHttpObj((Context) storePayView, false, HostConst.saveOrderOffline, 1, token);
    }

    /**
     * Pays an existing order with a scanned barCode as code 7. Unlike the string in submit,
     * transData here is a nested map that repeats orderNo and carries the amount.
     */
    public void offlinePaymentByOrderNo(String storeId, String orderNo, String barCode, String amount, String posSn, String token) {
        httpMapObj.clear();
        httpMapObj.put("posSn", posSn);
        httpMapObj.put("storeId", storeId);
        httpMapObj.put("barCode", barCode);
        httpMapObj.put("orderNo", orderNo);
        httpMapObj.put("transID", "SUNMI");
        httpMapObj.put("appName", "SUNMI");
        Map<String, Object> map = new HashMap<>();
        map.put("transactionPlatform", "1");
        map.put("orderNo", orderNo);
        map.put("amount", amount);
        httpMapObj.put("transData", map);
        postHttpObj((Context) storePayView, false, HostConst.payOrderOffline, 7, token);
    }

    public void getCodeText(String codeText) {
        // Empty or null codes are ignored. Every local goods row that matches the code is
        // appended, and the total is then recomputed.
        if (codeText == null || codeText.length() == 0) return;
        //处理条码
        List<GoodsAllDetailBean> beanList = GoodsAllDetailDao.getInstance().queryGoodsByGoodsSn(codeText);
        addGoods(beanList);
    }


    /**
     * A held order is found by the waitId of the first cart item. A waitId of 0 or less means the
     * cart did not come from a held order, so nothing is deleted; otherwise every wait row with
     * that id is removed.
     */
    public void deleteWaitOrder(List<GoodsAllDetailBean> dataGoods) {
        // 删除已存在的挂单
        if (dataGoods != null && dataGoods.size() > 0) {
            int existWaitId = dataGoods.get(0).getWaitId();
            if (existWaitId > 0) {
                List<WaitGoodsInfo> goodsInfoList = WaitGoodsDao.getInstance().queryWaitGoodsInfoByWaitId(existWaitId);
                for (WaitGoodsInfo goodsInfo : goodsInfoList) {
                    WaitGoodsDao.getInstance().deleteUserData(goodsInfo);
                }
            }
        }
    }

    /**
     * Saves the cart as a held order. A cart that came from a held order keeps its old waitId, and
     * its old rows are deleted first, so items removed from the cart do not remain. Any other cart
     * gets a new id built from the current time.
     */
    public void addWaitOrder(List<GoodsAllDetailBean> dataGoods) {
        // For example, 03-15 14:25:30 formats as "0315142530", and Integer.valueOf then gives
        // 315142530. The largest possible value, 1231235959, still fits in an int.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMddHHmmss");
        String waitId = simpleDateFormat.format(new Date());

        // 先删除旧的挂单
        deleteWaitOrder(dataGoods);

        // 执行取单逻辑，更新队列表
        if (dataGoods != null && dataGoods.size() > 0) {
            int existWaitId = dataGoods.get(0).getWaitId();
            if (existWaitId > 0) {
                waitId = existWaitId + "";
            }
        }
        //队列表存入数据库
        if (dataGoods != null && dataGoods.size() > 0) {
            List<WaitGoodsInfo> goodsInfoList = new ArrayList<WaitGoodsInfo>();
            for (GoodsAllDetailBean menuListBeans : dataGoods) {
                WaitGoodsInfo waitGoodsInfo = new WaitGoodsInfo();
                waitGoodsInfo.setGoodsPrice(menuListBeans.getShopPrice());
                waitGoodsInfo.setGoodsName(menuListBeans.getGoodsName());
                waitGoodsInfo.setGoodId(menuListBeans.getGoodsId());
                waitGoodsInfo.setGoodsBarcode(menuListBeans.getGoodsCode());
                waitGoodsInfo.setModifyPrice(menuListBeans.getModifyPrice());
                Gson gson = new Gson();
                // Spec price and spec property lists are stored as JSON strings in the wait row.
                waitGoodsInfo.setGoodsPriceList(gson.toJson(menuListBeans.getGoodsNormDetailPriceBeanForPOSList()));
                waitGoodsInfo.setGoodsTypeList(gson.toJson(menuListBeans.getGoodsNormProBeanForPOSList()));
                waitGoodsInfo.setWaitId(Integer.valueOf(waitId));
                waitGoodsInfo.setNum(menuListBeans.getNum());
                goodsInfoList.add(waitGoodsInfo);
            }
            WaitGoodsDao.getInstance().insertOrReplaceMultiData(goodsInfoList);
        }
    }

    /**
     * Groups held items into waitId → items, keeping the order in which they appear. A null list
     * makes the loop throw, and the empty catch then returns the map as built so far, which is
     * empty in that case.
     */
    public Map<Integer, List<WaitGoodsInfo>> groupDataBywaitId(List<WaitGoodsInfo> waitList) {
        Map<Integer, List<WaitGoodsInfo>> resultMap = new HashMap<>();
        try {
            for (WaitGoodsInfo goodsInfoBean : waitList) {
                int key = goodsInfoBean.getWaitId();
                boolean isContains = resultMap.containsKey(key);
                if (isContains) {
                    // 直接将数据加入到map对应的list中
                    resultMap.get(key).add(goodsInfoBean);
                } else { // 判断map中不存在对应的key时，新建list并加入数据，key为内容的id
                    ArrayList<WaitGoodsInfo> valueList = new ArrayList<>();
                    valueList.add(goodsInfoBean);
                    resultMap.put(key, valueList);
                }
            }
        } catch (Exception ex) {
        }
        return resultMap;

    }

    /**
     * Sums count × unit price. The unit price is modifyPrice when it is non-empty, otherwise
     * getItemPrice. A count of 0 is changed to 1 on the bean itself. Example: modifyPrice "3.5"
     * with num 2 adds 7.0. A price string that is not numeric makes parseDouble throw.
     */
    public void setCalculatePrice(List<GoodsAllDetailBean> data) {
        double allprice = 0;
        for (GoodsAllDetailBean bean : data) {
            String modifyPrice = bean.getModifyPrice();
            double douPrice = Double.parseDouble(modifyPrice != null && modifyPrice.length() > 0 ? modifyPrice : getItemPrice(bean));
            if (bean.getNum() == 0) {
                bean.setNum(1);
            }
            allprice += bean.getNum() * douPrice;
        }
        storePayView.setAllPrice(CommonUtils.prizeFormat(allprice));
    }

    /**
     * When the spec price list is non-empty, the last selected entry wins, and if no entry is
     * selected the price stays "0.00". Without spec prices, the goods' own shopPrice is used.
     */
    public String getItemPrice(GoodsAllDetailBean bean) {
        String price = "0.00";
        List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> priceList = bean.getGoodsNormDetailPriceBeanForPOSList();
        if (priceList != null && priceList.size() > 0) {
            for (GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean priceBean : priceList) {
                if (priceBean.isPriceSelect()) {
                    price = priceBean.getShopPrice();
                }
            }
        } else {
            price = bean.getShopPrice();
        }
        return CommonUtils.prizeFormat(price);
    }

    public void addGoods(List<GoodsAllDetailBean> newList) {
        // An empty adapter gets the new list as its data; otherwise the items are appended and the
        // list scrolls. Either way the total is recomputed over all adapter data.
        List<GoodsAllDetailBean> data = adapter.getData();
        if (data == null || data.size() == 0) {
            adapter.setNewData(newList);
        } else {
            adapter.addData(newList);
            storePayView.scrollRecycler();
        }
        setCalculatePrice(adapter.getData());
    }

    /**
     * Fetches goods as form parameters with code 3; loadSuccess caches the result in GoodsDao.
     */
    public void updateGoods() {
        httpMap.clear();
        httpMap.put("act", "get_dc_menu");
        httpMap.put("ctl", "amd");
        httpMap.put("storeId", storeId);
        postHttp((Context) storePayView, true, HostConst.couponReceive, 3);
    }

    @Override
    public void doErrorToast(Context context, BaseBean baseBean) {
        Toast.makeText(context, baseBean.getMsg(), Toast.LENGTH_LONG).show();
    }

    /**
     * 点击输入
     */
    public String touch1To9(TextView touchView, String price) {
        if ("0".equals(price)) {
            price = touchView.getText().toString();
        } else {
            if (canInput(price)) {
                price += touchView.getText().toString();
            }
        }
        return price;
    }

    /**
     * Allows appending while there are fewer than two digits after the point. For "12.3" the point
     * is at index 2 and length−2 is 2, so input is allowed; for "12.34", 2 < 3, so it is refused.
     */
    private boolean canInput(String price) {
        if (price.contains(".")) {
            if (price.indexOf(".") < price.length() - 2) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Does not append to "0", so "00" never forms, but "0." becomes "0.0".
     */
    public String touch0(String price) {
        if (!"0".equals(price) && canInput(price)) {
            price += "0";
        }
        return price;
    }

    /**
     * Adds at most one decimal point; "0" becomes "0.".
     */
    public String touchPoint(String price) {
        if (canInput(price) && !price.contains(".")) {
            price += ".";
        }
        return price;
    }

    /**
     * Creates a scanned-code order as code 6, with transData passed in as given. orderCoupon and
     * payAmountDue are converted to hundredths as double strings, e.g. "1.5" → 150 → "150.0". A
     * non-numeric value makes Double.valueOf throw.
     */
    public void offlineBcSubmit(String storeId, String transData, List<StoreGoPayBean> listBean,
                                String employeeId, String posSn, String orderCoupon,
                                String couponId, List<String> cardCouponId, String userId,
                                String payAmountDue, String discountTypeReq, String loginUserId, String token) {
        httpMapObj.clear();
        httpMapObj.put("posSn", posSn);
        httpMapObj.put("storeId", storeId);
        httpMapObj.put("transID", "SUNMI");
        httpMapObj.put("appName", "SUNMI");
        httpMapObj.put("transData", transData);
        httpMapObj.put("loginUserId", loginUserId);
        httpMapObj.put("platForm", "APP");
        httpMapObj.put("paySource", "OFFLINE");
        httpMapObj.put("osType", "Android");
        if (listBean != null) {
            httpMapObj.put("goodsList", listBean);
            httpMapObj.put("employeeId", employeeId);
        }
        if (!CommonUtils.isStrEmpty(orderCoupon)) {
            httpMapObj.put("orderCoupon", "" + (double) Math.round(Double.valueOf(orderCoupon) * 100));
        }
        if (!CommonUtils.isStrEmpty(couponId)) {
            httpMapObj.put("couponId", couponId);
        }
        if (cardCouponId != null && !cardCouponId.isEmpty()) {
            httpMapObj.put("cardCouponIdList", cardCouponId);
        }
        if (!CommonUtils.isStrEmpty(userId)) {
            httpMapObj.put("userId", userId);
        }
        if (!CommonUtils.isStrEmpty(payAmountDue)) {
            httpMapObj.put("payAmountDue", "" + (double) Math.round(Double.valueOf(payAmountDue) * 100));
        }
        if (!CommonUtils.isStrEmpty(discountTypeReq)) {
            httpMapObj.put("discountTypeReq", discountTypeReq);
        }
        postHttpObj((Context) storePayView, false, HostConst.saveOrderOffline, 6, token);
    }

    public void setDestory() {
        isDestory = true;
    }


    /**
     * Sends a GET to the result URL with the order number appended. httpMap is cleared, so no
     * parameters are sent, and the request is tagged with this object.
     */
    public void getResultData() {
        if (isDestory) {
            return;
        }
        if (payOrderNo == null) return;
        httpMap.clear();
        GetRequest getFileRequest = OkGo
                //查询支付结果的地址
                .<String>get(HostConst.payResult + payOrderNo)
                //设置标记
                .tag(this);
        getFileRequest.params(httpMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ErrorTime = 0;
                String body = response.body();
                QrcodePrintBean printBean = new Gson().fromJson(body, QrcodePrintBean.class);
                // Code 0 means paid: the poll counter is reset, a sound plays and its player is
                // released when it finishes, and the view is told. Any other code polls again.
                if (printBean.getCode() == 0) {
                    queryResultTime = 0;
                    MediaPlayer player = MediaPlayer.create((Context) storePayView, R.raw.pay_succeed);
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    player.start();
                    storePayView.bcGoSuccess();
                } else {
                    loopPushData();
                }
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    // Any exception from the retry scheduling is swallowed here.
                    ErrorLoopPushData();
                } catch (Exception e) {
                }
            }

        });


    }

    /**
     * The hint is shown only on the first failure. Trace: ErrorTime 0 retries and becomes 1, then
     * 1 retries and becomes 2, and the third failure hits the limit; the counter is reset and
     * payTimeOut fires. That is three failing requests in a row.
     */
    public void ErrorLoopPushData() {
        if (ErrorTime < 2) {
            if (ErrorTime == 0) {
                storePayView.loopHintError();
            }
            CommonUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        ErrorTime++;
                        Log.e("payVM", "ErrorTime = " + ErrorTime);
                        getResultData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            ErrorTime = 0;
            //出现异常已超出重试上限,跳出倒计时弹窗
            storePayView.payTimeOut();
        }
    }

    public void loopPushData() {
        // The counter rises before each requery. A non-zero answer at count 65 ends the polling,
        // so at most 66 queries run, about one second apart plus request time, before payTimeOut
        // fires and the counter is reset.
        if (queryResultTime < 65) {
            CommonUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        queryResultTime++;
                        Log.e("payVM", "queryResultTime = " + queryResultTime);
                        getResultData();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            queryResultTime = 0;
            //已达到最大查询次数,跳出倒计时弹窗
            storePayView.payTimeOut();
        }
    }
}
