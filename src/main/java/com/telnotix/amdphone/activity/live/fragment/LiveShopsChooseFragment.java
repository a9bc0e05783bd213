/*
 * Shows one category's goods as a paged three-column grid where the user picks items, and keeps
 * those picks in step with a shared callback and with sibling instances of the same fragment.
 * bindChildView reads the arguments written by getInstance, registers a local broadcast receiver
 * and builds the grid. Loading goes through onReGetData to the view model, whose answer arrives in
 * getGoodsResult. Each pick or choose-all updates the callback first, then sends a local broadcast
 * tagged with this fragment's typeID, so other instances can mirror the change while ignoring
 * their own messages. The page number, the refresh flag and the choose-all flag are shared by the
 * load, click and result paths.
 */
package com.telnotix.amdphone.activity.live.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.live.utils.ILiveGoodsCallback;
import com.telnotix.amdphone.adapter.live.LiveChooseGoodsAdapter;
import com.telnotix.amdphone.base.BaseLazyFragment;
import com.telnotix.amdphone.base.PageSupperBean;
import com.telnotix.amdphone.bean.live.LiveGoods;
import com.telnotix.amdphone.utils.AMDLoger;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.utils.LogUtils;
import com.telnotix.amdphone.utils.RvUtils;
import com.telnotix.amdphone.utils.SpaceItemDecoration;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.viewbase.live.LiveChooseGoodsView;
import com.telnotix.amdphone.viewmodel.live.LiveChooseGoodsVM;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveShopsChooseFragment extends BaseLazyFragment implements LiveChooseGoodsView {


    @BindView(R.id.rl_load)
    LoadRelativeLayout rlLoad;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    /**
     * When true, getGoodsResult also marks every item on later loaded pages as selected; an item
     * tap clears it and reports false to the callback.
     */
    boolean isChooseAll = false;

    public boolean isChooseAll() {
        return isChooseAll;
    }

    /**
     * Must run after bindChildView has built the grid and adapter and after setCallback, because
     * selectAll uses all three at once.
     */
    public void setChooseAll(boolean chooseAll) {
        isChooseAll = chooseAll;
        logMessage("setChooseAll :" + isChooseAll);
        selectAll();
    }

    ILiveGoodsCallback callback;

    public void setCallback(ILiveGoodsCallback callback) {
        this.callback = callback;
    }

    LiveChooseGoodsAdapter adapter;


    /**
     * Filled from the fragment arguments in bindChildView and passed unchanged to every load
     * request.
     */
    String typeID;
    String storeId;
    String roomID;
    String token;

    /**
     * Sort field and direction sent with each load request.
     */
    String orderByCondi;
    int orderByAds;

    @Override
    public void loadData() {
        onReGetData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cell_refresh_rv;
    }

    private LiveChooseGoodsVM vm;
    String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * roomID is stored under I_K_4, while typeID, storeId and token take I_K_1 to I_K_3;
     * bindChildView reads the same keys back, so both sides must change together.
     */
    public static LiveShopsChooseFragment getInstance(String roomID, String typeID, String storeId, String token) {
        LiveShopsChooseFragment fragment = new LiveShopsChooseFragment();
        Bundle b = new Bundle();
        b.putString("I_K_1", typeID);
        b.putString("I_K_2", storeId);
        b.putString("I_K_3", token);
        b.putString("I_K_4", roomID);
        fragment.setArguments(b);

        return fragment;
    }

    /**
     * Set when request parameters change while the page is hidden; setUserVisibleHint consumes it
     * to reload once the page is shown.
     */
    private boolean isChangedRequestParams = false;

    public void setChangedRequestParams(boolean changedRequestParams) {
        isChangedRequestParams = changedRequestParams;
        // Returns to the first page so the pending reload replaces the list rather than appending
        // to it.
        pageIndex = 1;
    }

    boolean isThird = false;

    @Override
    protected void bindChildView() {

        // Registered here and unregistered in onDestroyView, which ties the receiver to the view's
        // lifetime rather than the fragment's.
        receiver = new ChooseChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ChooseChangedReceiver.ACTION_CHANGED_ALL);
        filter.addAction(ChooseChangedReceiver.ACTION_CHANGED_SING);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);

        typeID = getArguments().getString("I_K_1");
        storeId = getArguments().getString("I_K_2");
        token = getArguments().getString("I_K_3");
        roomID = getArguments().getString("I_K_4");

        logMessage("typeID:" + typeID + " storeId:" + storeId + " roomID:" + roomID);
        vm = new LiveChooseGoodsVM(getContext(), this);
        initRv();
    }

    private void logMessage(String msg) {
        AMDLoger.e("LiveShopsChooseFragment:" + typeID + " ==>" + msg);
    }

    /**
     * Applies isChooseAll to every loaded item, not just the visible ones, and reports each to the
     * callback. It then redraws the whole list, tells sibling fragments through an ALL broadcast
     * and refreshes the counter once at the end. The visible positions are only logged.
     */
    private void selectAll() {
        int fPos = gridLayoutManager.findFirstVisibleItemPosition();
        int lPos = gridLayoutManager.findLastVisibleItemPosition();
        logMessage("isChooseAll :" + isChooseAll);
        logMessage("sendTypeID: fPos" + fPos + " lPos:" + lPos);
        for (int i = 0; i < adapter.getData().size(); i++) {
            LiveGoods goods = adapter.getData().get(i);
            goods.setSelected(isChooseAll);
            callback.changedChooseIDs(goods);
        }
        adapter.notifyDataSetChanged();
        BroadcastMsgAll(isChooseAll);
        callback.reflashChooseCounter();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field keeps a second call from unregistering the same receiver again.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    ChooseChangedReceiver receiver;

    /**
     * Cleared by the first result of any kind, success or failure.
     */
    boolean firstLoad = true;

    /**
     * 是否第一次加载
     */
    public boolean isFirstLoad() {
        return firstLoad;
    }

    /**
     * The ALL broadcast carries only the sender's typeID (K1) and the flag (K2); receivers read
     * each item's real state from the callback instead of reading K2.
     */
    private void BroadcastMsgAll(boolean isChecked) {
        Intent intent = new Intent(ChooseChangedReceiver.ACTION_CHANGED_ALL);
        intent.putExtra("K1", typeID);
        intent.putExtra("K2", isChecked);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * K1 is the sender typeID, K2 the goods id, K3 its new selection, and K4 the goods' own
     * category id, which receivers compare with their typeID.
     */
    private void BroadcastMsg(LiveGoods goods) {
        Intent intent = new Intent(ChooseChangedReceiver.ACTION_CHANGED_SING);
        intent.putExtra("K1", typeID);
        intent.putExtra("K2", goods.getId());
        intent.putExtra("K3", goods.isSelected());
        intent.putExtra("K4", goods.getCatId());
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    public class ChooseChangedReceiver extends BroadcastReceiver {

        public static final String ACTION_CHANGED_ALL = "ChooseChangedReceiver.ALL";
        public static final String ACTION_CHANGED_SING = "ChooseChangedReceiver.SING";

        @Override
        public void onReceive(Context context, Intent intent) {
            logMessage("Action:" + intent.getAction());
            String sendTypeID = intent.getStringExtra("K1");
            logMessage("sendTypeID:" + sendTypeID + " typeID:" + typeID);
            // Each instance also receives its own broadcasts; a message whose sender typeID equals
            // this one is dropped because this instance has already applied the change.
            if (sendTypeID.equals(typeID)) {
                logMessage(" return sendTypeID:" + sendTypeID + " typeID:" + typeID);
                return;
            } else if (intent.getAction() == ACTION_CHANGED_ALL) {
                // Re-reads each loaded item's state from the callback and redraws only the rows
                // whose state differs.
                if (adapter != null || adapter.getData() != null) {
                    int length = adapter.getData().size();
                    for (int i = 0; i < length; i++) {
                        LiveGoods goods = adapter.getData().get(i);
                        boolean selectMain = callback.isSelected(goods.getId());
                        if (selectMain != goods.isSelected()) {
                            goods.setSelected(selectMain);
                            adapter.notifyItemChanged(i);
                        }

                        logMessage(" findIndex:" + i + " goodsID:" + goods.getId() + " name :" + goods.getName() + "  no reflashUI set selected:");
                    }
                }
            } else if (intent.getAction() == ACTION_CHANGED_SING && (adapter != null || adapter.getData() != null)) {

                String sendGoodsID = intent.getStringExtra("K2");
                boolean sendIsSelected = intent.getBooleanExtra("K3", false);
                String sendGoodsTypeID = intent.getStringExtra("K4");
                // The single-item change is applied only when the sender's typeID is empty, the
                // goods' category equals this typeID, or this typeID is empty; any other
                // combination is just logged in the else branch.
                if (sendTypeID.equals("") || sendGoodsTypeID.equals(typeID) || typeID.equals("")) {
                    int fPos = gridLayoutManager.findFirstVisibleItemPosition();
                    int lPos = gridLayoutManager.findLastVisibleItemPosition();
                    logMessage("all count:" + adapter.getData().size() + " fPos:" + fPos + " lPos:" + lPos);
                    logMessage("sendTypeID:" + sendTypeID + " sendGoodsID:" + sendGoodsID + " sendIsSelected:" + sendIsSelected);
                    // Searches the visible range first. fPos is clamped to 0 because
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out; with lPos
                    // at -1 the loop does not run.
                    int findIndex = -1;
                    for (int i = Math.max(fPos, 0); i <= lPos && i < adapter.getData().size(); i++) {
                        LiveGoods goods = adapter.getData().get(i);
                        logMessage(" goods.getId():" + goods.getId() + " sendGoodsID:" + sendGoodsID + " goods.isSelected():" + goods.isSelected());
                        if (goods.getId().equals(sendGoodsID)) {
                            findIndex = i;
                            break;
                        }
                    }
                    logMessage(" findIndex:" + findIndex);
                    if (findIndex != -1) {
                        LiveGoods goods = adapter.getData().get(findIndex);
                        // A visible match is toggled and redrawn only when its state differs from
                        // the one sent, so a repeated message causes no extra redraw.
                        if (goods.isSelected() != sendIsSelected) {
                            goods.switchSel();
                            adapter.notifyItemChanged(findIndex);
                            logMessage(" findIndex:" + findIndex + " set selected:" + sendIsSelected);
                        }
                    } else {
                        // Otherwise scans the off-screen items, jumping from fPos over the visible
                        // block to lPos + 1. For fPos 3, lPos 8 and 20 items it checks 0 to 2,
                        // then 9 to 19. When fPos is -1 the jump never fires and the whole list is
                        // scanned. A match here only gets its flag set, without a redraw, since
                        // the row is rebound when it scrolls into view.
                        int i = 0;
                        int length = adapter.getData().size();
                        while (i < length) {
                            if (i == fPos) {
                                i = lPos + 1;
                                continue;
                            }
                            LiveGoods goods = adapter.getData().get(i);
                            if (goods.getId().equals(sendGoodsID)) {
                                goods.setSelected(sendIsSelected);
                                logMessage(" findIndex:" + i + " no reflashUI set selected:" + sendIsSelected);
                                break;
                            }
                            i++;
                        }

                    }

                } else {
                    logMessage("  特有分类  发出来的  其它特有类收到 same type:" + typeID + " sendGoodsTypeID:" + sendGoodsTypeID);
                }

            }
        }
    }

    GridLayoutManager gridLayoutManager;
    final static int GOODS_SPAN_COUNT = 3;

    private void initRv() {
        swipeContainer.setOnRefreshListener(() -> reflashData());

        gridLayoutManager = new GridLayoutManager(getContext(), GOODS_SPAN_COUNT);
        rv.setLayoutManager(gridLayoutManager);
        adapter = new LiveChooseGoodsAdapter(getContext(), null);

        // The width left after three fixed-width items is split into span count plus one gaps; for
        // a 1080 px screen and 336 px items, (1080 - 1008) / 4 gives 18 px.
        float itemW = getResources().getDimensionPixelSize(R.dimen.dp112);
        int spacing = (int) ((DisplayUtils.getScreenWidth() - itemW * GOODS_SPAN_COUNT) / (GOODS_SPAN_COUNT + 1));
        rv.addItemDecoration(new SpaceItemDecoration(GOODS_SPAN_COUNT, spacing, true));

        adapter.bindToRecyclerView(rv);
        adapter.setEmptyView(R.layout.backgroud_white_view);
        // A tap toggles the item, reports it to the callback, refreshes the counter and broadcasts
        // it to sibling instances. A tap while choose-all is on turns it off and reports false to
        // the callback, even when the tap selects the item.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LiveGoods item = this.adapter.getItem(position);
            item.switchSel();
            this.adapter.notifyItemChanged(position);
            callback.changedChooseIDs(item);
            callback.reflashChooseCounter();
            BroadcastMsg(item);
            if (isChooseAll) {
                isChooseAll = !isChooseAll;
                callback.setChooseAllTag(isChooseAll);
            }
        });

        // Advances the page before requesting; getGoodsResult rolls back a failed page, so the
        // next load-more retries the same page.
        adapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            isReflash = false;
            onReGetData();

        }, rv);


    }

    int pageIndex = 1;

    /**
     * Full reload: shows the loading state, returns to page 1 and marks the request as a refresh.
     */
    public void reflashData() {
        rlLoad.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        pageIndex = 1;
        isReflash = true;
        onReGetData();
    }

    boolean isReflash = false;

    /**
     * Only a first-page request shows the pull-to-refresh spinner; getGoodsResult hides it again
     * on success or failure.
     */
    private void onReGetData() {
        if (pageIndex == 1) {
            swipeContainer.setRefreshing(true);
        }

        vm.loadGoods(pageIndex, roomID, typeID, orderByCondi, orderByAds, storeId, token);
    }

    @Override
    public void getGoodsResult(int resultType, PageSupperBean<List<LiveGoods>> data) {
        firstLoad = false;
        switch (resultType) {
            case 1://成功
                swipeContainer.setRefreshing(false);
                // Restores each new item's selection from the callback, so picks survive reloads
                // and paging; with choose-all on, items not yet selected are forced to selected.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    int length = data.getData().size();
                    for (int i = 0; i < length; i++) {
                        LiveGoods live = data.getData().get(i);
                        boolean isSelected = callback.isSelected(live.getId());
                        live.setSelected(isSelected);
                        AMDLoger.e("getGoodsResult goods.getId():" + live.getId() + " name:" + live.getName() + " live:" + live.isSelected());
                        if (isChooseAll && !isSelected) {
                            live.setSelected(isChooseAll);
                        }
                    }
                }


                RvUtils.LoadData(adapter, data, pageIndex, rlLoad);
                callback.reflashChooseCounter();

                break;
            case 2:
                // 第一页 失败
                swipeContainer.setRefreshing(false);
                // A first-page failure shows the error state; a later page steps pageIndex back
                // and marks load-more as failed, so a retry asks for the same page again.
                if (pageIndex == 1) {
                    rlLoad.setDataStatus(LoadRelativeLayout.DataStatus.ERR);
                } else {
                    pageIndex--;
                    adapter.loadMoreFail();
                }

                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads at most once per parameter change, clearing the flag before the request so a
        // later visibility change does not repeat it.
        if (isVisibleToUser && isChangedRequestParams) {
            isChangedRequestParams = false;
            onReGetData();
        }
        LogUtils.defaultLog("setUserVisibleHint isVisibleToUser:" + isVisibleToUser + "isThird:" + isThird);
    }

    /**
     * Only stores the order without loading; it takes effect on the next onReGetData, for example
     * after setChangedRequestParams(true) once the page becomes visible, or after reflashData.
     */
    public void setOrderBy(String orderByCondi, int orderByAds) {
        this.orderByCondi = orderByCondi;
        this.orderByAds = orderByAds;
        AMDLoger.e(TAG + "orderByCondi: " + orderByCondi + " orderByAds:" + orderByAds);
    }
}
