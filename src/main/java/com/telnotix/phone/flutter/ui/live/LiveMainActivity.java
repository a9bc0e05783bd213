/*
 * Drives the anchor's live-broadcast screen: it parses the room JSON passed in the launch intent,
 * builds the overlay views, setting fragments and the RTMP pusher, then opens the room socket and
 * requests the goods count. Starting the stream reads the URL from rtmpUrlEdit and replays the
 * settings held in fields such as videoResolution, isMirror and watermarkEnabled, which each
 * setter also writes, so a restart reproduces the same configuration. The lifecycle callbacks and
 * the phone-call listener share the isResumed flag through pausePush and resumePush, which swap
 * the camera for a still image rather than stopping the stream. Goods flow through a cached
 * goodsList, a popup picker and explainGoods, which both sends a socket message and issues HTTP
 * requests. DelayHandler hides transient banners after a delay, and onDestroy tears everything
 * down in a fixed order.
 */
package com.telnotix.phone.flutter.ui.live;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnotix.amdphone.R;
import com.telnotix.phone.flutter.adapter.LiveExplainAdapter;
import com.telnotix.phone.flutter.adapter.LiveGoodsAdapter;
import com.telnotix.phone.flutter.adapter.LiveMsgAdapter;
import com.telnotix.phone.flutter.base.BaseActivity;
import com.telnotix.phone.flutter.dialog.ConfirmDialog;
import com.telnotix.phone.flutter.bean.LoginInfo;
import com.telnotix.phone.flutter.bean.base.ParamsBuilder;
import com.telnotix.phone.flutter.bean.eventbus.EventLiveGoodsExplain;
import com.telnotix.phone.flutter.bean.eventbus.EventUpdateGoods;
import com.telnotix.phone.flutter.bean.live.LiveGoods;
import com.telnotix.phone.flutter.bean.live.LiveMsgItem;
import com.telnotix.phone.flutter.bean.live.LiveRoomBean;
import com.telnotix.phone.flutter.bean.live.LiveRoomItem;
import com.telnotix.phone.flutter.bean.live.PushStreamInfo;
import com.telnotix.phone.flutter.utils.ImageLoader;
import com.telnotix.phone.flutter.utils.PopupUtils;
import com.telnotix.phone.flutter.utils.QrCodeUtils;
import com.telnotix.phone.flutter.utils.ResponseCallback;
import com.telnotix.phone.flutter.utils.ScreenUtils;
import com.telnotix.phone.flutter.utils.SpUtils;
import com.telnotix.phone.flutter.utils.StringUtils;
import com.telnotix.phone.flutter.utils.ToastUtils;
import com.telnotix.phone.flutter.utils.ViewAnimUtils;
import com.telnotix.phone.flutter.utils.AppLog;
import com.telnotix.phone.flutter.viewmodel.LivePresenter;
import com.telnotix.phone.flutter.ui.socket.LiveSocketClient;
import com.telnotix.phone.flutter.ui.live.fragment.LiveSettingFragment;
import com.telnotix.phone.flutter.view.LoadRelativeLayout;
import com.telnotix.phone.flutter.view.RoundImageView;
import com.example.amd_phone_flutter.databinding.LiveGoodsWindowBinding;
import com.example.amd_phone_flutter.databinding.LiveViewModel;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.tencent.liteav.demo.beauty.view.AudioEffectPanel;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.liteav.demo.livepusher.camerapush.ui.view.PusherSettingFragment;
import com.tencent.liteav.demo.livepusher.camerapush.ui.view.PusherVideoQualityFragment;
import com.tencent.live2.V2TXLiveCode;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 主直播界面，开始推流再这里进行.
 */
