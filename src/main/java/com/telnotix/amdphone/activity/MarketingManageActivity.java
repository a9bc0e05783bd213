/*
 * Marketing management hub. On start it checks a fixed list of runtime permissions. Its tiles open
 * other marketing screens, show a not-yet-available toast, or open an employee login popup. The
 * login path runs through the view model: singleLogin reports to loginSuccess, which saves the
 * credentials and live token; initLive then asks for push stream info, and getLiveRoomInfoResult
 * stores socket data and opens the camera pusher screen. The popup and its fields are created once
 * and reused, while employeeName and employeePassword carry the typed values from the OK click to
 * loginSuccess.
 */
package com.telnotix.amdphone.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.live.CameraPusherActivity;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.LiveRoomInfo;
import com.telnotix.amdphone.databinding.MarketingManageActivityBinding;
import com.telnotix.amdphone.utils.AMDLoger;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.utils.PopupUtils;
import com.telnotix.amdphone.utils.SPUtils;
import com.telnotix.amdphone.viewbase.MarketingManageView;
import com.telnotix.amdphone.viewmodel.MarketingManageVM;
import com.google.gson.Gson;

//营销管理页面
public class MarketingManageActivity extends BaseActivity implements MarketingManageView{

    private MarketingManageActivityBinding mBinding;
    /**
     * Index into both permissionManifest and noPermissionTip, so the two arrays must keep the same
     * length and order. permissionCheck leaves it at the first permission not granted.
     */
    private int mNoPermissionIndex = 0;//权限提示对应的索引
    private int PERMISSION_REQUEST_CODE = 1;
    private String[] permissionManifest = {
            Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private int[] noPermissionTip = {
            R.string.no_camera_permission,
            R.string.no_record_bluetooth_permission,
            R.string.no_record_audio_permission,
            R.string.no_read_phone_state_permission,
            R.string.no_write_external_storage_permission,
            R.string.no_read_external_storage_permission,
    };

    private MarketingManageVM mMarketingManageVM;

    //登录提示弹窗
    PopupWindow loginWindow;
    private String employeeName;
    private String employeePassword;
    private EditText etName;
    private EditText etPwd;
    private TextView tvOk;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.marketing_manage_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("营销管理");

        mBinding.txtMarketingManageTitle.setText(getStoreName());

        mMarketingManageVM = new MarketingManageVM(this);

        // On Android 6 and later, the system dialog is requested for the whole list. On older
        // versions permissions are granted at install, so a missing one means the page shows the
        // tip for the first missing permission and closes.
        if (!permissionCheck()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, permissionManifest, PERMISSION_REQUEST_CODE);
            } else {
                showNoPermissionTip(getString(noPermissionTip[mNoPermissionIndex]));
                finish();
            }
        }
    }

    private boolean permissionCheck() {
        boolean checkResult = true;
        int checkResultTmp = 0;
        // The loop stops at the first permission not granted. If all six are granted, the index is
        // left at the last entry, 5.
        for (int i = 0; i < permissionManifest.length; i++) {
            String permission = permissionManifest[i];
            mNoPermissionIndex = i;
            checkResultTmp = PermissionChecker.checkSelfPermission(this, permission);
            if (checkResultTmp != PackageManager.PERMISSION_GRANTED) {
                checkResult = false;
                break;
            }
        }
        return checkResult;
    }

    private void showNoPermissionTip(String noPermissionTip) {
        Toast.makeText(this, noPermissionTip, Toast.LENGTH_LONG).show();
    }

    @OnClick({R.id.lly_marketing_card, R.id.lly_marketing_coupon, R.id.lly_marketing_coupon_pay,
            R.id.lly_marketing_coupon_all, R.id.lly_marketing_red_packets, R.id.lly_marketing_activities,
            R.id.lly_marketing_give, R.id.lly_marketing_commission, R.id.lly_marketing_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_marketing_card://会员卡充值
                startActivity(VipCardActivity.class, false);
                break;
            case R.id.lly_marketing_coupon://单券发行
                startActivity(CouponActivity.class, false);
                break;
            case R.id.lly_marketing_coupon_pay://付费领券
                startActivity(CouponPayActivity.class, false);
                break;
            case R.id.lly_marketing_activities://发放活动
                ActionActivity.launch(this);
                break;
            case R.id.lly_marketing_coupon_all://全店发券
            case R.id.lly_marketing_red_packets://发放红包
            case R.id.lly_marketing_give://会员赠送
            case R.id.lly_marketing_commission://佣金结算
                // These four tiles only show a not-yet-open toast.
                showToast("暂未开放");
                break;
            case R.id.lly_marketing_bank://主播信息
                showLoginPupop();
                break;
        }
    }

    private void showLoginPupop() {
        String employee = getEmployee();
        // The popup view and field references are built only on the first call and reused
        // afterwards. etName, etPwd and tvOk are therefore valid only after this block has run
        // once.
        if (loginWindow == null) {
            //一个自定义的布局，作为显示的内容
            View contentView = View.inflate(this, R.layout.login_store_item, null);
            etName = (EditText) ButterKnife.findById(contentView, R.id.et_name);
            etPwd = (EditText) ButterKnife.findById(contentView, R.id.et_pwd);
            tvOk = (TextView) ButterKnife.findById(contentView, R.id.tv_ok);
            TextView tv_cancel = (TextView) ButterKnife.findById(contentView, R.id.tv_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginWindow.dismiss();
                }
            });
            loginWindow = PopupUtils.superPopup(this, contentView, PopupUtils.POPUP_CENTER, false, false);
        }

        // The OK listener is set again on every call, replacing the previous one, and reads the
        // fields at click time.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                employeeName = etName.getText().toString();
                employeePassword = etPwd.getText().toString();

                // Both fields must be non-empty before a login request goes out. The store,
                // supplier and POS serial go with the credentials. The progress dialog stays until
                // getLiveRoomInfoResult or loginError dismisses it.
                if (!"".equals(employeeName) && !"".equals(employeePassword)) {
                    showProgress(null);
                    mMarketingManageVM.singleLogin(employeeName, employeePassword, getStoreId(), getSupplierId(), getOnlinePosSn());
                } else {
                    showToast("账号或密码不能为空");
                }
            }
        });

        // the saved value holds the password, so only its presence is logged
        AMDLoger.e("employee: " + (employee.length() > 0 ? "saved" : "empty"));
        if (employee.length() > 0) {
            // The saved value is name and password joined by an asterisk, as written in
            // loginSuccess; the asterisk is escaped because split takes a regex. Example:
            // "clerk*1234" gives ["clerk","1234"], while "clerk" alone gives one element and an
            // empty password field.
            String[] split = employee.split("\\*");
            etName.setText(split[0]);
            etName.setSelection(split[0].length());

            AMDLoger.e("employee: split.length " + split.length);
            etPwd.setText(split.length > 1 ? split[1] : "");
        } else {
            // With nothing saved, the name falls back to the live login name and the password
            // starts empty.
            etName.setText(getLiveLoginName());
            etPwd.setText("");
        }

        // Centred over the main layout and raised 100dp by the negative y offset.
        loginWindow.showAtLocation(mBinding.llyMain, Gravity.CENTER, 0, -DisplayUtils.dip2px(100));
        //设置背景透明度
        PopupUtils.activityAlpha(this, true);

        etName.setFocusable(true);
        etName.setFocusableInTouchMode(true);
        etName.requestFocus();
        // The keyboard is opened from a posted runnable, so it runs after the popup has been shown
        // and the field holds focus.
        etName.post(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showKeyboard(MarketingManageActivity.this, etName);
            }
        });
    }

    private void initLive() {
        // Uses the live token that loginSuccess stores just before this call; the reply arrives in
        // getLiveRoomInfoResult.
        mMarketingManageVM.pushStreamInfo(getLiveToken());
    }


    //获取推流地址回调
    @Override
    public void getLiveRoomInfoResult(int resultType, LiveRoomInfo info) {
        dismissDialog();
        if (1 == resultType) {
            // A success without a live room only dismisses the dialog; nothing else happens.
            if (info.data.liveRoom != null) {
                Toast.makeText(this, "获取推流地址成功", Toast.LENGTH_SHORT).show();

                // Socket info is saved as JSON under PushStreamInfo, and the room's shard address
                // under shardAddress. Without socket info, neither key is updated.
                if (info.data.webSocketInfo != null) {
                    SharedPreferences sp = SPUtils.getSharedPreferences(this);
                    sp.edit().putString("PushStreamInfo",
                            new Gson().toJson(info.data.webSocketInfo)).apply();

                    sp.edit().putString("shardAddress",
                            info.data.liveRoom.shardAddress).apply();
                }


                //跳转推流页面, 填充数据
                Intent intent = new Intent(this, CameraPusherActivity.class);
                // The pusher screen receives the push URL, the room number as K1 and the room id
                // as K2.
                intent.putExtra("pushUrl", info.data.liveRoom.pushStreamUrl);
                intent.putExtra("K1", info.data.liveRoom.roomNumber);
                AMDLoger.e("roomid:" + info.data.liveRoom.roomId);
                intent.putExtra("K2", info.data.liveRoom.roomId);

                startActivity(intent);
            }
        } else {
            dismissDialog();
            Toast.makeText(this, "获取推流地址失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loginSuccess(String userId, String userName, String token) {
        //隐藏登录提示框
        if (loginWindow != null && loginWindow.isShowing()) {
            loginWindow.dismiss();
            setEmployee(employeeName + "*" + employeePassword);
            setLiveLoginName(employeeName);
        }
        setLiveToke(token);
        initLive();
    }

    @Override
    public void loginError() {
        // Only the dialog closes; the login popup stays open for another try.
        dismissDialog();
    }

}
