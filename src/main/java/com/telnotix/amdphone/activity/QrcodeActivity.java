/*
 * Displays a payment QR code for the amount carried in the "payInfo" extra. For the "WXP" and
 * "ALP" pay types, QrcodeVM fetches the code's content, which arrives through setQrcodeUrl. Any
 * other type builds a link locally, passes it straight to setQrcodeUrl, and lets the user
 * long-press to save the image. Once a code is drawn, setQrcodeUrl calls getResultData on the VM.
 * The VM answers through goSuccess or payTimeOut, and each of these opens PayResultActivity and
 * closes this screen.
 */
package com.telnotix.amdphone.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.PayRequestBean;
import com.telnotix.amdphone.bean.StoreGoPayBean;
import com.telnotix.amdphone.databinding.ActivityQrcodeBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.utils.ZXingUtils;
import com.telnotix.amdphone.viewbase.QrcodeView;
import com.telnotix.amdphone.viewmodel.QrcodeVM;

import java.util.List;

public class QrcodeActivity extends BaseActivity implements QrcodeView {
    private ActivityQrcodeBinding mBinding;
    private QrcodeVM qrcodeVM;
    private String mPayType;
    private String forPayAmountDue;
    private String employeeId;
    private String storeId;
    private boolean isStorePay;
    private List<StoreGoPayBean> goodsList;
    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_qrcode);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("支付");

        Intent intent = getIntent();
        employeeId = intent.getStringExtra("employeeId");
        // Read from shared preferences with an empty default and used only in the locally built
        // link; VM requests use getStoreId() instead.
        storeId = sharedPreferences.getString("storeId", "");
        isStorePay = intent.getBooleanExtra("isStorePay", false);
        goodsList = (List<StoreGoPayBean>) getIntent().getSerializableExtra("goodsList");
        // The bean is used right away, so the caller must supply the "payInfo" extra.
        PayRequestBean bean = (PayRequestBean) intent.getSerializableExtra("payInfo");

        mPayType = bean.getPayType();

        // If formatting throws, the amount becomes an empty string, which leaves the price text
        // and any "&money=" value empty.
        try {
            forPayAmountDue = CommonUtils.prizeFormat(bean.getPayAmountDue());
        }catch (Exception e){
            Log.e("qrcodeActivity",e.toString());
            forPayAmountDue = "";
        }
        mBinding.txtPrice.setText(forPayAmountDue);
        mBinding.txtQrcodeShop.setText("收款商户：" + sharedPreferences.getString("storeName", ""));

        qrcodeVM = new QrcodeVM(this, sharedPreferences);
        //如果是微信支付
        if ("WXP".equals(bean.getPayType())) {
            mBinding.llyQrcodeIcon.setVisibility(View.VISIBLE);
            mBinding.llyQrcodeIcon.setImageResource(R.drawable.qrcode_wx_icon);
            mBinding.tvDescription.setText("让顾客扫一扫，向我付款");
            mBinding.txtQrcodeName.setVisibility(View.VISIBLE);
            mBinding.txtPrice.setVisibility(View.VISIBLE);
            mBinding.btnQrcodeBill.setVisibility(View.GONE);

            if(isStorePay){
                // For store payments, the displayed amount is recomputed from payAmountDue before
                // the request is made.
                double payAmountDue = bean.getPayAmountDue();
                forPayAmountDue = CommonUtils.prizeFormat(payAmountDue);
                mBinding.txtPrice.setText(forPayAmountDue);

                // Sends payAmount as text when it is nonzero; otherwise sends the formatted amount
                // due. For example, a payAmount of 12.5 is sent as "12.5" through String.valueOf.
                qrcodeVM.getQrcodeUrl(getStoreId(), bean.getPayAmount() == 0 ? forPayAmountDue : String.valueOf(bean.getPayAmount()), getSupplierId(), "WXP",bean,goodsList,employeeId,getToken(),getOnlinePosSn());
            }else {
                qrcodeVM.getQrcodeUrl(getStoreId(), bean.getPayAmount() == 0 ? forPayAmountDue : String.valueOf(bean.getPayAmount()), getSupplierId(), "WXP",bean,goodsList,employeeId,getToken(),getOnlinePosSn());
            }
        } else if ("ALP".equalsIgnoreCase(mPayType)) {
            //如果是支付宝支付
            mBinding.llyQrcodeIcon.setVisibility(View.VISIBLE);
            // Follows the same steps as the "WXP" branch, with a different icon and pay-type code.
            mBinding.llyQrcodeIcon.setImageResource(R.drawable.qrcode_al_icon);
            mBinding.tvDescription.setText("让顾客扫一扫，向我付款");
            mBinding.txtQrcodeName.setVisibility(View.VISIBLE);
            mBinding.txtPrice.setVisibility(View.VISIBLE);
            mBinding.btnQrcodeBill.setVisibility(View.GONE);

            if(isStorePay){
                double payAmountDue = bean.getPayAmountDue();
                forPayAmountDue = CommonUtils.prizeFormat(payAmountDue);
                mBinding.txtPrice.setText(forPayAmountDue);

                qrcodeVM.getQrcodeUrl(getStoreId(), bean.getPayAmount() == 0 ? forPayAmountDue : String.valueOf(bean.getPayAmount()), getSupplierId(),  "ALP",bean,goodsList,employeeId,getToken(),getOnlinePosSn());
            }else {
                qrcodeVM.getQrcodeUrl(getStoreId(), bean.getPayAmount() == 0 ? forPayAmountDue : String.valueOf(bean.getPayAmount()), getSupplierId(),  "ALP",bean,goodsList,employeeId,getToken(),getOnlinePosSn());
            }
        } else {
            mBinding.tvDescription.setText("长按保存收款二维码");
            mBinding.llyQrcodeIcon.setVisibility(View.GONE);
            mBinding.txtQrcodeName.setVisibility(View.GONE);
            mBinding.txtPrice.setVisibility(View.GONE);
            mBinding.btnQrcodeBill.setVisibility(View.VISIBLE);

            mBinding.ivQrcode.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The drawing cache provides a bitmap of what the view currently shows.
                    // insertImage returns null when saving fails, and the cache is turned off
                    // afterwards so the next save takes a fresh snapshot.
                    mBinding.ivQrcode.setDrawingCacheEnabled(true);
                    Bitmap bitmap = mBinding.ivQrcode.getDrawingCache();
                    String savedUrl = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "", "");
                    if (savedUrl != null) {
                        CommonUtils.showToast(QrcodeActivity.this, "保存二维码成功");
                    } else {
                        CommonUtils.showToast(QrcodeActivity.this, "保存二维码失败");
                    }
                    mBinding.ivQrcode.setDrawingCacheEnabled(false);
                    // Returning false leaves the long press unconsumed, so other handlers on the
                    // view still receive it.
                    return false;
                }
            });

            final String qrcodeUrl = "http://mall.shop.example/qrcodePayment/" + getSupplierId() + "/" + storeId + "?isDeskCard=1&platForm=APP";
            final String qrJCode;

            // The "static" type gives a link without an amount; every other type reaching this
            // branch appends the formatted amount as "&money=".
            if("static".equals(mPayType)){
                qrJCode = "http://mall.shop.example/qrcodePayment/" + getSupplierId() + "/" + storeId + "?isDeskCard=1&platForm=APP";
            }else {
                qrJCode = "http://mall.shop.example/qrcodePayment/" + getSupplierId() + "/" + storeId + "?isDeskCard=1&platForm=APP"+"&money="+forPayAmountDue;
            }
            // Passes result code 1 directly, so the local path shares the drawing and result
            // request with the VM path.
            setQrcodeUrl(1, qrJCode);
        }
    }

    @OnClick({R.id.btn_qrcode_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_qrcode_bill:
                startActivity(BookActivity.class, false);
                break;
            default:
                break;
        }
    }


    @Override
    public void setQrcodeUrl(final int resultType, final String qrcodeUrl) {
        if (resultType == 1) {
            // Drawing is posted to the view's message queue and runs on the UI thread. The code is
            // rendered as a 200dp by 200dp bitmap.
            mBinding.ivQrcode.post(new Runnable() {
                @Override
                public void run() {
                    int Width = DisplayUtils.dip2px(200);
                    int Height = DisplayUtils.dip2px(200);
                    Bitmap bitmap = ZXingUtils.createQRImage(qrcodeUrl, Width, Height);

                    mBinding.ivQrcode.setImageBitmap(bitmap);
                    mBinding.pbLoading.setVisibility(View.GONE);
                    // The payment result is requested only after the code has been shown.
                    qrcodeVM.getResultData();
                }
            });
        } else {
            // Any result other than 1 closes the screen without showing a code.
            finish();
        }

    }

    @Override
    public void payTimeOut() {
        CommonUtils.showToast(this,"支付超时,请重新支付");
        Intent intent=new Intent(this,PayResultActivity.class);
        // The result screen receives the formatted amount, the store-pay flag and result false;
        // finishing here takes this screen off the back stack.
        intent.putExtra("payAmountDue",forPayAmountDue);
        intent.putExtra("isStorePay",isStorePay);
        intent.putExtra("result",false);
        startActivity(intent);
        finish();
    }

    @Override
    public void goSuccess() {
        Intent intent=new Intent(this,PayResultActivity.class);
        intent.putExtra("payAmountDue",forPayAmountDue);
        intent.putExtra("isStorePay",isStorePay);
        intent.putExtra("result",true);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        // The VM is notified before the superclass teardown runs.
        qrcodeVM.setDestory();
        super.onDestroy();
    }
}
