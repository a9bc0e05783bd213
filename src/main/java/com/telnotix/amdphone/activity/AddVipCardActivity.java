/*
 * Form for creating a membership card from a name, discount, recharge and payment text plus a
 * background colour picked from a fixed palette. initData builds the palette list with its first
 * colour selected, and cardBackground starts at that same colour. The colour popup shows the
 * palette in a six-column grid; tapping an item moves the single selection and updates
 * cardBackground, and the confirm button closes the popup and paints the preview. Save sends the
 * colour and the four field texts to AddVipCardVM; addVipCardResult reports success with RESULT_OK
 * and finishes.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.AddVipCardAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.AddCardBackgroundItem;
import com.telnotix.amdphone.databinding.AddVipCardActivityBinding;
import com.telnotix.amdphone.databinding.AddVipCardWindowBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.PopupUtils;
import com.telnotix.amdphone.viewbase.AddVipCardView;
import com.telnotix.amdphone.viewmodel.AddVipCardVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class AddVipCardActivity extends BaseActivity implements AddVipCardView, View.OnClickListener {
    private AddVipCardActivityBinding mBinding;//布局
    private PopupWindow mPayWindow;//选择卡片背景的PopupWindow
    private AddVipCardWindowBinding mWindowBinding;//选择卡片背景的布局
    private AddVipCardVM addVipCardVM;
    private String cardId;
    private ArrayList<AddCardBackgroundItem> cardBackgroundList;
    /**
     * Hex colour currently chosen; it is sent on save and parsed by Color.parseColor when the
     * popup is confirmed.
     */
    private String cardBackground;
    /**
     * Index 0 is preselected in initCardBackgroundList and equals the default set in initData.
     */
    private String[] colorNums = new String[]{"#22b229", "#2c9f67", "#509FC9", "#5885cf", "#9062c0",
            "#d09a45", "#cf3e36", "#d1524a", "#dd6549", "#F5A623", "#ee903c",
            "#e4b138"};

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.add_vip_card_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("添加会员卡");
        addVipCardVM = new AddVipCardVM(this);
        cardId = getIntent().getStringExtra("cardId");
        initCardBackgroundList();
        // The default matches colorNums[0], so saving without opening the popup uses the colour
        // shown as selected.
        cardBackground = "#22b229";
    }

    @OnClick({R.id.rly_add_card_background, R.id.btn_add_card_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rly_add_card_background:
                initPopupWindow();
                break;
            case R.id.btn_add_card_save:
                // The field texts go to the VM as typed, with no checks here; the dialog is
                // dismissed in addVipCardResult.
                showProgress("保存中");
                addVipCardVM.addVipCard(cardBackground, mBinding.edtAddCardName.getText().toString(),
                        mBinding.edtAddCardDiscount.getText().toString(),
                        mBinding.edtAddCardRecharge.getText().toString(),
                        mBinding.edtAddCardPayment.getText().toString(), getToken());
                break;
        }
    }


    private void initPopupWindow() {
        // Only the window is reused. The click listener, grid layout and a new adapter over
        // cardBackgroundList are set again on each opening.
        if (mPayWindow == null) {
            mWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.add_vip_card_window, null, false);
            mPayWindow = PopupUtils.superPopup(this, mWindowBinding.getRoot(), PopupUtils.POPUP_BOTTOM, true, false);
            mPayWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPayWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mWindowBinding.btnAddCardWindowSure.setOnClickListener(this);
        mWindowBinding.recyclerAddCard.setLayoutManager(new GridLayoutManager(this, 6));
        final AddVipCardAdapter adapter = new AddVipCardAdapter(this, cardBackgroundList);
        mWindowBinding.recyclerAddCard.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag, then flags the tapped item, so exactly one colour is marked.
                // cardBackground changes at once, but the preview is repainted only on confirm.
                AddCardBackgroundItem item = (AddCardBackgroundItem) adapter.getData().get(position);
                colorReSelector(adapter);
                item.isSelector = true;
                cardBackground = item.color;
                adapter.notifyDataSetChanged();
            }
        });
        mPayWindow.showAtLocation(mBinding.llyAddVipCardMain, Gravity.BOTTOM, 0, 0);
        PopupUtils.activityAlpha(this, true);
    }

    /**
     * Unflags every item the adapter holds and refreshes it.
     */
    private void colorReSelector(BaseQuickAdapter adapter) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            ((AddCardBackgroundItem) adapter.getData().get(i)).isSelector = false;
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Builds one item per colorNums entry in palette order, with only the first flagged.
     */
    public void initCardBackgroundList() {
        cardBackgroundList = new ArrayList<>();
        for (int i = 0; i < colorNums.length; i++) {
            AddCardBackgroundItem item = new AddCardBackgroundItem();
            if (i == 0) {
                item.isSelector = true;
            } else {
                item.isSelector = false;
            }
            item.color = colorNums[i];
            cardBackgroundList.add(item);
        }

    }

    /**
     * Only result 1 is acted on; the progress dialog is dismissed for any result.
     */
    @Override
    public void addVipCardResult(int resultId) {
        dismissDialog();
        if (resultId == 1) {
            CommonUtils.showToast(this, "保存成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Receives the confirm button inside the popup; initPopupWindow registers it as that button's
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_card_window_sure:
                if (mPayWindow != null) {
                    mPayWindow.dismiss();
                }
                // Every palette entry is in #RRGGBB form, which Color.parseColor accepts.
                mBinding.txtAddCardBackground.setBackgroundColor(Color.parseColor(cardBackground));
                break;
        }
    }
}
