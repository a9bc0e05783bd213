/*
 * Shows one goods category of a live room in a three-column paged grid and keeps each item's
 * selected state in step with sibling instances of itself. newInstance stores typeId, storeId and
 * roomId as arguments, which initView reads before the first load. initView also registers
 * ChooseChangedReceiver, and onDestroyView releases it. A tap toggles one item, tells the
 * GoodsChooseListener and broadcasts the change; setChooseAll sets every loaded item and
 * broadcasts too, and receivers drop messages carrying their own typeId. setChooseListener must be
 * called before any selection, since the listener is used without a null check.
 */
package com.telnotix.phone.flutter.ui.live.fragment;

import a.e.a.b_2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telnotix.amdphone.R;
import com.telnotix.phone.flutter.adapter.LiveGoodsAdapter;
import com.telnotix.phone.flutter.base.BaseFragment;
import com.telnotix.phone.flutter.bean.base.ParamsBuilder;
import com.telnotix.phone.flutter.bean.live.LiveGoods;
import com.telnotix.phone.flutter.callback.GoodsChooseListener;
import com.telnotix.phone.flutter.utils.AppLog;
import com.telnotix.phone.flutter.utils.GridSpacingItemDecoration;
import com.telnotix.phone.flutter.utils.ResponseCallback;
import com.telnotix.phone.flutter.utils.ScreenUtils;
import com.telnotix.phone.flutter.view.LoadRelativeLayout;
import com.telnotix.phone.flutter.viewmodel.LiveGoodsViewModel;
import com.chad.library.a.a.f_2;
import com.example.amd_phone_flutter.databinding.LayoutRefreshRvBinding;

public class LiveShopsChooseFragment extends BaseFragment<LiveGoodsViewModel, LayoutRefreshRvBinding> {

    GridLayoutManager layoutManager;
    GoodsChooseListener chooseListener;
    LiveGoodsAdapter goodsAdapter;
    /**
     * Mirrors the choose-all state; a single tap while it is true turns it off and reports that to
     * chooseListener.
     */
    boolean chooseAll = false;
    String typeId, storeId, roomId;
    ChooseChangedReceiver chooseReceiver;
    /**
     * Page to request next; 1 means a fresh list, which also turns on the refresh spinner in
     * loadGoods.
     */
    int pageNum = 1;
    String keyword = "";
    String orderByCondition;
    int orderByAds;

    boolean hasMore = true;
    boolean isLoading = false;

    boolean isRefreshing = false;
    private boolean hasLoaded = false;

