/*
 * Shows one third-party goods item with its spec list so it can be listed in, or edited for, the
 * user's own store, and submits the result. launch passes the item and an edit flag as extras.
 * initData reads them and asks GoodsThirdDetailVM for the detail, which answers in getDataResult;
 * that fills the spec adapter, takes a category id from the data and decides whether the submit
 * button shows. The category picker is a bottom popup whose category tree loads lazily through
 * getCatTypeInfo. getCatTypeInfoResult and selectType keep mCatId and the tree's selection flags
 * in step through setTypeSelected. Submitting needs at least one spec priced above zero and a
 * chosen category, then calls add or update; AddResult posts EventGoodsThird and closes the screen
 * on success.
 */
package com.telnotix.amdphone.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.AddGoodsTypeWindowAdapter;
import com.telnotix.amdphone.adapter.goods.GoodsDetailAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.base.Constants;
import com.telnotix.amdphone.bean.GoodsWindowTypeBean;
import com.telnotix.amdphone.bean.goods.ThirdGoodsDetail;
import com.telnotix.amdphone.bean.goods.ThirdGoodsInfo;
import com.telnotix.amdphone.databinding.ActivityOtherMarketGoodDetailBinding;
import com.telnotix.amdphone.databinding.AddGoodsTypeWindowBinding;
import com.telnotix.amdphone.eventbus.EventGoodsThird;
import com.telnotix.amdphone.listener.SelectWindowTypeListener;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.GlideUtils;
import com.telnotix.amdphone.utils.PopupUtils;
import com.telnotix.amdphone.utils.SpannableUtils;
import com.telnotix.amdphone.viewbase.goods.GoodsThirdDetailView;
import com.telnotix.amdphone.viewmodel.goods.GoodsThirdDetailVM;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddGoodsThirdDetailActivity extends BaseActivity implements GoodsThirdDetailView, SelectWindowTypeListener {


    private ActivityOtherMarketGoodDetailBinding mBinding;
    GoodsThirdDetailVM vm;
    ThirdGoodsInfo info;

    GoodsDetailAdapter adapter;
    boolean isEdit;

    /**
     * Opens the screen in add mode.
     */
    public static void launch(Context cnt, ThirdGoodsInfo info) {
        launch(cnt, info, false);
    }

    /**
     * The extra keys "I_K_1" and "I_K_2" must match the ones read back in initData.
     */
    public static void launch(Context cnt, ThirdGoodsInfo info, boolean isEdit) {
        Intent intent = new Intent(cnt, AddGoodsThirdDetailActivity.class);
        intent.putExtra("I_K_1", info);
        intent.putExtra("I_K_2", isEdit);
        cnt.startActivity(intent);
    }

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_other_market_good_detail);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("上架商品");
        info = (ThirdGoodsInfo) getIntent().getSerializableExtra("I_K_1");
        isEdit = getIntent().getBooleanExtra("I_K_2", false);
        if (info == null) {
            showToast("商品数据为空");
            return;
        }
        // In add mode the header is drawn at once from the launched item; in edit mode it waits
        // until getDataResult replaces info with the fetched detail.
        if (!isEdit) {
            initHeader();
        } else {
            mBinding.btn.setText("保存");
        }
        vm = new GoodsThirdDetailVM(this, isEdit);
        vm.getDetail(info.getId(), getToken());

        // The adapter starts empty and getDataResult swaps in the fetched specs with setNewData.
        List<ThirdGoodsDetail> list = new ArrayList<>();
        adapter = new GoodsDetailAdapter(list, isEdit);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        mBinding.rv.setLayoutManager(linearLayout);
        mBinding.rv.setAdapter(adapter);
        // The button stays hidden until the detail arrives and getDataResult decides its
        // visibility.
        mBinding.btn.setVisibility(View.GONE);
    }

    /**
     * Falls back to the built-in placeholder drawable when the item has no image string.
     */
    private void initHeader() {
        if (!CommonUtils.isStrEmpty(info.getGoodsImg()))
            GlideUtils.loadImage(mContext, info.getGoodsImg(), mBinding.headerImg);
        else
            mBinding.headerImg.setImageResource(R.drawable.shop_detail_pic_icon);
        mBinding.headerCost.setText("成本：" + Constants.MONDY + info.getCosetPriceSection());
        mBinding.headerName.setText(info.getGoodsName());
        mBinding.headerProfit.setText(SpannableUtils.getRed(5, "预计利润：" + Constants.MONDY + info.getProfit()));
    }

    @OnClick({R.id.btn, R.id.item_shop_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Looks for the first spec priced above zero. With prices 0, 0 and 12.5 the loop
                // skips two items and sets isAdd at the third; zero or negative prices never
                // count.
                boolean isAdd = false;
                for (ThirdGoodsDetail item : adapter.getData()) {
                    if (item.getPrice().compareTo(BigDecimal.ZERO) <= 0) {
                        continue;
                    }
                    isAdd = true;
                    break;
                }
                if (!isAdd) {
                    showToast("至少为商品的一款规格设置价格。");
                    return;
                }

                // mCatId comes either from the detail through vm.getCatId or from the picker
                // through selectType.
                if (TextUtils.isEmpty(mCatId)) {
                    showToast("请选择商品分类");
                    return;
                }
                // The progress dialog is dismissed in AddResult.
                showProgress(null);
                if (isEdit) {
                    vm.updateStoreFromThird(info.getId(), adapter.getData(), mCatId, getToken());
                } else {
                    vm.addStoreFromThird(info.getId(), adapter.getData(), mCatId, getToken());
                }
                break;
            case R.id.item_shop_type://选择类型
                initTypePopupWindow();
                break;
        }
    }

    /**
     * Only result code 1 is handled; any other code leaves the list empty and the button hidden.
     */
    @Override
    public void getDataResult(int re, ThirdGoodsInfo info) {
        switch (re) {
            case 1:
                List<ThirdGoodsDetail> data = info.getResGoodsNormDetailPriceList();
                // With an empty spec list no category is read and the button stays hidden.
                if (data.size() > 0) {
                    mCatId = vm.getCatId(data);
                    if (!TextUtils.isEmpty(mCatId)) {
                        // The category row is clickable only in edit mode, so in add mode the
                        // category taken from the detail cannot be changed.
                        mBinding.itemShopType.setEnabled(isEdit);
                        // If the tree is not loaded yet, it is requested and getCatTypeInfoResult
                        // shows the name later; otherwise the name is set now.
                        if (mTypeList == null) {
                            vm.getCatTypeInfo(getStoreId(), getToken());
                        } else {
                            String catName = setTypeSelected(mCatId);
                            mBinding.itemShopType.setText(catName);
                        }
                    }
                    adapter.setNewData(data);
                    // Edit mode always shows the button; add mode shows it only when vm.hasAddItem
                    // accepts the data.
                    mBinding.btn.setVisibility(isEdit || vm.hasAddItem(data) ? View.VISIBLE : View.GONE);
                }
                // In edit mode the fetched item replaces the launched one before the header is
                // drawn.
                if (isEdit) {
                    this.info = info;
                    initHeader();
                }
                break;
        }
    }

    /**
     * The dialog is dismissed for every result code, but only code 1 finishes the screen.
     */
    @Override
    public void AddResult(int re, String msg) {
        dismissDialog();
        switch (re) {
            case 1:
                showToast(msg);
                // Posts an event so that subscribers elsewhere can react to the change.
                EventBus.getDefault().post(new EventGoodsThird());
                finish();
                break;
        }
    }

    /**
     * The popup and its binding are created on first opening and reused afterwards.
     */
    PopupWindow mTypeWindow = null;
    AddGoodsTypeWindowBinding mWindowTypeBinding = null;
    /**
     * Stays null until the first category load succeeds; getDataResult and initTypePopupWindow
     * both check it before requesting again.
     */
    private ArrayList<GoodsWindowTypeBean> mTypeList;
    AddGoodsTypeWindowAdapter mAdapter;

    private void initTypePopupWindow() {
        if (mTypeWindow == null) {
            mWindowTypeBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.add_goods_type_window, null, false);
            mTypeWindow = PopupUtils.superPopup(this, mWindowTypeBinding.getRoot(), PopupUtils.POPUP_NOANIM, true, false);
            mTypeWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mTypeWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The adapter starts with the current list, which may still be null. getCatTypeInfoResult
        // fills it through setNewData.
        if (mTypeList == null) {
            vm.getCatTypeInfo(getStoreId(), getToken());
        }
        // The adapter is built once; later loads reach it through setNewData in
        // getCatTypeInfoResult.
        if (mAdapter == null) {
            mWindowTypeBinding.recyclerAddGoodsType.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new AddGoodsTypeWindowAdapter(this, mTypeList, this);
            mWindowTypeBinding.recyclerAddGoodsType.setAdapter(mAdapter);
        }

        mTypeWindow.showAtLocation(mBinding.rlMain, Gravity.BOTTOM, 0, 0);
        PopupUtils.activityAlpha(this, true);
    }

    /**
     * Id of the chosen category; while it is empty the submit click stops with a toast.
     */
    String mCatId;

    @Override
    public void getCatTypeInfoResult(int re, List<GoodsWindowTypeBean> data) {
        if (re == 1) {
            // data must be an ArrayList, or this cast throws ClassCastException.
            mTypeList = (ArrayList<GoodsWindowTypeBean>) data;

            // When the detail already supplied a category id, it is flagged in the fresh tree and
            // its name shown.
            if (!TextUtils.isEmpty(mCatId)) {
                String catName = setTypeSelected(mCatId);
                mBinding.itemShopType.setText(catName);
            }
            if (mAdapter != null) {
                mAdapter.setNewData((ArrayList<GoodsWindowTypeBean>) data);
            }
        }
    }

    /**
     * Called by the window adapter on a tap; it closes the popup, stores the id and reflags the
     * tree so the next opening highlights the choice.
     */
    @Override
    public void selectType(String catName, String catId) {
        mTypeWindow.dismiss();
        mBinding.itemShopType.setText(catName);
        mCatId = catId;
        setTypeSelected(catId);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Walks the categories and goes into the resGoodsCatVos children when there are any. The match
     * is flagged and its name returned. All other entries are cleared.
     * Returns "" when nothing matches. mTypeList must already be
     * loaded.
     */
    private String setTypeSelected(String catId) {
        GoodsWindowTypeBean bean;
        GoodsWindowTypeBean itemBean;
        String catName = "";
        for (int i = 0; i < mTypeList.size(); i++) {
            bean = mTypeList.get(i);
            // Only one level of children is checked, and a parent that has children is never
            // flagged itself. For catId "b2" under a parent holding "b1" and "b2", b1 is cleared,
            // b2 is flagged and the parent's flag is left as it was.
            if (bean.resGoodsCatVos != null && bean.resGoodsCatVos.size() > 0) {
                for (int j = 0; j < bean.resGoodsCatVos.size(); j++) {
                    itemBean = bean.resGoodsCatVos.get(j);
                    // equals is called on each entry's id, so ids must be non-null. If several
                    // entries match, all are flagged and the last one's name is returned.
                    if (itemBean.id.equals(catId)) {
                        itemBean.isSelect = true;
                        catName = itemBean.catName;
                    } else {
                        itemBean.isSelect = false;
                    }
                }
            } else {
                if (bean.id.equals(catId)) {
                    bean.isSelect = true;
                    catName = bean.catName;
                } else {
                    bean.isSelect = false;
                }
            }
        }
        return catName;
    }
}