public class LiveMainActivity extends BaseActivity<LivePresenter, LiveViewModel> implements
        PusherVideoQualityFragment.OnVideoQualityChangeListener,
        PusherSettingFragment.OnSettingChangeListener, View.OnClickListener {

    static final String TAG = "LiveMainActivity";

    /**
     * Set to true once startPush gets past the URL check and cleared by stopPush; stopPush and
     * exitLive use it to decide whether there is a stream to shut down.
     */
    private boolean isPushing = false;
    /**
     * True after resumePush has run and false after pausePush; resumePush returns early while it
     * is true, so repeated resume triggers do no extra work.
     */
    private boolean isResumed = false;
    /**
     * These flags keep the last chosen settings so startPush can reapply them when a push begins
     * or is restarted; each setter updates both the flag and the live pusher.
     */
    private boolean watermarkEnabled = true;
    private boolean showLog = false;
    private boolean isMuted = false;
    private boolean isLandscape = false;
    private boolean isMirror = false;
    private boolean touchFocusEnabled = false;
    private boolean earMonitorEnabled = false;
    private boolean frontCamera = true;
    private boolean adjustBitrate = false;
    /**
     * Last quality type given to setPushScene; startPush replays it together with adjustBitrate so
     * the encoder matches the most recent choice.
     */
    private int pushScene;
    /**
     * Resolution startPush and onHomeOrientationChange send to the encoder; setPushScene
     * overwrites it only when the pusher already exists.
     */
    private V2TXLiveDef.V2TXLiveVideoResolution videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540;
    private V2TXLiveDef.V2TXLiveAudioQuality audioQuality = V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityDefault;

    private String pendingLogoUrl = "";
    private String pendingTitle = "";
    private String pendingCover = "";
    private String pendingPrice = "";
    private String pendingKey = "";

    /**
     * Created in initPusher; most methods use it without a null check, so they can only run after
     * initPusher and before onDestroy clears it.
     */
    private V2TXLivePusher pusher;
    LiveMsgAdapter mAdapter;
    /**
     * Chat items shown by mAdapter; initChatList passes this list to the adapter.
     */
    private List<LiveMsgItem> mData;
    private RelativeLayout livePushLayout, readyPushLayout, liveTitleLayout;
    LinearLayout rewardLayout;
    private LinearLayout goodsLayout;
    private LinearLayout readyBeautyLayout;
    private ImageView goodsImage;
    private ImageView menuImage;
    private ImageView cameraButton, beautyButton, shareButton, closeButton;
    private ImageView rewardBadgeImage;
    RoundImageView rewardHeadView;
    RecyclerView msgRecycler;  //直播间信息列表
    private RecyclerView userInfoRecycler;  //直播间用户进来列表
    EditText liveEditText;
    private Bitmap watermarkBitmap;
    private PusherVideoQualityFragment qualityFragment;
    private PusherSettingFragment settingFragment;
    private EditText rtmpUrlEdit;

    private TXCloudVideoView cloudVideoView;
    RelativeLayout rootLayout;
    TextView customerNumText, shopCounterText, totalNumText, fabulousText,
            rewardNicknameText, rewardMsgText, rewardNumText,
            explainText;
    private TextView goodsTitleText, goodsPriceText, enterMsgText, liveIdText, storeNameText;
    private TextView startLiveText, sendButton;
    private ImageView storeHeadImage;
    TextView netErrorText;
    /**
     * Non-null once registered; initPhoneListener uses it as a guard, so the listener is
     * registered only once even though both initPusher and initView call it.
     */
    private PhoneStateListener phoneStateListener = null;
    LoginInfo loginInfo;
    LinearLayout explainLayout;

    int pushMode = 1;

    /**
     * Taken from result extra "k2" in onActivityResult and passed to submitSettings; when true,
     * the settings are submitted again right away.
     */
    boolean goodsNeedRefresh;

    /**
     * Parsed from the "K1" intent extra in initView; it supplies the push URL, room id and number,
     * socket settings, store token and the share address.
     */
    LiveRoomBean liveRoomBean;

    /**
     * A null value means no list has arrived yet, so showGoodsWindow requests one instead of
     * showing the cache; onDestroy resets it to null.
     */
    List<LiveGoods> goodsList;  //商品列表,缓存数据

    /**
     * Picks the anchor for the beauty panel in onClick: false places it below the live-setting
     * fragment, true below the title bar.
     */
    boolean mBeautyBelowTitle = false;
    AudioEffectPanel audioEffectPanel;
    BeautyPanel beautyPanel;
    LiveSettingFragment liveSettingFragment;

    int selectedGoodsIndex = 0;  //选中的商品的index
    /**
     * Ids from the goods-selection result (extra "k1"); their count is broadcast in the
     * GoodsListChange message, with null sent as "0".
     */
    ArrayList<String> selectedGoodsIds;
    /**
     * Socket settings taken from liveRoomBean; initSocket connects to its endpoint, and sending
     * chat or explaining goods does nothing while it is null.
     */
    PushStreamInfo webSocketInfo;
    /**
     * Assigned in initView before loadLoginInfo and initFragments read the "storeInfo" and
     * "LIVE_SETTING" entries from it.
     */
    SharedPreferences sharedPrefs;
    /**
     * Share fields copied from the live-setting fragment in openLiveSettings and shown on the
     * share poster.
     */
    String shareImageUrl;
    String liveTitle;
    String shareTitle;
    String shareContent;
    /**
     * Goods id attached to the most recent clickable chat line; selectPendingGoods looks it up in
     * goodsList, shows that goods and clears it.
     */
    String pendingGoodsId;

    LiveExplainAdapter liveExplainAdapter;

    private void logDebug(String info) {
        AppLog.d("LiveMainActivity:" + info);
    }

    /**
     * roomId keys the goods-list, goods-count, bind and exit requests, while roomNumber is shown
     * in the room-ID label and sent with explain and exit requests.
     */
    public String roomId;
    public String roomNumber;

    /**
     * Looks up the overlay views of activity_live; bindClickListeners, loadLoginInfo,
     * initFragments and initSocket dereference these fields, so this must run before them.
     */
    private void findAllViews() {

        rtmpUrlEdit = findViewById(R.id.pusher_et_rtmp_url);
        rootLayout = findViewById(R.id.rly_main);
        shopCounterText = findViewById(R.id.shop_counter);
        shareButton = findViewById(R.id.live_push_share);
        closeButton = findViewById(R.id.live_push_close);
        cameraButton = findViewById(R.id.live_push_camera);
        beautyButton = findViewById(R.id.live_push_beauty);
        startLiveText = findViewById(R.id.txt_ready_start_live);
        readyPushLayout = findViewById(R.id.rly_ready_push);
        readyBeautyLayout = findViewById(R.id.lly_ready_beauty);
        liveTitleLayout = findViewById(R.id.rly_live_title);
        livePushLayout = findViewById(R.id.rly_live_push);
        customerNumText = findViewById(R.id.txt_live_customer_num);
        msgRecycler = findViewById(R.id.recycler_live);
        sendButton = findViewById(R.id.txt_live_send);
        liveEditText = findViewById(R.id.edt_live_text);  //输入消息的控件
        storeNameText = findViewById(R.id.txt_live_store_name);
        storeHeadImage = findViewById(R.id.img_live_head);
        rootLayout = findViewById(R.id.rly_main);
        goodsLayout = findViewById(R.id.lly_goods);
        menuImage = findViewById(R.id.img_live_menu);
        totalNumText = findViewById(R.id.txt_live_total_num);
        fabulousText = findViewById(R.id.txt_live_fabulous);
        goodsImage = findViewById(R.id.img_goods);
        goodsTitleText = findViewById(R.id.txt_goods_title);
        goodsPriceText = findViewById(R.id.txt_goods_content);
        explainLayout = findViewById(R.id.lly_explain);
        explainText = findViewById(R.id.txt_explain);
        enterMsgText = findViewById(R.id.txt_enter_msg);
        rewardLayout = findViewById(R.id.rl_reward);
        rewardHeadView = findViewById(R.id.reward_head);
        rewardBadgeImage = findViewById(R.id.reward_hj_img);
        rewardNicknameText = findViewById(R.id.reward_nickname);
        rewardMsgText = findViewById(R.id.reward_msg);
        rewardNumText = findViewById(R.id.reward_num);
        userInfoRecycler = findViewById(R.id.recycler_userinfo);
        liveIdText = findViewById(R.id.txt_live_id);
    }

    /**
     * Restores the store profile saved as JSON under "storeInfo" and shows its name and logo; an
     * empty entry, or JSON that parses to null, leaves loginInfo and the header views untouched.
     */
    private void loadLoginInfo() {
        String storeInfoStr = sharedPrefs.getString("storeInfo", "");
        Log.e("amd", "storeInfoStr:" + storeInfoStr);
        if (!StringUtils.isEmpty(storeInfoStr)) {
            loginInfo = new Gson().fromJson(storeInfoStr, LoginInfo.class);
            if (loginInfo != null) {
                storeNameText.setText(loginInfo.storeName);
                Log.e("amd", "loadImage:" + loginInfo.supplierLogo);
                ImageLoader.load(this, loginInfo.supplierLogo, storeHeadImage);
            }
        }
    }

    /**
     * 页面相关View的初始化.
     */
    private void initPusherViews() {

        // Finds the video view, beauty panel, audio panel and network warning; must run before
        // initPusher, which gives the two panels the pusher's managers.
        cloudVideoView = findViewById(R.id.pusher_tx_cloud_view);

        beautyPanel = findViewById(R.id.pusher_beauty_pannel);

        beautyPanel.setOnBeautyListener(new PusherBeautyListener(this));
        audioEffectPanel = findViewById(R.id.livepusher_audio_panel);
        netErrorText = findViewById(R.id.pusher_tv_net_error_warning);
    }

    /**
     * Routes nine views to onClick, which dispatches on the view id; the ready-screen beauty
     * layout and the in-live beauty button share one branch there.
     */
    private void bindClickListeners() {
        shareButton.setOnClickListener(this);
        goodsLayout.setOnClickListener(this);
        menuImage.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        readyBeautyLayout.setOnClickListener(this);
        startLiveText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        beautyButton.setOnClickListener(this);
    }

    PopupWindow goodsPopup;
    LiveGoodsWindowBinding goodsWindowBinding;
    LiveGoodsAdapter goodsAdapter;

    /**
     * 展示商品列表对话框.
     */
    final void showGoodsWindow() {

        // The popup and its binding are built once and kept: width is the screen width less 20dp
        // and height half the screen, e.g. a 1080x2340 px screen at 3x density gives 1020 x 1170
        // px.
        if(goodsPopup == null){

            goodsWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.live_goods_window, null, false);
            goodsPopup = PopupUtils.createPopup(this, goodsWindowBinding.getRoot(), PopupUtils.DEFAULT_STYLE, true, false);

            goodsPopup.setWidth(ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(20));
            goodsPopup.setHeight(ScreenUtils.getScreenHeight() / 2);
            goodsPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.live_goods_window_background));
        }
        // A new adapter is made and the listeners rebound on each opening, so the list starts
        // empty and is filled from goodsList below or by the next goods request.
        goodsAdapter = new LiveGoodsAdapter(this, null);

        goodsWindowBinding.closeView.setOnClickListener(new CloseGoodsWindowListener(this));

        // Pull-to-refresh turns the spinner on and requests the goods list again.
        goodsWindowBinding.refreshLayout.setOnRefreshListener(() -> {
            goodsWindowBinding.refreshLayout.setRefreshing(true);
            loadGoodsList();
        });

        goodsWindowBinding.goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        goodsWindowBinding.goodsRecycler.setAdapter(goodsAdapter);
        goodsAdapter.a(goodsWindowBinding.goodsRecycler);
        goodsAdapter.setOnItemClickListener(new GoodsItemClickListener(this));

        // No cached list yet: request one and show the loading state; otherwise reuse goodsList at
        // once with no network call.
        if(goodsList == null){
            loadGoodsList();
            goodsWindowBinding.loadLayout.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        }else{
            goodsAdapter.a(goodsList);
            goodsWindowBinding.loadLayout.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
        }

        // Shown at the bottom of the root layout; the dismiss listener is attached again on each
        // opening.
        goodsPopup.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
        goodsPopup.setOnDismissListener(new GoodsWindowDismissListener(this));
    }

    /**
     * 初始化推流相关内容.
     */
    private void initPusher() {
        // Creates an RTMP-mode pusher, sets the starting beauty values (style 0, beauty 5,
        // whiteness 3, ruddiness 2), then gives that beauty manager to the beauty panel and the
        // audio-effect manager to the audio panel.
        pusher = new V2TXLivePusherImpl(this, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP);
        pusher.getBeautyManager().setBeautyStyle(0);
        pusher.getBeautyManager().setBeautyLevel(5.f);
        pusher.getBeautyManager().setWhitenessLevel(3.f);
        pusher.getBeautyManager().setRuddyLevel(2.f);

        beautyPanel.setBeautyManager(pusher.getBeautyManager());

        audioEffectPanel.setAudioEffectManager(pusher.getAudioEffectManager());
        audioEffectPanel.setBackgroundColor(0xFF13233F);
        audioEffectPanel.setOnAudioEffectPanelHideListener(new AudioPanelHideListener(this));

        // Decoded once here and reused by startPush and setWatermark.
        watermarkBitmap = decodeBitmap(this.getResources(), R.drawable.livepusher_watermark);
        // 来电暂停推流，去电恢复推流
        initPhoneListener();
        // 应用配置参数
        setMirror(settingFragment.isMirror());
        // Replays the saved configuration from settingFragment and qualityFragment, so
        // initFragments must have created both; each setter stores the value in a field and
        // applies it to the pusher.
        setWatermark(settingFragment.isWatermark());
        setTouchFocus(settingFragment.isTouchFocus());
        setEarMonitor(settingFragment.enableAudioEarMonitoring());
        applyBitrate(settingFragment.isAdjustBitrate(), qualityFragment.getQualityType());
        setAudioQuality(settingFragment.getAudioQuality());
        setFlashLight(settingFragment.isFlashEnable());
        isLandscape = settingFragment.isLandscape();
    }

    /**
     * 初始化进入直播间的用户列表.
     */
    final void initUserInfoList(){
        // Horizontal list laid out from the end, so items start at the right edge in a
        // left-to-right layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true);
        userInfoRecycler.setLayoutManager(linearLayoutManager);
        liveExplainAdapter = new LiveExplainAdapter(null);
        liveExplainAdapter.a(userInfoRecycler);
        liveExplainAdapter.d(R.layout.backgroud_white_view);
        // LinearDecoration puts the dp3 size on both sides of each item, so neighbours end up
        // twice that apart.
        userInfoRecycler.addItemDecoration(new LinearDecoration(getResources().getDimensionPixelSize(R.dimen.dp3)));
        liveExplainAdapter.setOnItemClickListener((adapter, itemView, position) -> {
        });
    }

    /**
     * Called from both initPusher and initView; the null check means only the first call registers
     * a call-state listener.
     */
    private void initPhoneListener() {
        // 获取系统电话服务
        if (phoneStateListener != null) {
            return;
        }
        phoneStateListener = new TXPhoneStateListener();
        TelephonyManager mTm = (TelephonyManager) this.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // 注册来电显示监听
        mTm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Unregisters the call listener by passing LISTEN_NONE; onDestroy calls it.
     */
    private void listenPhoneState() {
        TelephonyManager mTm = (TelephonyManager) this.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // 取消来电显示监听
        mTm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    /**
     * A ringing or active call pauses the push and a return to idle resumes it; both go through
     * the same isResumed flag used by onPause and onResume.
     */
    private class TXPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXLog.i(TAG, "onCallStateChanged: state -> " + state);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    pausePush();
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    resumePush();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 商品列表请求.
     */
    final void loadGoodsList(){
        // Observes the result with this activity as lifecycle owner, so delivery stops once the
        // activity is destroyed; each call adds another observer, and LoadGoodsCallback handles
        // the outcome.
        ResponseCallback responseCallback = new LoadGoodsCallback(LiveMainActivity.this, getContext());

        viewModel.getGoodsList(roomId, ParamsBuilder.build().isShowDialog(true))
                .observe(this, resource ->
                        resource.handler(responseCallback));
    }

    /**
     * Instead of stopping the stream, feeds the pause image through the virtual camera and pauses
     * audio; the image is decoded again on every call, and resumePush undoes each step.
     */
    private void pausePush() {
        TXLog.i(TAG, "pause: mIsResume -> " + isResumed);
        if(cloudVideoView != null) {
            cloudVideoView.onPause();
        }
        pusher.startVirtualCamera(decodeBitmap(this.getResources(), R.drawable.livepusher_pause_publish));
        pusher.pauseAudio();
        isResumed = false;
        audioEffectPanel.pauseBGM();
    }

    /**
     * 刷新商品推荐数量.
     */
    final void reflashGoodsCounterWithHttp(){
        // Fetches the goods count for roomId, so it must run after initView has set roomId;
        // ReflashGoodsCallback handles the response.
        AppLog.d("reflashGoodsCounterWithHttp:" + roomId);
        ResponseCallback responseCallback = new ReflashGoodsCallback(LiveMainActivity.this, getContext());

        viewModel.getGoodsCount(roomId, ParamsBuilder.build().isShowDialog(true))
                .observe(this, resource ->
                        resource.handler(responseCallback));
    }

    /**
     * The early return skips the work when already resumed. Audio follows isMuted, so a mute
     * chosen before a call or a pause stays in effect afterwards.
     */
    private void resumePush() {
        TXLog.i(TAG, "resume: mIsResume -> " + isResumed);
        if (isResumed) {
            return;
        }
        if(cloudVideoView != null) {
            cloudVideoView.onResume();
        }
        pusher.stopVirtualCamera();
        if (isMuted) {
            pusher.pauseAudio();
        } else {
            pusher.resumeAudio();
        }
        pusher.resumeVideo();
        isResumed = true;
        audioEffectPanel.resumeBGM();
    }


    /**
     * Shows the warning and hides it 5 seconds later; while it is visible, further busy warnings
     * are ignored, so the hide timer is not restarted.
     */
    private void showNetErrorTemporarily() {
        if (netErrorText.isShown()) {
            return;
        }
        netErrorText.setVisibility(View.VISIBLE);
        netErrorText.postDelayed(new HideNetErrorRunnable(this), 5000);
    }

    /**
     * The image arrives later, asynchronously, in MyPusherObserver.onSnapshotComplete.
     */
    private void takeSnapshot() {
        pusher.snapshot();
    }

    /**
     * Set on the pusher in startPush and removed in stopPush; only the network-busy warning and
     * snapshot results change the UI, and the other callbacks just log or do nothing.
     */
    private class MyPusherObserver extends V2TXLivePusherObserver {


        @Override
        public void onCaptureFirstAudioFrame() {
            Log.i(TAG, "[Pusher] onCaptureFirstAudioFrame");
        }

        @Override
        public void onCaptureFirstVideoFrame() {
            Log.i(TAG, "[Pusher] onCaptureFirstVideoFrame");
        }

        @Override
        public void onMicrophoneVolumeUpdate(int volume) {

        }

        @Override
        public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
            Log.e(TAG, "[Pusher] onError: " + errorMsg + ", extraInfo " + extraInfo);
        }

        @Override
        public void onWarning(int errorCode, String warningMsg, Bundle extraInfo) {
            Log.w(TAG, "[Pusher] onWarning errorCode: " + errorCode + ", msg " + warningMsg);
            if (errorCode == V2TXLiveCode.V2TXLIVE_WARNING_NETWORK_BUSY) {
                showNetErrorTemporarily();
            }

        }

        @Override
        public void onSnapshotComplete(Bitmap image) {
            // A snapshot is saved only while the pusher reports it is pushing (isPushing() == 1);
            // otherwise, or when the image is null, a failure toast is shown.
            if (pusher.isPushing() == 1) {
                if (image != null) {
                    saveSnapshot(image);
                } else {
                    toastRes(R.string.livepusher_screenshot_fail);
                }
            } else {
                toastRes(R.string.livepusher_screenshot_fail_push);
            }
        }

        @Override
        public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {

        }

        @Override
        public void onStatisticsUpdate(V2TXLiveDef.V2TXLivePusherStatistics statistics) {
            Bundle mStatusBundle = new Bundle();
            mStatusBundle.putInt("VIDEO_WIDTH", statistics.width);
            mStatusBundle.putInt("VIDEO_HEIGHT", statistics.height);
            // CPU readings are divided by 10 with integer division, e.g. appCpu 253 and systemCpu
            // 478 give "25/47%".
            mStatusBundle.putCharSequence("CPU_USAGE", (statistics.appCpu / 10) + "/" + (statistics.systemCpu / 10) + "%");
            // Total speed is the sum of the two bitrates, e.g. 1200 video + 64 audio = 1264 Kbps;
            // the bundle only serves to build the log line below.
            mStatusBundle.putInt("NET_SPEED", statistics.videoBitrate + statistics.audioBitrate);
            mStatusBundle.putInt("AUDIO_BITRATE", statistics.audioBitrate);
            mStatusBundle.putInt("VIDEO_BITRATE", statistics.videoBitrate);
            mStatusBundle.putInt("VIDEO_FPS", statistics.fps);
            mStatusBundle.putInt("VIDEO_GOP", 5);

            String netStatus = "Current status"
                    + ", CPU:" + mStatusBundle.getString("CPU_USAGE")
                    + ", RES:" + mStatusBundle.getInt("VIDEO_WIDTH") + "*" + mStatusBundle.getInt("VIDEO_HEIGHT")
                    + ", SPD:" + mStatusBundle.getInt("NET_SPEED") + "Kbps"
                    + ", FPS:" + mStatusBundle.getInt("VIDEO_FPS")
                    + ", ARA:" + mStatusBundle.getInt("AUDIO_BITRATE") + "Kbps"
                    + ", VRA:" + mStatusBundle.getInt("VIDEO_BITRATE") + "Kbps";
            Log.d(TAG, netStatus);
        }
    }

    /**
     * AsyncTask.execute runs SaveSnapshotRunnable on the shared serial background executor, so
     * writing the file stays off the main thread.
     */
    private void saveSnapshot(final Bitmap bitmap) {
        AsyncTask.execute(new SaveSnapshotRunnable(this, bitmap));
    }

    private Uri fileToUri(File file) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, "com.tencent.liteav.demo", file)
                : Uri.fromFile(file);
    }

    final boolean startPush() {

        // Reads the push URL, applies every stored setting to the pusher, opens camera and
        // microphone and starts pushing; the start result chooses between the live UI, an
        // invalid-URL toast and a license dialog.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        String rtmpUrl = "";
        String inputUrl = rtmpUrlEdit.getText().toString();
        Log.e(TAG, "Test.getString():" + inputUrl);

        if (!TextUtils.isEmpty(inputUrl)) {
            // 输入内容可能带有 "###" 分隔的附加信息，只取第一段作为推流地址
            String[] strings = inputUrl.split("###");
            // Only the text before the first "###" is used; the length check covers input made
            // only of separators, for which split returns an empty array.
            if (strings.length > 0) {
                rtmpUrl = strings[0];
            }
        }

        // The prefix check is case-insensitive and ignores surrounding spaces; a failure returns
        // false before anything on the pusher changes.
        if (TextUtils.isEmpty(rtmpUrl) || !rtmpUrl.trim().toLowerCase().startsWith("rtmp://")) {
            Toast.makeText(getApplicationContext(),
                    "推流地址不合法，目前支持rtmp推流!", Toast.LENGTH_SHORT)
                    .show();
            Bundle params = new Bundle();
            params.putString("EVT_MSG", "检查地址合法性");
            return false;
        }
        cloudVideoView.setVisibility(View.VISIBLE);
        // The observer is attached before starting, so warnings and snapshots during this push
        // reach MyPusherObserver.
        pusher.setObserver(new MyPusherObserver());

        pusher.setVideoQuality(new V2TXLiveDef.V2TXLiveVideoEncoderParam(videoResolution));
        pusher.setEncoderMirror(isMirror);
        cloudVideoView.showLog(showLog);
        // Position and width are fractions of the frame: 2% from the left, 5% from the top, 20% of
        // the width, e.g. on a 540 px wide frame the mark is 108 px wide and starts about 11 px
        // from the left.
        if (watermarkEnabled) {
            float x = 0.02f;
            float y = 0.05f;
            float width = 0.2f;
            pusher.setWatermark(watermarkBitmap, x, y, width);
        } else {
            pusher.setWatermark(null, 0, 0, 0);
        }
        pusher.getDeviceManager().enableCameraAutoFocus(touchFocusEnabled);
        pusher.getAudioEffectManager().enableVoiceEarMonitor(earMonitorEnabled);

        // Replays the last quality choice and audio quality; for types 1, 2, 3 and 7, setPushScene
        // replaces the encoder parameters set a few lines above.
        setPushScene(pushScene, adjustBitrate);
        setAudioQuality(audioQuality);
        pusher.setRenderView(cloudVideoView);
        pusher.startCamera(frontCamera);
        pusher.startMicrophone();
        if (!frontCamera) {
            pusher.getDeviceManager().switchCamera(frontCamera);
        }

        // Result codes handled: 0 means success, -1 an illegal URL, -5 a failed license check; any
        // other code falls to default with no message.
        int result = pusher.startPush(rtmpUrl.trim());
        switch (result) {
            case 0:
                // Tells the room over the socket that the stream has started, then swaps the ready
                // panel for the title bar and live controls.
                sendSocketMsg("StreamPushStart", "");
                showToast(this, "开始直播");

                ViewAnimUtils.animateIn(liveTitleLayout);
                liveTitleLayout.setVisibility(View.VISIBLE);
                ViewAnimUtils.animateIn(livePushLayout);
                livePushLayout.setVisibility(View.VISIBLE);
                ViewAnimUtils.animateOut(readyPushLayout);
                readyPushLayout.setVisibility(View.GONE);

                break;
            case -1:
                ToastUtils.show(LiveMainActivity.this, getString(R.string.livepusher_url_illegal));
                Bundle params = new Bundle();
                params.putString("EVT_MSG", getString(R.string.livepusher_check_url));
                break;
            case -5:
                // The span bounds come from string lengths so that they cover exactly the
                // bracketed guide text: 19 and 31 here, leaving the brackets themselves unstyled.
                int errorStart = ("License 校验失败" + " 详情请点击[").length();
                int errorEnd = ("License 校验失败" + " 详情请点击[License 使用指南").length();
                String content = "License 校验失败" + " 详情请点击[License 使用指南]";
                SpannableStringBuilder span = new SpannableStringBuilder(content);
                LicenseGuideSpan clickableSpan = new LicenseGuideSpan(this);
                span.setSpan(new ForegroundColorSpan(Color.BLUE), errorStart, errorEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(clickableSpan, errorStart, errorEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView tipMsg = new TextView(this);
                // LinkMovementMethod is what lets the clickable span in this TextView receive
                // taps.
                tipMsg.setMovementMethod(LinkMovementMethod.getInstance());
                tipMsg.setText(span);
                tipMsg.setPadding(20, 0, 20, 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("推流失败").setView(tipMsg)
                        .setPositiveButton("确定", new LicenseConfirmListener(this))
                        .setNegativeButton("清除License", new ClearLicenseListener(this));
                builder.show();
                break;
            default:
                break;
        }

        if (result != -1) {
            Bundle params = new Bundle();
            params.putString("EVT_MSG", getString(R.string.livepusher_check_url));
        }


        // Reached on every path past the URL check, whatever code startPush returned.
        isPushing = true;
        return true;
    }

    /**
     * While a push is live, the change is applied by a full stopPush and startPush, which reads
     * the URL from rtmpUrlEdit again; onTouchFocusChange then shows a toast.
     */
    private void setTouchFocus(boolean enableTouchFocus) {
        touchFocusEnabled = !enableTouchFocus;
        pusher.getDeviceManager().enableCameraAutoFocus(touchFocusEnabled);
        if (pusher.isPushing() == 1) {
            stopPush();
            startPush();
        }
    }

    /**
     * Uses the same placement as startPush and stores the choice, so the next startPush repeats
     * it.
     */
    private void setWatermark(boolean show) {
        watermarkEnabled = show;
        if (show) {
            float x = 0.02f;
            float y = 0.05f;
            float width = 0.2f;
            pusher.setWatermark(watermarkBitmap, x, y, width);
        } else {
            pusher.setWatermark(null, 0, 0, 0);
        }
    }

    private void setMirror(boolean mirror) {
        isMirror = mirror;
        pusher.setEncoderMirror(mirror);
    }

    private void setFlashLight(boolean enableFlash) {
        pusher.getDeviceManager().enableCameraTorch(enableFlash);
    }

    /**
     * isMuted is stored so that resumePush keeps audio paused after a call or lifecycle resume.
     */
    private void setMute(boolean mute) {
        isMuted = mute;

        if (mute) {
            pusher.pauseAudio();
        } else {
            pusher.resumeAudio();
        }
    }

    /**
     * The null check allows this before initPusher; the flag is still stored, and startPush
     * applies it later.
     */
    private void setEarMonitor(boolean monitor) {
        earMonitorEnabled = monitor;
        if (pusher != null) {
            pusher.getAudioEffectManager().enableVoiceEarMonitor(monitor);
        }
    }

    private void setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality quality) {
        audioQuality = quality;
        if (pusher != null) {
            pusher.setAudioQuality(quality);
        }
    }

    /**
     * Used when the adjust-bitrate switch changes, paired with the quality type qualityFragment
     * currently holds.
     */
    private void onQualityUpdate(boolean isAdjustBitrate, int qualityType) {
        adjustBitrate = isAdjustBitrate;
        setPushScene(qualityType, isAdjustBitrate);
    }

    private void applyBitrate(boolean isAdjustBitrate, int qualityType) {
        setPushScene(qualityType, isAdjustBitrate);
    }

    /**
     * Maps quality types to resolutions: 1 gives 640x360, 2 gives 960x540, 3 gives 1280x720, 7
     * gives 1920x1080, and any other type keeps the current one. Before the pusher exists only
     * pushScene and adjustBitrate are stored, and startPush replays them.
     */
    private void setPushScene(int appScene, boolean isAdjustBitrate) {
        TXLog.i(TAG, "setPushScene: type = " + appScene + " enableAdjustBitrate = " + isAdjustBitrate);

        pushScene = appScene;
        adjustBitrate = isAdjustBitrate;
        switch (appScene) {
            case 1:
                if (pusher != null) {
                    pusher.setVideoQuality(new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360));
                    videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360;
                }
                break;
            case 2:
                if (pusher != null) {
                    pusher.setVideoQuality(new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540));
                    videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540;
                }
                break;
            case 3:
                if (pusher != null) {
                    pusher.setVideoQuality(new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1280x720));
                    videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1280x720;
                }
                break;
            case 7:
                if (pusher != null) {
                    pusher.setVideoQuality(new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1920x1080));
                    videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1920x1080;
                }
            default:
                break;
        }

    }

    /**
     * openRawResource fills value.density with the density of the folder the drawable came from;
     * using it as inTargetDensity keeps BitmapFactory from rescaling, so the bitmap keeps its
     * stored pixel size.
     */
    private Bitmap decodeBitmap(Resources res, int resId) {
        TypedValue value = new TypedValue();
        res.openRawResource(resId, value);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        Bitmap bmp = BitmapFactory.decodeResource(res, resId, opts);
        return bmp;
    }

    /**
     * Sends the stored resolution to the encoder again; the orientation is only recorded in
     * isLandscape.
     */
    @Override
    public void onHomeOrientationChange(boolean isLandscape) {
        this.isLandscape = isLandscape;
        pusher.setVideoQuality(new V2TXLiveDef.V2TXLiveVideoEncoderParam(videoResolution));
    }

    /**
     * Request code 100 matches checkPermissions; the loop stops at the first denied permission,
     * and no further action follows either way.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
        }
    }

    @Override
    public void onMirrorChange(boolean isMirror) {
        setMirror(isMirror);
    }

    @Override
    public void onAudioQualityChange(V2TXLiveDef.V2TXLiveAudioQuality quality) {
        setAudioQuality(quality);
    }

    /**
     * Pairs the new quality type with the adjust-bitrate flag settingFragment currently holds.
     */
    @Override
    public void onQualityChange(int qualityType) {
        applyBitrate(settingFragment.isAdjustBitrate(), qualityType);
    }

    @Override
    public void onAdjustBitrateChange(boolean isAdjustBitrate) {
        onQualityUpdate(isAdjustBitrate, qualityFragment.getQualityType());
    }

    @Override
    public void onFlashLightChange(boolean enableFlash) {
        setFlashLight(enableFlash);
    }

    @Override
    public void onMuteChange(boolean mute) {
        setMute(mute);
    }

    /**
     * The toast appears only while a push is marked active, after setTouchFocus has already
     * restarted it.
     */
    @Override
    public void onTouchFocusChange(boolean touchFocus) {
        setTouchFocus(touchFocus);
        if (isPushing) {
            Toast.makeText(this, R.string.livepusher_pushing_start_stop_retry_push_by_focus, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEnableAudioEarMonitoringChange(boolean enable) {
        setEarMonitor(enable);
    }

    @Override
    public void onWatermarkChange(boolean watermark) {
        setWatermark(watermark);
    }

    @Override
    public void onClickSnapshot() {
        takeSnapshot();
    }

    /**
     * resumePush uses pusher and audioEffectPanel without null checks, so both must exist whenever
     * the activity resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

        resumePush();
    }

    /**
     * Leaving the screen switches the stream to the pause image rather than ending it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pausePush();
    }

    final void exitLive(){
        if (isPushing) {
            stopPush();
        }
        finish();
    }

    /**
     * The observer is removed before stopping, so late warnings or snapshot results no longer
     * reach this activity; the render view is hidden and the audio panel reset.
     */
    final void stopPush(){
        if (!isPushing) {
            return;
        }
        pusher.stopCamera();
        pusher.setObserver(null);
        pusher.stopPush();
        cloudVideoView.setVisibility(View.GONE);
        isPushing = false;

        audioEffectPanel.reset();
        isPushing = false;
    }

    /**
     * Teardown order: leave EventBus so no event reaches a dying activity, stop any push, release
     * the video view, drop the pusher, unregister the call listener, release the audio panel,
     * cancel the hide messages, close the socket and clear the cached goods.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        logDebug("onDestroy.........begin");

        EventBus.getDefault().unregister(this);

        stopPush();

        if (cloudVideoView != null) {
            cloudVideoView.onPause();
            cloudVideoView.onDestroy();
            cloudVideoView = null;
        }

        if (pusher != null) {
            pusher = null;
        }
        if (pusher != null) {
            pusher = null;
        }
        listenPhoneState();

        if (audioEffectPanel != null) {
            audioEffectPanel.unInit();
            audioEffectPanel = null;
        }

        // The three pending hide messages are removed before delayHandler is dropped, so none
        // fires against views of a destroyed activity.
        delayHandler.removeMessages(CUT_EXPLAIN_WHAT);
        delayHandler.removeMessages(CUT_REWARD_WHAT);
        delayHandler.removeMessages(CUT_ENTER_WHAT);

        if(socketClient != null){
            socketClient.close();
        }

        selectedGoodsIds = null;
        goodsList = null;

        delayHandler = null;

        logDebug("onDestroy.........end");
    }

    /**
     * Builds a full-screen share poster with a QR code of the room's share address, 160dp square
     * (480 px at 3x density), plus the store name, live title and share image; needs loginInfo and
     * liveRoomBean to be set.
     */
    final void showShareDialog() {
        Dialog dialog = new Dialog(this, R.style.dialogFullScreen);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share_img, null);
        Display d = getWindowManager().getDefaultDisplay();
        int width = d.getWidth();
        int height = d.getHeight();
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, height));
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rlImg);
        // The poster layout keeps a drawing cache, and the same layout is handed to
        // ShareImageClickListener.
        relativeLayout.setDrawingCacheEnabled(true);
        ImageView mainImg = view.findViewById(R.id.imgMain);
        ImageView qrImage = view.findViewById(R.id.imgQR);
        TextView title = view.findViewById(R.id.txtImg);
        TextView liveRoomName = view.findViewById(R.id.liveRoomName);
        int qrWidth = ScreenUtils.dp2px(160);
        Bitmap bitmap = QrCodeUtils.createQrCode(liveRoomBean.liveRoom.shardAddress, qrWidth, qrWidth);
        qrImage.setImageBitmap(bitmap);
        title.setText(loginInfo.storeName + "直播");
        liveRoomName.setText(liveTitle);
        ImageLoader.load(getContext(), shareImageUrl, mainImg);
        Button btn = view.findViewById(R.id.btn);
        btn.setOnClickListener(new ShareImageClickListener(this, relativeLayout));
        dialog.show();
    }

    /**
     * Message codes DelayHandler switches on to hide the explain card, the reward banner and the
     * enter message; onDestroy removes all three.
     */
    private static final int CUT_EXPLAIN_WHAT = 34;
    private static final int CUT_REWARD_WHAT = 35;
    private static final int CUT_ENTER_WHAT = 36;
    DelayHandler delayHandler;

    LiveSocketClient socketClient;

    /**
     * Sets the room-ID label and connects the room socket; the handler is created first, so it
     * exists by the time the connection starts.
     */
    private void initSocket() {

        if(delayHandler == null){
            delayHandler = new DelayHandler(LiveMainActivity.this);
        }

        liveIdText.setText("直播间ID：" + roomNumber);

        // An existing client is closed and then reused, because the next check only creates a
        // client when none exists.
        if (socketClient != null) {
            socketClient.close();
        }

        if (socketClient == null) {
            socketClient = new LiveSocketClient(new LiveSocketCallback(this));
        }

        // webSocketInfo comes from liveRoomBean in initView and must be non-null here.
        socketClient.connect(webSocketInfo.endpoint);
    }

    /**
     * Static class with a soft reference, so queued messages do not keep the activity strongly
     * reachable; once the reference is cleared, messages are ignored. The referent is cast to
     * LiveMainActivity, so only that activity may be passed in.
     */
    public static class DelayHandler extends Handler {

        SoftReference<Activity> activityRef;

        public DelayHandler(Activity activity){
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(activityRef.get() != null){

                LiveMainActivity liveMainActivity = (LiveMainActivity) activityRef.get();

                switch (msg.what){
                    case CUT_EXPLAIN_WHAT:
                        ViewAnimUtils.animateOut(liveMainActivity.explainLayout);
                        liveMainActivity.explainLayout.setVisibility(View.GONE);
                        liveMainActivity.explainLayout.setAnimation(null);
                        break;
                    case CUT_REWARD_WHAT:
                        ViewAnimUtils.animateOut(liveMainActivity.rewardLayout);
                        liveMainActivity.rewardLayout.setVisibility(View.GONE);
                        break;
                    case CUT_ENTER_WHAT:
                        ViewAnimUtils.animateOut(liveMainActivity.enterMsgText);
                        liveMainActivity.enterMsgText.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Sets up the vertical chat list on mData; item clicks go to MsgItemClickListener.
     */
    private void initChatList(){
        mData = new ArrayList<>();
        mAdapter = new LiveMsgAdapter(this, mData);
        msgRecycler.setLayoutManager(new LinearLayoutManager(this));
        msgRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MsgItemClickListener(this));
    }

    /**
     * Sends the number of selected goods as text, e.g. three ids give "3" and a null selection
     * gives "0".
     */
    final void sendGoodsChangeMsg(){
        AppLog.d("webSocketSendMsgWithGoodsListChange selectedGoodsIndex:" + selectedGoodsIndex);
        sendSocketMsg("GoodsListChange", selectedGoodsIds == null ? "0" : ""+selectedGoodsIds.size());
    }

    /**
     * 初始化直播设置与推流配置页面.
     */
    private void initFragments() {

        // The setting fragment comes from the layout and gets roomId; the saved LIVE_SETTING JSON,
        // possibly null, is read now but handed to LoadSettingRunnable 300 ms later on rootLayout,
        // so findAllViews must have run.
        if (liveSettingFragment == null) {

            liveSettingFragment = (LiveSettingFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentLiveSetting);
            liveSettingFragment.setRoomId(roomId);
            String settingJson = sharedPrefs.getString("LIVE_SETTING", null);
            AppLog.d("getAty().settingParamsL read:" + settingJson);
            rootLayout.postDelayed(new LoadSettingRunnable(this, settingJson), 300);

        }

        // 初始化推流配置和画面配置页面
        if (settingFragment == null) {
            // Both pusher fragments load their stored config when created; initPusher reads its
            // starting settings from them, so this must run first.
            settingFragment = new PusherSettingFragment();
            settingFragment.loadConfig(this);
            settingFragment.setOnSettingChangeListener(this);
        }
        if (qualityFragment == null) {
            qualityFragment = new PusherVideoQualityFragment();
            qualityFragment.loadConfig(this);
            qualityFragment.setOnVideoQualityChangeListener(this);
        }
    }

    @Override
    protected void initView() {

        // Registers updateGoods and ExplainGoods as subscribers; onDestroy unregisters them.
        EventBus.getDefault().register(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The room JSON in extra "K1" supplies the socket info, a token saved as STORE_TOKEN, the
        // room number and id, and the push URL.
        String K = getIntent().getStringExtra("K1");
        Log.e(TAG, "K:" + K);
        liveRoomBean = new Gson().fromJson(K, LiveRoomBean.class);

        webSocketInfo = liveRoomBean.webSocketInfo;
        SpUtils.getSp(this).edit().putString("STORE_TOKEN", liveRoomBean.token).apply();
        LiveRoomItem liveRoom = liveRoomBean.liveRoom;
        roomNumber = liveRoom.roomNumber;
        roomId = liveRoom.roomId;

        String strRtmpUrl = liveRoom.pushStreamUrl;

        sharedPrefs = SpUtils.getSp(this);

        // Order matters: sharedPrefs is set before initFragments reads it, views are found and
        // fragments created before initPusher uses them, and the socket connects last.
        // checkPermissions only asks and does not wait for an answer.
        checkPermissions();
        initPusherViews();
        findAllViews();
        initFragments();
        initPusher();

        initPhoneListener();

        initChatList();

        loadLoginInfo();

        bindClickListeners();

        // Puts the push URL in the edit box, where startPush reads it.
        rtmpUrlEdit.setText(strRtmpUrl);

        initSocket();
        reflashGoodsCounterWithHttp();
    }

    /**
     * Below Android 6.0 permissions are granted at install time, so it returns true; otherwise any
     * missing permission among storage, camera, microphone and phone state is requested under code
     * 100, and it returns false.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<String>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[0]),
                        100);
                return false;
            }
        }
        return true;
    }

    /**
     * An EventUpdateGoods post reloads the goods list and tells the room the current selection
     * count.
     */
    @Subscribe
    public void updateGoods(EventUpdateGoods eventUpdateGoods){
        loadGoodsList();
        sendGoodsChangeMsg();
    }

    /**
     * Three checks run in turn: request 35 with RESULT_OK takes ids "k1" and flag "k2"; result
     * 1004 with images sets the cover from the first path and returns; otherwise a non-empty
     * "result" extra replaces the push URL text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        AppLog.logWithTag("", "requestCode:" + requestCode + " code:" + resultCode);
        if(requestCode == 35 && resultCode == Activity.RESULT_OK){

            selectedGoodsIds = data.getStringArrayListExtra("k1");
            goodsNeedRefresh = data.getBooleanExtra("k2", false);
            liveSettingFragment.setSelectedGoodsIds(selectedGoodsIds);

            if(goodsNeedRefresh){
                // When the selection requires a refresh, the settings are submitted again at once
                // with goodsNeedRefresh set.
                openLiveSettings();
            }
        }

        if(resultCode == 1004 && data != null){

            ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if(imageItems != null && imageItems.size() > 0){
                AppLog.d("requestCode:" +imageItems.get(0).path);

                if(liveSettingFragment != null) {
                    liveSettingFragment.setCoverImage(imageItems.get(0).path);
                    return;
                }
            }
        }

        if (data != null) {
            if (data.getExtras() == null || TextUtils.isEmpty(data.getExtras().getString("result"))) {
                return;
            }
            String extra = data.getExtras().getString("result");

            if (rtmpUrlEdit != null) {
                rtmpUrlEdit.setText(extra);
            }
        }
    }

    /**
     * 商品讲解.
     */
    @Subscribe
    public void ExplainGoods(EventLiveGoodsExplain eventLiveGoodsExplain) {
        // Explains the posted goods without binding them to the room (needUpdate false), unlike
        // showGoods.
        explainGoods(eventLiveGoodsExplain.goods, false);
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id; ids not listed below are ignored.
        int vId = v.getId();
        if (vId == R.id.live_push_close) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, "你确定要退出直播间吗？");
            confirmDialog.setOnConfirmListener(view ->{

                // The exit request is sent without a loading dialog, and ExitRunnable is posted
                // 500 ms later whatever the response.
                viewModel.exitRoom(roomId, roomNumber, ParamsBuilder.build().isShowDialog(false))
                        .observe(this, resource -> resource.handler(new ExitCallback(this, this.getContext())));
                v.postDelayed(new ExitRunnable(this), 500);
            });
            confirmDialog.show();

        } else if(vId == R.id.img_live_menu){
            runOnUiThread(new ShowMenuRunnable(this));

        } else if (vId == R.id.txt_live_send) {

            // Empty text or missing socket info sends nothing and leaves the input as is;
            // otherwise the text goes out as a chat message and the input is cleared on a later
            // post.
            String msgText = liveEditText.getText().toString();
            if(StringUtils.isEmpty(msgText) || webSocketInfo == null){
                return;
            }
            sendChatMessage(liveEditText.getText().toString());
            liveEditText.post(new ClearInputRunnable(this));
        } else if(vId == R.id.txt_ready_start_live){
            // The ready screen's start button submits the live settings; SubmitRoomCallback
            // receives the result.
            openLiveSettings();

        } else if(vId == R.id.live_push_share){

            livePushLayout.post(new ShareRunnable(this));
        } else if(vId == R.id.live_push_camera){

            switchCamera2();

        } else if (vId == R.id.live_push_beauty || vId == R.id.lly_ready_beauty) {

            // Anchors the beauty panel below the setting fragment or the title bar, depending on
            // mBeautyBelowTitle, then toggles its visibility.
            RelativeLayout.LayoutParams prams;
            if (!mBeautyBelowTitle) {
                prams = (RelativeLayout.LayoutParams) beautyPanel.getLayoutParams();
                prams.addRule(RelativeLayout.BELOW, R.id.fragmentLiveSetting);
            } else {
                prams = (RelativeLayout.LayoutParams) beautyPanel.getLayoutParams();
                prams.addRule(RelativeLayout.BELOW, R.id.lly_title);
            }
            beautyPanel.setLayoutParams(prams);
            if (beautyPanel.isShown()) {
                beautyPanel.setVisibility(View.GONE);
            } else {
                beautyPanel.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Submits the settings form, then copies the title, share title and share image from the
     * fragment as they are at call time.
     */
    private void openLiveSettings(){
        if(liveSettingFragment != null){
            liveSettingFragment.submitSettings(new SubmitRoomCallback(LiveMainActivity.this), goodsNeedRefresh);
            liveTitle = liveSettingFragment.title;
            shareTitle = liveSettingFragment.shareTitle;
            shareImageUrl = liveSettingFragment.shareImg;
        }
    }

    /**
     * The flag is flipped first, so a later startPush reopens the same camera side.
     */
    private void switchCamera2() {
        frontCamera = !frontCamera;
        pusher.getDeviceManager().switchCamera(frontCamera);
    }

    /**
     * Wraps the text in the Msg field of a new LiveMsgItem and sends it under the given action;
     * with no client the message is only logged.
     */
    private void sendSocketMsg(final String action, final String msg){

        LiveMsgItem newItem = new LiveMsgItem();
        newItem.Msg = msg;

        logDebug("socket send msg:" + msg + " action:" + action);

        if(socketClient != null){
            socketClient.send(action, newItem);
        }
    }

    private void sendChatMessage(final String msg){
        //直播间发送信息消息.
        sendSocketMsg("SendMessage", msg);
    }

    private void showEnterMsg(String str){
        enterMsgText.setText(str);
        ViewAnimUtils.animateIn(enterMsgText);
        enterMsgText.setVisibility(View.VISIBLE);
        // Removing the pending hide first restarts the 5-second timer, so a burst of arrivals
        // keeps the banner up until 5 s after the last one; delayHandler comes from initSocket.
        delayHandler.removeMessages(CUT_ENTER_WHAT);
        delayHandler.sendEmptyMessageDelayed(CUT_ENTER_WHAT, 5000);
    }

    /**
     * 从商品列表中寻找出需要讲解的商品.
     */
    final void selectPendingGoods(){
        // Linear search by id: the first match is shown and bound through showGoods, and the
        // pending id is cleared. With no match the id stays set for a later call; goodsList must
        // already be loaded.
        if(!TextUtils.isEmpty(pendingGoodsId)){
            int size = goodsList.size();
            for(int i=0; i<size; i++){
                LiveGoods liveGoods = goodsList.get(i);
                if(pendingGoodsId.equals(liveGoods.getId())){
                    showGoods(liveGoods);
                    pendingGoodsId = null;
                    return;
                }
            }
        }
    }

    /**
     * Loads the store logo as a bitmap and hands it, with autoClose, to LogoCallback; loginInfo
     * must be set.
     */
    final void loadStoreLogo(boolean autoClose){
        Log.e("amd", "storeName " + (loginInfo == null));
        Log.e("amd", "supplierLogo " + (loginInfo != null ? loginInfo.supplierLogo : "null"));
        ImageLoader.loadBitmap(getContext(), loginInfo.supplierLogo, new LogoCallback(this, autoClose));
    }

    /**
     * 展示商品讲解界面.
     *
     * @param liveGoods
     */
    private void showGoods(LiveGoods liveGoods) {
        // Explains the goods and also binds them to the room (needUpdate true).
        explainGoods(liveGoods, true);
    }

    private void toastRes(int resId) {
        ToastUtils.show(this, getString(resId));
    }

    /**
     * Only the action part is clickable, red and underlined: a 4-character nick with a 6-character
     * action gives spans over indices 4 to 10. The goods id lives only in pendingGoodsId, which
     * each call overwrites, so it matches the latest clickable line.
     */
    private void setClickableMsg(TextView textView, final String nick, final String action, final String goodsId){
        SpannableString spannableString = new SpannableString(nick + action);
        pendingGoodsId = goodsId;
        GoodsClickSpan clickableSpan = new GoodsClickSpan(this);
        int nickLength = nick.length();
        int actionLength = action.length();
        AppLog.d("msgL:"+nickLength+" msgL + clickL:" + (nickLength +actionLength)+" " + nick + action);
        spannableString.setSpan(clickableSpan, nickLength, nickLength + actionLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cFF413F)), nickLength, (nickLength + actionLength), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        UnderlineSpan underLine = new UnderlineSpan();
        spannableString.setSpan(underLine, nickLength, (nickLength + actionLength), 0);

        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 讲解商品.
     * @param liveGoods
     * @param needUpdate 是否同时绑定该商品
     */
    private void explainGoods(LiveGoods liveGoods, boolean needUpdate){

        // Without socket info nothing happens. Otherwise the room gets an AnchorGoodsExplain
        // message with name, id and image, the goods card is shown, and the explain request is
        // posted.
        if(webSocketInfo == null){
            return;
        }
        LiveMsgItem liveMsgItem = new LiveMsgItem();

        liveMsgItem.GoodsName = liveGoods.getName();
        liveMsgItem.GoodsId = liveGoods.getId();

        liveMsgItem.GoodsImage = liveGoods.getImg();
        if(socketClient != null){
            socketClient.send("AnchorGoodsExplain", liveMsgItem);
        }

        goodsLayout.setVisibility(View.VISIBLE);
        ImageLoader.loadRound(this, liveGoods.getImg(), goodsImage, 15, R.mipmap.ic_launcher);
        goodsTitleText.setText(liveGoods.getName());
        // The price is shown after a ￥ sign, e.g. a price of 39.9 displays as "￥39.9".
        goodsPriceText.setText("￥" + liveGoods.getPrice());

        ResponseCallback responseCallback = new GoodsExplainCallback(this, this.getContext());
        viewModel.explainGoods(liveGoods.getId(), roomNumber, liveGoods.getName(), liveGoods.getImg(), liveGoods.getPrice(),
                ParamsBuilder.build().isShowDialog(true))
                .observe(this, resource -> resource.handler(responseCallback));

        // Binding to roomId is an extra request made only when asked, as showGoods does.
        if(needUpdate){
            ResponseCallback responseCallback1 = new GoodsBindCallback(this, this.getContext());
            viewModel.bindGoods(liveGoods.getId(), roomId, ParamsBuilder.build().isShowDialog(true))
                    .observe(this, resource -> resource.handler(responseCallback1));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    // 供同包回调类调用的私有方法入口
    static void showEnterMsgOn(LiveMainActivity activity, String msg) {
        activity.showEnterMsg(msg);
    }

    static void setClickableMsgOn(LiveMainActivity activity, TextView textView, String nick, String action, String goodsId) {
        activity.setClickableMsg(textView, nick, action, goodsId);
    }

    static Uri fileToUriOf(LiveMainActivity activity, File file) {
        return activity.fileToUri(file);
    }

    static void showGoodsOf(LiveMainActivity activity, LiveGoods liveGoods) {
        activity.showGoods(liveGoods);
    }

    /**
     * Gives every item the same margin on its left and right, so adjacent items are twice the
     * space apart, e.g. 3 px per side leaves 6 px between items.
     */
    private static final class LinearDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public LinearDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = outRect.left = space;
        }
    }
}