    public static LiveShopsChooseFragment newInstance(String roomId, String typeId, String storeId) {
        LiveShopsChooseFragment fragment = new LiveShopsChooseFragment();
        Bundle bundle = new Bundle();
        // Keys k1, k2 and k3 hold typeId, storeId and roomId, matching the reads in initView.
        bundle.putString("k1", typeId);
        bundle.putString("k2", storeId);
        bundle.putString("k3", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_rv;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the receiver through the same b_2 call chain used to register it in initView;
        // clearing the field makes a second call do nothing.
        if (chooseReceiver != null) {
            b_2.a(getContext()).a(chooseReceiver);
            chooseReceiver = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads on becoming visible only once hasLoaded is true, so the first load comes from
        // initView.
        if (isVisibleToUser && hasLoaded) {
            loadGoods();
        }
    }

    @Override
    public void initView() {
        chooseReceiver = new ChooseChangedReceiver();

        // Both actions this class sends are registered, so each instance also hears its own
        // messages and filters them in onReceive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ChooseChangedReceiver.ALL");
        intentFilter.addAction("ChooseChangedReceiver.SING");
        b_2.a(getContext()).a(chooseReceiver, intentFilter);

        typeId = getArguments().getString("k1");
        storeId = getArguments().getString("k2");
        roomId = getArguments().getString("k3");

        logDebug("typeID:" + typeId + " storeId:" + storeId + " roomID:" + roomId);

        initRecyclerView();
        loadGoods();
    }

    public boolean isChooseAll() {
        return chooseAll;
    }

    /**
     * Restarts from page 1 and shows the LOADING state; isRefreshing marks this as a refresh
     * rather than a load of the next page.
     */
    public void refreshGoods() {
        binding.loadLayout.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        pageNum = 1;
        isRefreshing = true;
        loadGoods();
    }

    public class ChooseChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            logDebug("Action:" + intent.getAction());
            // k1 is the sender's typeId; a message whose k1 equals this instance's typeId came
            // from this instance or one showing the same category, and is ignored.
            String sendTypeID = intent.getStringExtra("k1");

            logDebug("sendTypeID:" + sendTypeID + " typeID:" + typeId);

            //不响应自己发出的消息
            if (sendTypeID.equals(typeId)) {
                logDebug(" return sendTypeID:" + sendTypeID + " typeID:" + typeId);
                return;
            }

            //全选
            if (intent.getAction() == "ChooseChangedReceiver.ALL") {

                // Each loaded item's state is taken from chooseListener, not from the intent, and
                // only items whose state differs are redrawn.
                if (goodsAdapter == null || goodsAdapter.a() == null) {
                    return;
                }
                for (int index = 0, size = goodsAdapter.a().size(); index < size; index++) {
                    LiveGoods goods = (LiveGoods) goodsAdapter.a().get(index);
                    boolean isSel = chooseListener.isSelected(goods.getId());
                    if (isSel != goods.isSelected()) {
                        goods.setSelected(isSel);
                        goodsAdapter.notifyItemChanged(index);
                    }
                    logDebug(" findIndex:" + index + " goodsID:" + goods.getId() + " name :" + goods.getName() + "  no reflashUI set selected:");
                }

                //单选
            } else if (intent.getAction() == "ChooseChangedReceiver.SING") {

                if (goodsAdapter == null || goodsAdapter.a() == null) {
                    return;
                }
                // k2 to k4 hold the goods ID, its new selected state and its category, as written
                // by broadcastGoodsSelection.
                String sendGoodsID = intent.getStringExtra("k2");
                boolean sendIsSelected = intent.getBooleanExtra("k3", false);
                String sendGoodsTypeID = intent.getStringExtra("k4");

                // 其它特有分类发出的商品不处理
                if (!sendTypeID.equals("") && !sendGoodsTypeID.equals(typeId) && !typeId.equals("")) {
                    logDebug("  特有分类  发出来的  其它特有类收到 same type:" + typeId + " sendGoodsTypeID:" + sendGoodsTypeID);
                    return;
                }

                int fPos = layoutManager.G();
                int lPos = layoutManager.H();

                logDebug("all count:" + goodsAdapter.a().size() + " fPos:" + fPos + " lPos:" + lPos);
                logDebug("sendTypeID:" + sendTypeID + " sendGoodsID:" + sendGoodsID + " sendIsSelected:" + sendIsSelected);

                int findIndex = -1;


                // The range fPos..lPos is searched first, starting no lower than 0 and stopping at
                // the end of the list.
                for (int index = Math.max(fPos, 0); index <= lPos; index++) {

                    if (index >= goodsAdapter.a().size()) {
                        break;
                    }

                    LiveGoods goods = (LiveGoods) goodsAdapter.a().get(index);

                    logDebug(" goods.getId():" + goods.getId() + " sendGoodsID:" + sendGoodsID + " goods.isSelected():" + goods.isSelected());

                    if (goods.getId().equals(sendGoodsID)) {
                        findIndex = index;
                        break;
                    }
                }
                logDebug(" findIndex:" + findIndex);

                if (findIndex != -1) {
                    LiveGoods goods = (LiveGoods) goodsAdapter.a().get(findIndex);

                    // The item is toggled only when its state differs, so a repeated message
                    // cannot flip it back.
                    if (goods.isSelected() != sendIsSelected) {
                        goods.switchSel();
                        goodsAdapter.notifyItemChanged(findIndex);
                        logDebug(" findIndex:" + findIndex + " set selected:" + sendIsSelected);
                    }
                    return;
                }

                //补充从其他分类刷新商品的情况
                for (int index = 0, size = goodsAdapter.a().size(); index < size; index++) {
                    // Skips fPos..lPos, already searched: with fPos 3, lPos 8 and twelve items,
                    // indexes 0 to 2 are checked, index becomes 8, and the loop resumes at 9
                    // through 11.
                    if (index == fPos) {
                        // 跳过可见区域，下一轮从 lPos + 1 开始
                        index = lPos;
                        continue;
                    }
                    LiveGoods goods = (LiveGoods) goodsAdapter.a().get(index);

                    if (goods.getId().equals(sendGoodsID)) {
                        // Only the data changes here, with no notifyItemChanged, and the scan
                        // stops at the first match.
                        goods.setSelected(sendIsSelected);
                        logDebug(" findIndex:" + index + " no reflashUI set selected:" + sendIsSelected);
                        return;
                    }
                }
            }

        }
    }

