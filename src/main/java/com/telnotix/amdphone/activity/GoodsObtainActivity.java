/*
 * Confirms a goods pickup for the current store from a code typed into the field or filled in by
 * the QR scanner. The OK button sends the field's text and the store id through GoodsObtainVM
 * while a progress dialog shows, and getGoodsObtainResult closes it and, on success, toasts and
 * clears the field. The QR icon opens CaptureActivity under request code 112, and onActivityResult
 * copies the scanned text into the field.
 */
package com.telnotix.amdphone.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.databinding.GoodsObtainActivityBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.zxing.android.CaptureActivity;
import com.telnotix.amdphone.viewbase.GoodsObtainView;
import com.telnotix.amdphone.viewmodel.GoodsObtainVM;

public class GoodsObtainActivity extends BaseActivity implements GoodsObtainView {

    private GoodsObtainActivityBinding mBinding;
    private GoodsObtainVM goodsObtainVM;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.goods_obtain_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("提货");
        goodsObtainVM = new GoodsObtainVM(this);
    }

    @OnClick({R.id.btn_goods_obtain_ok, R.id.img_obtain_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_goods_obtain_ok:
                showProgress(null);
                // The field's text is sent as typed, even when it is empty.
                goodsObtainVM.getGoodsObtainInfo(mBinding.edtGoodsObtain.getText().toString(), getStoreId());
                break;
            case R.id.img_obtain_qr_code:
                startActivityForResult(CaptureActivity.class, null, 112);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 112:
                // 10001: the scanner returned a code
                if (resultCode == 10001) {
                    String result = data.getStringExtra("result");
                    if (result != null) {
                        // The scan lands in the field with the cursor at its end; the user still
                        // has to press OK to submit it.
                        mBinding.edtGoodsObtain.setText(result);
                        mBinding.edtGoodsObtain.setSelection(mBinding.edtGoodsObtain.length());
                    } else {
                        // A null result returns before super.onActivityResult is called.
                        return;
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getGoodsObtainResult(int resultType) {
        // The progress dialog closes for every result; only a success gives feedback and clears
        // the field for the next code.
        dismissDialog();
        if (resultType == 1) {
            CommonUtils.showToast(this, "提货成功");
            mBinding.edtGoodsObtain.setText("");
        }
    }
}
