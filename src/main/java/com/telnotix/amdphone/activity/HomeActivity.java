/*
 * Runs the main screen: it swaps a manage fragment and a settings fragment in one container by
 * hiding and showing them, and opens a coupon activity from the middle bottom button. initData
 * builds the view model, registers with EventBus, starts speech, queues push alias registration if
 * it is not yet stored as done, wires the tabs, shows the manage fragment and reports the push
 * registration ID, IP address and version name. Alias requests go through mHandler to JPush, and
 * mAliasCallback either records success or posts a retry. onDestroy undoes the registrations and
 * clears pending messages.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.base.BaseFragment;
import com.telnotix.amdphone.bean.UpPhoneInfo;
import com.telnotix.amdphone.databinding.HomeMainActivityBinding;
import com.telnotix.amdphone.eventbus.EventStatus;
import com.telnotix.amdphone.eventbus.PushVoiceBean;
import com.telnotix.amdphone.fragment.ManageFragment;
import com.telnotix.amdphone.fragment.SettingFragment;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.DownLoadService;
import com.telnotix.amdphone.utils.LogUtils;
import com.telnotix.amdphone.utils.SpeakVoiceUtil;
import com.telnotix.amdphone.view.DialogFragment;
import com.telnotix.amdphone.view.PreventContinuousClick;
import com.telnotix.amdphone.viewbase.HomeView;
import com.telnotix.amdphone.viewmodel.HomeVM;

import java.util.ArrayList;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends BaseActivity implements View.OnClickListener, HomeView {
    /**
     * Message code that mHandler treats as a request to send an alias to JPush; the timeout branch
     * of mAliasCallback reuses it for the retry.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final String TAG="HomeActivity";
    private HomeMainActivityBinding mBinding;
    private int mCurrentId;
    /**
     * Fragment currently shown, null until the first switch; switchFragment hides it before
     * showing the next one.
     */
    private BaseFragment mSelectorFragment;
    private ManageFragment mManageFragment;
    private SettingFragment mSettingFragment;
    private ArrayList<String> mTabTitleList;
    private HomeVM homeVM;
    /**
     * JPush reports the result code here, and s is the alias that was sent, so a retry can resend
     * the same value.
     */
    private final  TagAliasCallback mAliasCallback =new TagAliasCallback() {
        @Override
        public void gotResult(int i, String s, Set<String> set) {
            switch(i){
                case 0:
                    String logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    // 建议这里往 SharePreference 里写一个成功设置的状态。成功设置一次后，以后不必再次设置了。
                    sharedPreferences.edit().putBoolean("setAliasResult",true).commit();
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, s), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + i;
                    Log.e(TAG, logs);
            }



        }
    };
    /**
     * Created without a Looper argument, so it is bound to the thread that builds the activity and
     * runs JPush calls there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.home_main_activity);
    }
    @Subscribe
    public void pushVoice(PushVoiceBean bean){
        // A missing "pushVoice" key counts as enabled, so messages are spoken until that
        // preference is set to false.
        boolean isPushVoice=sharedPreferences.getBoolean("pushVoice",true);
        if (isPushVoice){
            SpeakVoiceUtil.getInstance(this).speak(bean.voiceContent);
        }
    }
    @Override
    public void initData() {
        // homeVM must exist before register, because EventBus delivers any stored sticky
        // EventStatus during register and updatePosStatus uses homeVM.
        homeVM = new HomeVM(this, sharedPreferences,this);
        EventBus.getDefault().register(this);
        SpeakVoiceUtil.getInstance(this).init();
        // The default of false means the alias is attempted on first start and after each login,
        // until the callback stores success.
        boolean result = sharedPreferences.getBoolean("setAliasResult", false);
        if(!result) {
            setAlias();
        }
        initTab();
        // mSelectorFragment is still null here, so this first switch only adds the manage
        // fragment.
        initFragment();
        LogUtils.defaultLog(sharedPreferences.getString("username",""));
        String imeiOrDeviceId = JPushInterface.getRegistrationID(this);
        homeVM.upJPushId(imeiOrDeviceId, CommonUtils.getIPAddress(this),// 获取手机ip值
        CommonUtils.getVersionName(this));

    }
    private void setAlias(){
        // The store ID serves as the push alias.
        String alias =getStoreId();
        if (TextUtils.isEmpty(alias)) {
            Log.d(TAG,"username为空，无法设置极光推送别名");
            return;
        }
        // An empty or invalid alias returns before anything is posted, so no request and no retry
        // happen.
        if (!CommonUtils.isValidTagAndAlias(alias)) {
            Log.d(TAG,"username不合法，无法设置极光推送别名");
            return;
        }
        // 调用 Handler 来异步设置别名
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS,alias));
    }
    @Override
    protected void onResume() {
        super.onResume();

      // When the flag is set, speech is initialised again and the flag is cleared, so this happens
      // once per set flag and not on every resume.
      boolean isBackResult= sharedPreferences.getBoolean("getPermissionsBack",false);
      if (isBackResult){
          SpeakVoiceUtil.getInstance(this).init();
          sharedPreferences.edit().putBoolean("getPermissionsBack",false).commit();

      }
    }
    private void initFragment() {
        selectorManageFragment();
    }

    private void initTab() {
        // Each button goes through PreventContinuousClick, which forwards to this activity's
        // onClick.
        mBinding.btnFirstMenu.setOnClickListener(new PreventContinuousClick(this));
        mBinding.btnSecondMenu.setOnClickListener(new PreventContinuousClick(this));
        mBinding.btnThirdMenu.setOnClickListener(new PreventContinuousClick(this));
    }
    /**
     * Because the subscription is sticky, an EventStatus posted before register still arrives
     * during register and reports the IDs again.
     */
    @Subscribe(sticky = true)
    public void updatePosStatus(EventStatus eventStatus){
        String imeiOrDeviceId = JPushInterface.getRegistrationID(this);
        homeVM.upJPushId(imeiOrDeviceId, CommonUtils.getIPAddress(this),// 获取手机ip值
                CommonUtils.getVersionName(this));
    }

    private void selectorManageFragment() {
        // Only this button's icon is changed here; setCurrentBottomView resets all three icons
        // before calling this.
        mBinding.btnFirstMenu.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_first_selector_icon, 0, 0);
        if (mManageFragment == null)
            mManageFragment =new ManageFragment();
        // The tag is the class's simple name, which switchFragment uses when it adds the fragment.
        switchFragment(mBinding.llyBaseContent.getId(), mSelectorFragment, mManageFragment, mManageFragment.getClass().getSimpleName());
    }

    private void selectorSettingFragment() {
        mBinding.btnThirdMenu.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_set_selector_icon, 0, 0);
        if (mSettingFragment == null)
            mSettingFragment = new SettingFragment();
        switchFragment(mBinding.llyBaseContent.getId(), mSelectorFragment, mSettingFragment, mSettingFragment.getClass().getSimpleName());
    }

    /**
     * There are four cases: the old fragment, if present and added, is hidden, and the new one is
     * added the first time and only shown after that. For example, start with null and add manage;
     * go to settings and hide manage, then add settings; go back and hide settings, then show
     * manage. commitAllowingStateLoss lets the commit go through even after state was saved, but
     * the change may not be restored.
     */
    private synchronized void switchFragment(int containerViewId, BaseFragment fromFragment, BaseFragment toFragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (fromFragment != null && fromFragment.isAdded()) {
            if (!toFragment.isAdded()) {
                transaction.hide(fromFragment).add(containerViewId, toFragment, tag).commitAllowingStateLoss();
            } else {
                transaction.hide(fromFragment).show(toFragment).commitAllowingStateLoss();
            }
        } else {
            if (!toFragment.isAdded()) {
                transaction.add(containerViewId, toFragment, tag).commitAllowingStateLoss();
            } else {
                transaction.show(toFragment).commitAllowingStateLoss();
            }
        }
        // This is recorded in every branch, so the next switch hides the fragment shown now.
        mSelectorFragment = toFragment;
    }

    public void setCurrentBottomView(int id) {
        mCurrentId = id;
        // All three icons are reset to unselected, then the chosen selector method marks one. An
        // id outside the three cases falls back to the manage tab.
        mBinding.btnFirstMenu.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_first_unselector_icon, 0, 0);
        mBinding.btnSecondMenu.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.use_coupon_icon, 0, 0);
        mBinding.btnThirdMenu.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_set_unselector_icon, 0, 0);
        switch (id) {
            case R.id.btn_first_menu:
                selectorManageFragment();
                break;
            case R.id.btn_second_menu:
                break;
            case R.id.btn_third_menu:
                selectorSettingFragment();
                break;
            default:
                selectorManageFragment();

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_first_menu:
                setCurrentBottomView(R.id.btn_first_menu);
                break;
            case R.id.btn_second_menu:
                // The middle button opens a separate activity instead of switching fragments, so
                // the visible fragment and icons stay as they are.
                startActivity(UseCouponActivity.class, false);
                break;
            case R.id.btn_third_menu:
                setCurrentBottomView(R.id.btn_third_menu);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SpeakVoiceUtil.getInstance(getApplicationContext()).release();
        EventBus.getDefault().unregister(this);
        // Passing null removes every pending message, including a 60 s alias retry, so JPush is
        // not called after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void upPhoneInfoResult(int type, final UpPhoneInfo info) {
        //检查更新
        if (type == 1) {
            if (!CommonUtils.isStrEmpty(info.appUpdateUrl)) {
                showDefault2BtnDialog("检查到新版本，点击确认下载", new DialogFragment.DialogClickListener() {
                    @Override
                    public void clickListener() {
                        showToast("正在下载...");
                        DownLoadService downLoadService = new DownLoadService(info.appUpdateUrl, HomeActivity.this);
                        downLoadService.startDownLoad(true);
                    }
                });
            }

        }
    }
}