    private void selectAllGoods() {
        // fPos and lPos are only logged; every loaded item is updated regardless of position.
        int fPos = layoutManager.G();
        int lPos = layoutManager.H();

        logDebug("isChooseAll :" + chooseAll);
        logDebug("sendTypeID: fPos" + fPos + " lPos:" + lPos);

        for (int i = 0; i < goodsAdapter.a().size(); i++) {
            LiveGoods goods = (LiveGoods) goodsAdapter.a().get(i);

            goods.setSelected(chooseAll);
            // chooseListener hears about each item, and after the broadcast once more through
            // onSelectionChanged.
            chooseListener.onGoodsChanged(goods);
        }
        goodsAdapter.notifyDataSetChanged();
        broadcastChooseAll(chooseAll);
        chooseListener.onSelectionChanged();
    }

    private void broadcastChooseAll(boolean isSelected) {
        Intent intent = new Intent("ChooseChangedReceiver.ALL");
        intent.putExtra("k1", typeId);
        // k2 carries the new state, but receivers take each item's state from chooseListener
        // instead.
        intent.putExtra("k2", isSelected);

        b_2.a(getContext()).a(intent);
    }

    /**
     * 商品单选广播
     * 发送数据
     */
    private void broadcastGoodsSelection(LiveGoods goods) {

        Intent intent = new Intent("ChooseChangedReceiver.SING");
        // The sender's own receiver drops this message because k1 equals its typeId.
        intent.putExtra("k1", typeId);
        intent.putExtra("k2", goods.getId());
        intent.putExtra("k3", goods.isSelected());
        intent.putExtra("k4", goods.getCatId());
        b_2.a(getContext()).a(intent);
    }

    public void setChooseAll(boolean chooseAll) {
        this.chooseAll = chooseAll;
        logDebug("setChooseAll :" + this.chooseAll);

        this.selectAllGoods();
    }

    public void setChooseListener(GoodsChooseListener listener) {
        this.chooseListener = listener;
    }

    public void setOrderByCondition(String orderByCondition, int orderByAds) {
        this.orderByCondition = orderByCondition;
        this.orderByAds = orderByAds;
        AppLog.log("LiveShopsChooseFragmentorderByCondi: " + orderByCondition + " orderByAds:" + orderByAds);

    }

    private void loadGoods() {

        if (pageNum == 1) {
            // Only the first page turns on the refresh spinner; later pages are requested by the
            // adapter's load-more callback.
            binding.refreshLayout.setRefreshing(true);
        }

        // The response goes to GoodsListCallback, which is given this fragment.
        ResponseCallback viewCallBack = new GoodsListCallback(this, getContext());

        ((LiveGoodsViewModel) viewModel).getGoodsList(pageNum, roomId
                , typeId, orderByCondition, orderByAds, storeId
                , ParamsBuilder.build().isShowDialog(true))
                .a(this, (resource) -> resource.handler(viewCallBack));
    }

    private void initRecyclerView() {
        binding.refreshLayout.setOnRefreshListener(() -> refreshGoods());

        layoutManager = new GridLayoutManager(getContext(), 3);
        binding.recyclerView.setLayoutManager(layoutManager);

        goodsAdapter = new LiveGoodsAdapter(getContext(), null);
        final float itemWidth = getResources().getDimensionPixelSize(R.dimen.choose_good_width);
        // Spacing splits the width left by three items over four gaps: a 1080-pixel screen with
        // 300-pixel items gives (1080 - 900) / 4 = 45 pixels.
        int spacing = (int) ((ScreenUtils.getScreenWidth() - itemWidth * 3.0F) / 4.0F);
        binding.recyclerView.a(new GridSpacingItemDecoration(3, spacing, true));

        goodsAdapter.a(binding.recyclerView);
        goodsAdapter.a((f_2.OnItemClickListener) (adapter, view, position) -> {

            LiveGoods goods = goodsAdapter.b(position);

            // The item is toggled and redrawn first, then chooseListener is told, then sibling
            // instances get the new state.
            goods.switchSel();
            goodsAdapter.notifyItemChanged(position);
            chooseListener.onGoodsChanged(goods);
            chooseListener.onSelectionChanged();

            // 单选发送
            broadcastGoodsSelection(goods);

            //修改商品 是否  全选   按钮状态的地方
            if (isChooseAll()) {
                // Runs only while chooseAll is true, so it always sets it to false.
                chooseAll = !chooseAll;
                chooseListener.onChooseAllChanged(chooseAll);
            }
        });

        goodsAdapter.a(() -> {

            // isRefreshing is cleared so this next-page load is told apart from a pull-to-refresh
            // started by refreshGoods.
            pageNum++;
            isRefreshing = false;
            loadGoods();
        }, binding.recyclerView);


    }


    private void logDebug(String msg) {
        AppLog.log("LiveShopsChooseFragment:" + typeId + " ==>" + msg);
    }


}
