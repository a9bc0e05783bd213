/*
 * Runs the anchor side of a live room: it previews the camera, pushes an RTMP stream through
 * TXLivePusher, and joins a STOMP channel for chat, viewer counts, orders, rewards and explain
 * requests. onCreate wires views, fragments, adapters and the socket, and initLiveSetting then
 * starts the preview; pushing only begins when submitSetting's callback calls startRTMPPush. The
 * setting, more, BGM and beauty controls call back into this activity, which writes their values
 * into mLivePushConfig and reapplies it to the pusher, in most cases only while it is pushing. The
 * room's chosen goods live in goodsList and goodsChooseInfo; LiveSelectedGoodsVM loads and changes
 * them, and its results arrive in the get/down result callbacks. Timed notice banners are hidden
 * again by DelayHandler messages.
 */
package com.telnotix.amdphone.activity.live;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.live.fragment.LiveSettingFragment;
import com.telnotix.amdphone.activity.live.fragment.PusherBGMFragment;
import com.telnotix.amdphone.activity.live.fragment.PusherMoreFragment;
import com.telnotix.amdphone.activity.live.fragment.PusherSettingFragment;
import com.telnotix.amdphone.activity.live.fragment.PusherTroubleshootingFragment;
import com.telnotix.amdphone.activity.live.view.BeautySettingPannel;
import com.telnotix.amdphone.adapter.live.LiveUserInfoAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.base.SupperBean;
import com.telnotix.amdphone.bean.PushStreamInfo;
import com.telnotix.amdphone.bean.ShopDetailBean;
import com.telnotix.amdphone.bean.live.LiveGoods;
import com.telnotix.amdphone.databinding.LiveGoodsWindowBinding;
import com.telnotix.amdphone.dialog.DialogConfirm;
import com.telnotix.amdphone.interf.ICallBack;
import com.telnotix.amdphone.listener.GlideLoadBitmapCallback;
import com.telnotix.amdphone.live.adapter.GoodsLiveAdapter;
import com.telnotix.amdphone.live.adapter.LiveChatAdapter;
import com.telnotix.amdphone.live.listener.LiveMsgListener;
import com.telnotix.amdphone.live.module.LiveMsgBean;
import com.telnotix.amdphone.live.module.LiveMsgItem;
import com.telnotix.amdphone.live.utils.AnimUitls;
import com.telnotix.amdphone.utils.AMDLoger;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.DateUtils;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.utils.GlideUtils;
import com.telnotix.amdphone.utils.KeyboardUtil;
import com.telnotix.amdphone.utils.PopupUtils;
import com.telnotix.amdphone.utils.SPUtils;
import com.telnotix.amdphone.utils.StompClientUtils;
import com.telnotix.amdphone.view.CustomLoadMoreView;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.view.RoundImageView;
import com.telnotix.amdphone.viewbase.live.LiveSelectedGoodsView;
import com.telnotix.amdphone.viewmodel.live.LiveSelectedGoodsVM;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.lzy.imagepicker.bean.ImageItem;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.OkHttpClient;

/**
 * Acts as the push SDK listener, the beauty panel listener, the callback target of the setting,
 * more and BGM fragments, the result sink of the goods view model and the click handler for most
 * views, so one instance owns all push and room state.
 */
public class CameraPusherActivity extends BaseActivity implements ITXLivePushListener, BeautySettingPannel
        .IOnBeautyParamsChangeListener, PusherSettingFragment.OnSettingChangeListener, PusherMoreFragment
                .OnMoreChangeListener, PusherBGMFragment.OnBGMControllCallback, TXLivePusher
                .OnBGMNotify, LiveSelectedGoodsView, View.OnClickListener {

    private static final String TAG = CameraPusherActivity.class.getSimpleName();
    /**
     * Config object changed by the setting callbacks and reapplied with setConfig; setPushScene
     * replaces it with what the pusher's getConfig returns, so later edits act on that instance.
     */
    private TXLivePushConfig mLivePushConfig;
    private TXLivePusher mLivePusher;
    private BeautySettingPannel mBeautyPannelView;

    private ImageView mClose;
    private ImageView mShare;
    private ImageView mCamera;
    private ImageView mBeautyButton;

    /**
     * Set to true only after startRTMPPush takes its success branch and back to false in
     * stopRTMPPush; onResume, onStop and stopPush rely on it.
     */
    private boolean mIsPushing;
    private Button mBtnStartPush;
    private EditText mEtRTMPURL;

    /**
     * Decoded once in initPusher and reused each time the watermark is switched on, with the same
     * three fractions in both places.
     */
    private Bitmap mWaterMarkBitmap;

    /**
     * Beauty style, level, whitening and ruddy values are cached here because setBeautyFilter
     * takes all four at once; each panel change updates one of them and resends the whole set.
     */
    private int mBeautyLevel = 5;
    private int mBeautyStyle = 0;
    private int mWhiteningLevel = 3;
    private int mRuddyLevel = 2;
    /**
     * Resolution index handed to the config in initLiveSetting; setPushScene overwrites it for
     * each quality type.
     */
    private int mCurrentVideoResolution = 1;

    private TextView mTvNetBusyTips;

    private OkHttpClient mOkHttpClient = null;

    private boolean mIsGettingRTMPURL = false;

    public static final int CODE_PICK_IMG = 36;
    public static final int CODE_CHOOSE_GOODS = 35;

    private PhoneStateListener mPhoneListener = null;

    private PusherSettingFragment mPushSettingFragment;
    private PusherMoreFragment mPushMoreFragment;
    private PusherBGMFragment mPushBGMFragment;
    private PusherTroubleshootingFragment mPusherTroublieshootingFragment;

    private SharedPreferences mSharedPreferences;

    private ProgressDialog mFetchProgressDialog;

    /**
     * BGM source, remaining loop count and online flag, kept so onBGMComplete can replay the same
     * track the right number of times.
     */
    private String mBGMURL;
    private int mBGMLoopTimes;
    private boolean mBGMIsOnline;
    private Button mBtnShowQRCode;
    private TXCloudVideoView mPusherView;
    private RelativeLayout mRlyMain;
    private TextView shop_counter;

    private LinearLayout mLlQrCode;
    private ImageView mIvAccRTMP, mIvRTMP, mIvFlv, mIvHls;

    /**
     * Registered in initListener and unregistered in unInitPhoneListener, which onDestroy calls.
     */
    private ActivityRotationObserver mActivityRotationObserver;
    /**
     * Action names placed in LiveMsgBean.Action when the anchor sends over the socket.
     */
    public static final String WEBSOCKET_ACTION_SENDMESSAGE = "SendMessage";
    public static final String WEBSOCKET_ACTION_GOODS_LIST_CHANGE = "GoodsListChange";
    public static final String WEBSOCKET_ACTION_STREAM_PUSH_START = "StreamPushStart";
    private RelativeLayout livePushMenu, liveTitle;
    private LinearLayout llyReadyBeauty;
    private ImageView liveStoreHead, imgLiveGoods, imgReadyWx, imgReadyWxFriend;
    private ImageView imgLiveMenu;
    private TextView txtLiveGoodsContent, txtLiveTotalNum, txtLiveFabulous, txtLiveGoodsTitle, msgSend;
    private TextView liveStoreName, readyStartLive;
    private ShopDetailBean shopDetailBean;
    /**
     * Parsed from the "PushStreamInfo" preference; its subscribes list feeds the socket
     * connection, and its sends entries of type "message" are the destinations for every outgoing
     * message.
     */
    private PushStreamInfo pushStreamInfo;
    private List<LiveMsgItem> mChatMsgList;
    private EditText msgEdt;
    private RecyclerView recyclerChat, recyclerUserinfo;
    private LiveChatAdapter liveChatAdapter;
    LiveUserInfoAdapter liveUserInfoAdapter;
    DelayHandler delayHandler;
    private LinearLayout mLlyLiveGoods, rl_reward, llyExplain;
    private TextView txt_live_id, mCustomerNum, txt_explain, txt_enter_msg;

    RoundImageView reward_head;
    private ImageView reward_hj_img;
    private TextView reward_nickname, reward_num, reward_msg;
    private RelativeLayout readyPushMenu;
    private ImageView readyCamera;

    /**
     * View model for room goods; its replies come back through getGoodsResult, downGoodsResult,
     * downGoodsCountResult and setLiveStatusResult.
     */
    private LiveSelectedGoodsVM selectedGoodsVM;
    private GoodsLiveAdapter mGoodsLiveAdapter;
    private PopupWindow mLiveGoodsWindow;
    private int pageNo = 1;
    /**
     * Goods shown in the popup; null means not loaded yet or cleared after a goods list change,
     * which makes the next popup opening or explain click reload it.
     */
    List<LiveGoods> goodsChooseInfo;
    /**
     * IDs of the goods chosen for the room, replaced by downGoodsCountResult and by the
     * choose-goods activity result.
     */
    ArrayList<String> goodsList;
    /**
     * Set from the choose-goods result; when true, submitSetting saves the settings without
     * starting the push.
     */
    boolean fromSelect;
    /**
     * JSON of goodsList taken in downGoodsCountResult and compared in submitSetting with the
     * server's roomGoodsList to decide whether a GoodsListChange message goes out.
     */
    String goodsListLast;//用于对比数据做操作
    private int livePageNo = 1;
    LiveSettingFragment liveSettingFragment;
    private LiveGoodsWindowBinding mWindowBinding;
    /**
     * Adapter position of the goods whose removal request is in flight; downGoodsResult drops that
     * row when the server confirms.
     */
    int selectedGoodsIndex = 0;
    /**
     * Read from the intent extras "K1" and "K2" in onCreate; roomID goes to the goods requests,
     * roomNumber to the live status call, the anchor goods upload and the ID label.
     */
    public String roomNumber, roomID;
    /**
     * Goods ID from the latest UserGoodsExplain message; explainGoodsId() consumes it once the
     * goods list is available.
     */
    String explainGoodsId;
    String storeName;
    String storeDes;
    /**
     * Set when the settings submit starts the push; it decides where the beauty panel is placed.
     */
    boolean isStartPush = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_camera_pusher);
        roomNumber = getIntent().getStringExtra("K1");
        roomID = getIntent().getStringExtra("K2");
        selectedGoodsVM = new LiveSelectedGoodsVM(this);
        mSharedPreferences = SPUtils.getSharedPreferences(this);
        // Permissions are only requested here; the result is not awaited, so setup continues
        // either way.
        checkPublishPermission();
        // initPusher must run before initListener, whose phone listener holds the pusher, and
        // before initLiveSetting; initFragment must also precede initLiveSetting, which reads the
        // more, setting and troubleshooting fragments.
        initPusher();
        initListener();
        initMainView();
        initUI();
        initFragment();
        initAdapter();
        initLiveRoom();
        initOnClickListener();

        // The push URL extra fills the URL field that startRTMPPush reads later; this has to
        // follow initUI, which finds that field.
        String pushUrl = getIntent().getStringExtra("pushUrl");
        mEtRTMPURL.setText(pushUrl);
        // initLiveSetting starts the camera preview, initWebScoket creates delayHandler and
        // connects the socket, and reflashGoodsCounter asks the server for the room's goods IDs.
        initLiveSetting();
        initWebScoket();
        reflashGoodsCounter();

    }

    @Override
    public void initBinding() {

    }

    @Override
    public void initData() {

    }


    private void initOnClickListener() {
        mShare.setOnClickListener(this);
        mLlyLiveGoods.setOnClickListener(this);
        imgReadyWxFriend.setOnClickListener(this);
        imgReadyWx.setOnClickListener(this);
        imgLiveMenu.setOnClickListener(this);
        msgSend.setOnClickListener(this);
        llyReadyBeauty.setOnClickListener(this);
        readyCamera.setOnClickListener(this);
        readyStartLive.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mCamera.setOnClickListener(this);
        mBeautyButton.setOnClickListener(this);

    }

    /**
     * Fills the store name and logo from the cached "storeInfo" JSON; the shopDetailBean set here
     * is also required by shareWx, which returns early without it.
     */
    private void initLiveRoom() {
        String storeInfoStr = mSharedPreferences.getString("storeInfo", "");
        if (!CommonUtils.isStrEmpty(storeInfoStr)) {
            shopDetailBean = new Gson().fromJson(storeInfoStr, ShopDetailBean.class);
            if (shopDetailBean != null && shopDetailBean.data != null) {
                liveStoreName.setText(shopDetailBean.data.name);
                GlideUtils.loadImage(this, shopDetailBean.data.supplierLogo, liveStoreHead);
            }
        }
        mSharedPreferences.getString("liveToken", "");
        mSharedPreferences.getString("storeId", "");
    }


    /**
     * Chat list backed by mChatMsgList, which socket messages append to; tapping a message only
     * hides the keyboard.
     */
    private void initAdapter() {
        mChatMsgList = new ArrayList<>();
        liveChatAdapter = new LiveChatAdapter(this, mChatMsgList);
        recyclerChat.setLayoutManager(new LinearLayoutManager(this));
        recyclerChat.setAdapter(liveChatAdapter);
        liveChatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AMDLoger.e("onClick...");
                KeyboardUtil.hideKeyboard(view.getContext(), view);
            }
        });

    }

    /**
     * Builds the goods popup on first use and reuses its window and binding afterwards, but
     * creates a fresh adapter and reattaches every listener on each call before showing it at the
     * bottom of mRlyMain.
     */
    private void initPopupWindow() {
        if (mLiveGoodsWindow == null) {
            mWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.live_goods_window, null, false);
            mLiveGoodsWindow = PopupUtils.superPopup(this, mWindowBinding.getRoot(), PopupUtils.POPUP_BOTTOM, true,
                    false);
            // The window is 20dp narrower than the screen and half its height; e.g. on a 1080 x
            // 1920 px screen where 20dp is 60 px it is 1020 px wide and 960 px high.
            mLiveGoodsWindow.setWidth(DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(20));
            mLiveGoodsWindow.setHeight(DisplayUtils.getScreenHeight() / 2);
            mLiveGoodsWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.live_goods_window_background));
        }
        mGoodsLiveAdapter = new GoodsLiveAdapter(this, null);
        // Adding goods opens the chooser with the current IDs; its result returns to
        // onActivityResult under CODE_CHOOSE_GOODS.
        mWindowBinding.txtGoodsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveChooseGoodsActivity.launch(CameraPusherActivity.this, roomID, goodsList, true,
                        CODE_CHOOSE_GOODS);
                mLiveGoodsWindow.dismiss();
            }
        });

        // Pull to refresh restarts from page 1; the spinner is stopped in getGoodsResult.
        mWindowBinding.swipeContainer.setOnRefreshListener(() -> {
            mWindowBinding.swipeContainer.setRefreshing(true);
            livePageNo = 1;
            selectedGoodsVM.loadGoods(livePageNo + "", roomID, getToken());
        });
        mWindowBinding.recyclerGoods.setLayoutManager(new LinearLayoutManager(this));
        mWindowBinding.recyclerGoods.setAdapter(mGoodsLiveAdapter);
        mGoodsLiveAdapter.setLoadMoreView(new CustomLoadMoreView());
        mGoodsLiveAdapter.bindToRecyclerView(mWindowBinding.recyclerGoods);
        // btn_down remembers the row position so downGoodsResult knows which row to drop, then
        // asks the server to remove the goods; btn_say announces the goods and closes the popup.
        mGoodsLiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                LiveGoods item = (LiveGoods) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_down:
                        AMDLoger.e("selectedGoodsIndex 1:" + selectedGoodsIndex);
                        selectedGoodsIndex = position;
                        showProgress(null);
                        selectedGoodsVM.downGoods(item.getId(), roomID, getToken());
                        break;
                    case R.id.btn_say:
                        anchorGoodsExplain(item);
                        mLiveGoodsWindow.dismiss();
                        break;
                }
            }
        });

        // Cached goods are shown at once; otherwise the loading state is set and page 1 is
        // requested.
        if (goodsChooseInfo == null) {
            loadChooseGoodsHttp();
            mWindowBinding.rlLoad.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        } else {
            mGoodsLiveAdapter.setNewData(goodsChooseInfo);
            mWindowBinding.rlLoad.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
        }

        mLiveGoodsWindow.showAtLocation(mRlyMain, Gravity.BOTTOM, 0, 0);
        mLiveGoodsWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Announces a goods item as being explained: for each send entry of type "message" it sends an
     * AnchorGoodsExplain JSON, shows the item in the goods banner, reports it through
     * uploadAnchorGoods and toasts. The banner update, upload and toast run once per such entry,
     * so with no message entry or no pushStreamInfo nothing happens at all.
     */
    private void anchorGoodsExplain(LiveGoods item) {
        if (pushStreamInfo != null && pushStreamInfo.sends != null) {
            for (int i = 0; i < pushStreamInfo.sends.size(); i++) {
                if ("message".equals(pushStreamInfo.sends.get(i).type)) {
                    LiveMsgBean bean = new LiveMsgBean();
                    bean.Action = "AnchorGoodsExplain";
                    bean.Timestamp = "" + DateUtils.getTimeForMS();
                    bean.Parameters = new LiveMsgItem();
                    bean.Parameters.GoodsName = item.getName();
                    bean.Parameters.GoodsId = item.getId();
                    bean.Parameters.GoodsImage = item.getImg();
                    StompClientUtils.sendEchoViaStomp(CameraPusherActivity.this, pushStreamInfo.sends.get(i).sendUrl, new Gson().toJson(bean));


                    mLlyLiveGoods.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(CameraPusherActivity.this, item.getImg(), imgLiveGoods, 15, R.mipmap.ic_launcher);
                    txtLiveGoodsTitle.setText(item.getName());
                    txtLiveGoodsContent.setText("￥" + item.getPrice());

                    selectedGoodsVM.uploadAnchorGoods(item.getId(), roomNumber, item.getName(), item.getImg(), item.getPrice(), getToken());
                    CommonUtils.showToast(CameraPusherActivity.this, "操作成功");
                }
            }
        }

    }

    /**
     * Resets to page 1 and requests the room goods; the reply lands in getGoodsResult.
     */
    private void loadChooseGoodsHttp() {
        livePageNo = 1;
        selectedGoodsVM.loadGoods(livePageNo + "", roomID, getToken());
    }


    /**
     * Looks up views by ID; must run before initLiveRoom, initAdapter and initOnClickListener,
     * which use these fields.
     */
    private void initUI() {
        mEtRTMPURL = (EditText) findViewById(R.id.pusher_et_rtmp_url);
        mRlyMain = (RelativeLayout) findViewById(R.id.rly_main);
        shop_counter = (TextView) findViewById(R.id.shop_counter);
        mShare = (ImageView) findViewById(R.id.live_push_share);
        mClose = (ImageView) findViewById(R.id.live_push_close);
        mCamera = (ImageView) findViewById(R.id.live_push_camera);
        mBeautyButton = (ImageView) findViewById(R.id.live_push_beauty);
        readyStartLive = (TextView) findViewById(R.id.txt_ready_start_live);
        readyCamera = (ImageView) findViewById(R.id.img_ready_camera);
        readyPushMenu = (RelativeLayout) findViewById(R.id.rly_ready_push);
        llyReadyBeauty = (LinearLayout) findViewById(R.id.lly_ready_beauty);
        liveTitle = (RelativeLayout) findViewById(R.id.rly_live_title);
        livePushMenu = (RelativeLayout) findViewById(R.id.rly_live_push);

        mCustomerNum = (TextView) findViewById(R.id.txt_live_customer_num);
        recyclerChat = (RecyclerView) findViewById(R.id.recycler_live);
        msgSend = (TextView) findViewById(R.id.txt_live_send);
        msgEdt = (EditText) findViewById(R.id.edt_live_text);
        liveStoreName = (TextView) findViewById(R.id.txt_live_store_name);
        liveStoreHead = (ImageView) findViewById(R.id.img_live_head);
        mRlyMain = (RelativeLayout) findViewById(R.id.rly_main);
        mLlyLiveGoods = (LinearLayout) findViewById(R.id.lly_goods);

        imgLiveMenu = (ImageView) findViewById(R.id.img_live_menu);
        txtLiveTotalNum = (TextView) findViewById(R.id.txt_live_total_num);
        txtLiveFabulous = (TextView) findViewById(R.id.txt_live_fabulous);
        imgReadyWxFriend = (ImageView) findViewById(R.id.img_live_wx_friend);
        imgReadyWx = (ImageView) findViewById(R.id.img_live_wx);

        imgLiveGoods = (ImageView) findViewById(R.id.img_goods);
        txtLiveGoodsTitle = (TextView) findViewById(R.id.txt_goods_title);
        txtLiveGoodsContent = (TextView) findViewById(R.id.txt_goods_content);

        llyExplain = (LinearLayout) findViewById(R.id.lly_explain);
        txt_explain = (TextView) findViewById(R.id.txt_explain);
        txt_enter_msg = (TextView) findViewById(R.id.txt_enter_msg);
        rl_reward = (LinearLayout) findViewById(R.id.rl_reward);
        reward_head = (RoundImageView) findViewById(R.id.reward_head);
        reward_hj_img = (ImageView) findViewById(R.id.reward_hj_img);
        reward_nickname = (TextView) findViewById(R.id.reward_nickname);
        reward_msg = (TextView) findViewById(R.id.reward_msg);
        reward_num = (TextView) findViewById(R.id.reward_num);
        recyclerUserinfo = (RecyclerView) findViewById(R.id.recycler_userinfo);
        txt_live_id = (TextView) findViewById(R.id.txt_live_id);
    }


    /**
     * Called on the first SystemInfo message; reverseLayout is true, so the horizontal user row
     * fills from the right edge.
     */
    private void initRecyclerUserinfo() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        recyclerUserinfo.setLayoutManager(linearLayoutManager);
        liveUserInfoAdapter = new LiveUserInfoAdapter(null);
        liveUserInfoAdapter.bindToRecyclerView(recyclerUserinfo);
        liveUserInfoAdapter.setEmptyView(R.layout.backgroud_white_view);
        recyclerUserinfo.addItemDecoration(new LinearDecoration(getResources().getDimensionPixelSize(R.dimen.dp3)));
        liveUserInfoAdapter.setOnItemClickListener((_adapter, view, position) -> {

        });

    }

    /**
     * Adds the same spacing to both sides of each item, so neighbours end up twice the spacing
     * apart, e.g. a 3dp value gives a 6dp gap.
     */
    private static final class LinearDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public LinearDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }

    /**
     * Shows an order or welcome notice and restarts its 5 s hide timer; removing a pending
     * MSG_ORDER first means a new notice always gets the full time instead of vanishing when an
     * older timer fires.
     */
    private void showOrder(String msg) {
        txt_enter_msg.setText(msg);
        AnimUitls.startAppearAnimY(txt_enter_msg);
        txt_enter_msg.setVisibility(View.VISIBLE);
        delayHandler.removeMessages(DelayHandler.MSG_ORDER);
        delayHandler.sendEmptyMessageDelayed(DelayHandler.MSG_ORDER, 5000);
    }

    //输出log
    private void logMessage(String msg) {
        AMDLoger.e(TAG + ":" + msg);
    }

    /**
     * Builds DelayHandler if missing, parses the stored push stream info and connects STOMP only
     * when there is at least one subscription. Gson returns null for the empty default string, so
     * without stored info no connection is made and webSocketSendMsg returns early.
     */
    private void initWebScoket() {
        String PushStreamStr = mSharedPreferences.getString("PushStreamInfo", "");
        if (delayHandler == null)
            delayHandler = new DelayHandler(this);

        pushStreamInfo = new Gson().fromJson(PushStreamStr, PushStreamInfo.class);
        txt_live_id.setText("直播间ID：" + roomNumber);
        if (pushStreamInfo != null && pushStreamInfo.subscribes != null && pushStreamInfo.subscribes.size() > 0) {
            StompClientUtils.initConnectStomp(CameraPusherActivity.this, pushStreamInfo.endpoint, pushStreamInfo.subscribes, new LiveMsgListener() {
                @Override
                public void liveMsgResult(String msg, String type) {
                    // Each incoming message is parsed into LiveMsgBean and dispatched by its
                    // Action; unknown actions are ignored.
                    LiveMsgBean msgBean = new Gson().fromJson(msg, LiveMsgBean.class);
                    logMessage("socket msg:" + msg);
                    switch (msgBean.Action) {
                        case "ReceiveMessage":
                            liveChatAdapter.addData(msgBean.Parameters);
                            // Scrolls to the end so the newest chat line is visible.
                            recyclerChat.smoothScrollToPosition(liveChatAdapter.getData().size());
                            break;
                        case "Error":
                            CommonUtils.showToast(CameraPusherActivity.this, msgBean.Parameters.Msg);
                            break;
                        case "ReturnViewQuantity":
                            txtLiveTotalNum.setText(msgBean.Parameters.ViewQuantity + "观看总量");
                            break;
                        case "ReturnLikeNumber":
                            txtLiveFabulous.setText("点赞：" + msgBean.Parameters.LikeNumber);
                            break;
                        case "ReturnUserWantUnderstandGoodsRanking":
                            break;
                        case "SystemInfo":
                            // The first SystemInfo only creates the user row adapter; the user
                            // list is applied from the next SystemInfo on, while the online count
                            // is updated every time.
                            if (liveUserInfoAdapter == null) {
                                initRecyclerUserinfo();
                            } else {
                                liveUserInfoAdapter.setNewData(msgBean.Parameters.NewUserList);
                            }
                            mCustomerNum.setText("人气：" + msgBean.Parameters.OnlineUsers);
                            break;
                        case "LiveOrderNotice":
                            showOrder(msgBean.Parameters.NickName + "购买了商品,金额:￥" + msgBean.Parameters.TotalPrice);
                            break;
                        // An explain request shows a banner whose goods name can be tapped (see
                        // getSpanClick) and hides it after 5 s unless another request restarts the
                        // timer.
                        case "UserGoodsExplain":
                            AnimUitls.startAppearAnimY(llyExplain);
                            llyExplain.setVisibility(View.VISIBLE);
                            getSpanClick(txt_explain, msgBean.Parameters.NickName + "请求讲解：", msgBean
                                    .Parameters.GoodsName, msgBean.Parameters.GoodsId);
                            delayHandler.removeMessages(DelayHandler.MSG_EXPLAIN);
                            delayHandler.sendEmptyMessageDelayed(DelayHandler.MSG_EXPLAIN, 5000);
                            break;
                        // Reward notices stay for 8 s, longer than the 5 s used for orders and
                        // explain requests.
                        case "RewardOrderNotice":
                            AnimUitls.startAppearAnimY(rl_reward);
                            rl_reward.setVisibility(View.VISIBLE);
                            GlideUtils.loadImage(CameraPusherActivity.this, msgBean.Parameters.HeadImageUrl, reward_head);
                            reward_nickname.setText(msgBean.Parameters.NickName);
                            reward_msg.setText(msgBean.Parameters.Msg);
                            reward_num.setText("x " + msgBean.Parameters.Number);
                            delayHandler.removeMessages(DelayHandler.MSG_REWARD);
                            delayHandler.sendEmptyMessageDelayed(DelayHandler.MSG_REWARD, 8000);
                            break;
                        case "WelcomeMessage":
                            showOrder(msgBean.Parameters.Msg);
                            break;


                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * 直播请求讲解的信息
     *
     * @param tv
     * @param msg1
     * @param clickMsg
     */
    private void getSpanClick(TextView tv, String msg1, String clickMsg, String _explainGoodsId) {

        // Builds msg1 followed by clickMsg and makes only the clickMsg part clickable, coloured
        // and underlined; e.g. a 9-character msg1 and a 5-character goods name give spans over
        // indices 9 to 14.
        SpannableString spanableInfo = new SpannableString(msg1 + clickMsg);
        // Kept in the field so the click, or a goods load triggered by it, can look up the item
        // later.
        explainGoodsId = _explainGoodsId;
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View tv) {
                // Without a loaded goods list the click starts a load, and getGoodsResult then
                // calls explainGoodsId() to finish the announcement.
                if (goodsChooseInfo == null) {
                    showProgress(null);
                    loadChooseGoodsHttp();
                } else {
                    explainGoodsId();
                }
            }
        };
        int msgL = msg1.length();
        int clickL = clickMsg.length();
        AMDLoger.e("msgL:" + msgL + " msgL + clickL:" + (msgL + clickL) + " " + msg1 + clickMsg);
        spanableInfo.setSpan(clickableSpan, msgL, msgL + clickL, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.FF413F)); //设置字体颜色
        spanableInfo.setSpan(foregroundColorSpan, msgL, msgL + clickL, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spanableInfo.setSpan(underlineSpan, msgL, msgL + clickL, 0);

        tv.setText(spanableInfo);
        // LinkMovementMethod is what makes the TextView pass taps on to the ClickableSpan.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Applies the pause image, beauty values, orientation, mute, mirror, watermark, focus and zoom
     * from the cached fields and the more fragment, then sets quality through setPushScene and
     * finally starts the camera preview into mPusherView.
     */
    private void initLiveSetting() {
        mPusherView.setVisibility(View.VISIBLE);
        Bundle params = new Bundle();
        params.putString("EVT_MSG", "检查地址合法性");
        // Writes an address-check entry with code 999 into the troubleshooting log.
        mPusherTroublieshootingFragment.setLogText(null, params, 999);

        mLivePusher.setPushListener(this);
        mLivePusher.setBGMNofify(this);

        Bitmap bitmap = decodeResource(getResources(), R.drawable.pause_publish);
        mLivePushConfig.setPauseImg(bitmap);
        mLivePushConfig.setPauseImg(300, 5);
        mLivePushConfig.setPauseFlag(1);
        mLivePushConfig.setVideoResolution(mCurrentVideoResolution);
        mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
        // Follows the display rotation only when the more fragment allows auto rotation.
        if (mPushMoreFragment.isActivityCanRotation(this)) {
            setRotationForActivity();
        }
        Log.i(TAG, "startRTMPPush: mPushMore = " + mPushMoreFragment.toString());
        mLivePusher.setMute(mPushMoreFragment.isMuteAudio());
        int renderRotation;
        // Portrait pairs home orientation 1 with render rotation 0 and landscape pairs 0 with 90,
        // the same pairs onOrientationChange uses.
        if (mPushMoreFragment.isPortrait()) {
            mLivePushConfig.setHomeOrientation(1);
            renderRotation = 0;
        } else {
            mLivePushConfig.setHomeOrientation(0);
            renderRotation = 90;
        }
        mLivePusher.setRenderRotation(renderRotation);
        AMDLoger.e("mPushMoreFragment.isMirrorEnable():" + mPushMoreFragment.isMirrorEnable());
        mLivePusher.setMirror(mPushMoreFragment.isMirrorEnable());
        mPusherView.showLog(mPushMoreFragment.isDebugInfo());
        if (mPushMoreFragment.isWaterMarkEnable()) {
            mLivePushConfig.setWatermark(mWaterMarkBitmap, 0.02f, 0.05f, 0.2f);
        } else {
            mLivePushConfig.setWatermark(null, 0f, 0f, 0f);
        }
        mLivePushConfig.setTouchFocus(mPushMoreFragment.isFocusEnable());
        mLivePushConfig.setEnableZoom(mPushMoreFragment.isZoomEnable());
        // The config is applied before setPushScene, which afterwards replaces the field with the
        // pusher's config.
        mLivePusher.setConfig(mLivePushConfig);
        setPushScene(mPushSettingFragment.getQualityType(), mPushSettingFragment.isEnableAdjustBitrate());
        mLivePusher.startCameraPreview(mPusherView);
    }

    /**
     * 初始化推流器与水印图
     */
    private void initPusher() {
        mLivePusher = new TXLivePusher(this);
        mLivePushConfig = new TXLivePushConfig();

        mLivePushConfig.setVideoEncodeGop(5); //GOP为5s
        mLivePusher.setConfig(mLivePushConfig);
        // decodeResource keeps the image at the pixel size stored in the file.
        mWaterMarkBitmap = decodeResource(getResources(), R.drawable.watermark);
    }

    /**
     * The live setting fragment comes from the layout; the other fragments are built in code, load
     * their saved config and report changes back to this activity. Each one is only created while
     * its field is null.
     */
    private void initFragment() {
        if (liveSettingFragment == null) {
            liveSettingFragment = (LiveSettingFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragmentLiveSetting);
            liveSettingFragment.setRoomid(roomID);
            liveSettingFragment.setToken(getToken());
            String params = mSharedPreferences.getString("LIVE_SETTING", null);
            AMDLoger.e("getAty().settingParamsL read:" + params);
            // The saved LIVE_SETTING string is handed to the fragment 300 ms later through
            // mRlyMain's message queue rather than right away.
            mRlyMain.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            liveSettingFragment.setSettingParamsL(params);
                        }
                    }
                    , 300);

        }
        if (mPushSettingFragment == null) {
            mPushSettingFragment = new PusherSettingFragment();
            mPushSettingFragment.loadConfig(this);
            mPushSettingFragment.setOnSettingChangeListener(this);
        }

        if (mPushMoreFragment == null) {
            mPushMoreFragment = new PusherMoreFragment();
            mPushMoreFragment.loadConfig(this);
            mPushMoreFragment.setMoreChangeListener(this);
        }

        if (mPushBGMFragment == null) {
            mPushBGMFragment = new PusherBGMFragment();
            mPushBGMFragment.setBGMControllCallback(this);
        }

        if (mPusherTroublieshootingFragment == null) {
            mPusherTroublieshootingFragment = new PusherTroubleshootingFragment();
        }
    }

    /**
     * Finds the video view, beauty panel, busy tip and QR views; tapping the QR area toggles its
     * visibility.
     */
    private void initMainView() {
        mPusherView = (TXCloudVideoView) findViewById(R.id.pusher_tx_cloud_view);
        mBeautyPannelView = (BeautySettingPannel) findViewById(R.id.pusher_beauty_pannel);
        mBeautyPannelView.setBeautyParamsChangeListener(this);
        mTvNetBusyTips = (TextView) findViewById(R.id.pusher_tv_net_error_warning);

        mLlQrCode = (LinearLayout) findViewById(R.id.pusher_ll_code_viewer);
        mIvAccRTMP = (ImageView) findViewById(R.id.pusher_iv_rtmp_acc_url);
        mIvRTMP = (ImageView) findViewById(R.id.pusher_iv_rtmp_url);
        mIvFlv = (ImageView) findViewById(R.id.pusher_iv_flv_url);
        mIvHls = (ImageView) findViewById(R.id.pusher_iv_hls_url);

        mLlQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLlQrCode.isShown()) {
                    mLlQrCode.setVisibility(View.GONE);
                } else {
                    mLlQrCode.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Needs exactly four URLs, otherwise nothing is drawn. Each is encoded into a 300 x 300 QR
     * bitmap on a worker thread and posted to the UI thread: index 0 to the RTMP view, 1 to FLV, 2
     * to HLS and 3 to the accelerated RTMP view. An empty URL gives no bitmap, and posts are
     * skipped once the activity is finishing.
     */
    private void initPlayURLQRCodes(final String[] playURLArr) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                if (playURLArr != null && playURLArr.length == 4) {
                    final Bitmap bitmap = createQRCodeBitmap(playURLArr[0], 300, 300);
                    if (bitmap != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    mIvRTMP.setImageBitmap(bitmap);
                                }
                            }
                        });
                    }
                    final Bitmap bitmap1 = createQRCodeBitmap(playURLArr[1], 300, 300);
                    if (bitmap1 != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    mIvFlv.setImageBitmap(bitmap1);
                                }
                            }
                        });
                    }
                    final Bitmap bitmap2 = createQRCodeBitmap(playURLArr[2], 300, 300);
                    if (bitmap2 != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    mIvHls.setImageBitmap(bitmap2);
                                }
                            }
                        });
                    }
                    final Bitmap bitmap3 = createQRCodeBitmap(playURLArr[3], 300, 300);
                    if (bitmap3 != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    mIvAccRTMP.setImageBitmap(bitmap3);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Shows the busy tip for 5 s; while it is already visible further calls do nothing, so
     * repeated events do not extend the time.
     */
    private void showNetBusyTips() {
        if (!mTvNetBusyTips.isShown()) {
            mTvNetBusyTips.setVisibility(View.VISIBLE);
            mTvNetBusyTips.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTvNetBusyTips.setVisibility(View.GONE);
                }
            }, 5 * 1000);
        }
    }

    /**
     * Resumes the video view; while pushing it resumes the pusher unless private mode keeps it
     * paused, and resumes BGM in both cases.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPusherView != null) {
            mPusherView.onResume();
        }
        if (mIsPushing && mLivePusher != null) {
            if (!mPushMoreFragment.isPrivateMode()) {
                mLivePusher.resumePusher();
            }
            mLivePusher.resumeBGM();
        }
    }

    /**
     * Counterpart of onResume: pauses the view, and while pushing pauses the pusher unless private
     * mode has already paused it, and pauses BGM.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mPusherView != null) {
            mPusherView.onPause();
        }
        if (mIsPushing && mLivePusher != null) {
            if (!mPushMoreFragment.isPrivateMode()) {
                mLivePusher.pausePusher();
            }
            mLivePusher.pauseBGM();
        }
    }

    /**
     * Tears down in order: stops the push, destroys the view, unregisters the call and rotation
     * observers, disconnects the socket and drops the goods and handler references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRTMPPush();
        if (mPusherView != null) {
            mPusherView.onDestroy();
        }
        unInitPhoneListener();
        StompClientUtils.disconnectStomp();
        selectedGoodsVM = null;
        goodsList = null;
        goodsChooseInfo = null;
        delayHandler = null;
    }


    /**
     * Handles three cases in turn: the choose-goods result, an image picker result (resultCode
     * 1004) and any returned "result" text, which replaces the push URL.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AMDLoger.e("", "requestCode:" + requestCode + " code:" + resultCode);


        if (requestCode == CODE_CHOOSE_GOODS && resultCode == Activity.RESULT_OK) {
            // "K1" carries the chosen goods IDs and "K2" whether they came from the selection
            // flow; only in that case are the settings submitted, and then without starting a
            // push.
            goodsList = data.getStringArrayListExtra("K1");
            fromSelect = data.getBooleanExtra("K2", false);
            liveSettingFragment.setGoodsList(goodsList);
            if (fromSelect)
                submitSetting();
        }

        // 图片选择结果
        if (resultCode == 1004) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    AMDLoger.e("requestCode:" + images.get(0).path);
                    if (liveSettingFragment != null) {
                        // Only the first picked image is uploaded; returning here skips the
                        // result-text check below.
                        liveSettingFragment.uploadImg(images.get(0).path);
                        return;
                    }
                }
            }

        }
        if (data != null && data.getExtras() != null && !TextUtils.isEmpty(data.getExtras().getString("result"))) {
            String result = data.getExtras().getString("result"); //得到新Activity 关闭后返回的数据
            if (mEtRTMPURL != null) {
                mEtRTMPURL.setText(result);
            }
        }
    }

    /**
     * Works out the push orientation again from the new display rotation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRotationForActivity();
    }

    /**
     * Only request code 100, used by checkPublishPermission, is matched; the grant results change
     * no state here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                for (int ret : grantResults) {
                    if (ret != PackageManager.PERMISSION_GRANTED) {
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * From API 23 on, collects the storage, camera, audio and phone-state permissions not yet
     * granted and requests them together under code 100, returning false when a request was made;
     * below 23, or with all granted, it returns true.
     */
    private boolean checkPublishPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                    .PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager
                    .PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager
                    .PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager
                    .PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 100);
                return false;
            }
        }
        return true;
    }

    /**
     * 开始推流
     *
     * @return true or false
     */
    private boolean startRTMPPush() {
        // Lets the window resize for the keyboard now that the live screen with its chat box is
        // shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        String tRTMPURL = "";
        String inputUrl = mEtRTMPURL.getText().toString();
        if (!TextUtils.isEmpty(inputUrl)) {
            String[] url = inputUrl.split("###");
            if (url.length > 0) {
                tRTMPURL = url[0];
            }
        }
        // 只支持以rtmp://开头的推流地址
        if (!TextUtils.isEmpty(tRTMPURL) && tRTMPURL.trim().toLowerCase().startsWith("rtmp://")) {
            int ret = mLivePusher.startPusher(tRTMPURL.trim());
            // A return of -5 shows a dialog reporting a license check failure with a tappable
            // guide link; any other return value takes the success branch.
            if (ret == -5) {
                String errInfo = "License 校验失败";
                // Offsets of the link text in the dialog string: the prefix "License 校验失败 详情请点击["
                // is 19 characters and the link text 12 more, so the blue clickable span covers
                // indices 19 to 31 and leaves both brackets out.
                int start = (errInfo + " 详情请点击[").length();
                int end = (errInfo + " 详情请点击[License 使用指南").length();
                SpannableStringBuilder spannableStrBuidler =
                        new SpannableStringBuilder(errInfo + " 详情请点击[License 使用指南]");
                // 设置字体前景色为蓝色
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.BLUE);
                spannableStrBuidler.setSpan(blueSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //定义clickableSpan，实现点击响应方法
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("https://cloud.tencent.com/document/product/454/34750");
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                };
                spannableStrBuidler.setSpan(clickableSpan, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView tv = new TextView(this);
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setText(spannableStrBuidler);
                tv.setPadding(20, 0, 20, 0);
                AlertDialog.Builder dialogBuidler = new AlertDialog.Builder(this);
                dialogBuidler.setTitle("推流失败")
                        .setView(tv)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                stopRTMPPush();
                            }
                        });
                dialogBuidler.show();
                return false;
            } else {
                // Tells the room the stream started, swaps the ready menu for the live title and
                // menu, and applies the reverb and voice changer chosen in the setting fragment
                // before marking the push as running.
                webSocketSendMsg(WEBSOCKET_ACTION_STREAM_PUSH_START, "");

                CommonUtils.showToast(this, "开始直播");

                AnimUitls.startAppearAnimY(liveTitle);
                liveTitle.setVisibility(View.VISIBLE);
                AnimUitls.startAppearAnimY(livePushMenu);
                livePushMenu.setVisibility(View.VISIBLE);
                AnimUitls.startDisappearAnimY(readyPushMenu);
                readyPushMenu.setVisibility(View.GONE);
                mLivePusher.setReverb(mPushSettingFragment.getReverbIndex());
                mLivePusher.setVoiceChangerType(mPushSettingFragment.getVoiceChangerIndex());
                mIsPushing = true;
                return true;
            }
        } else {
            Toast.makeText(getApplicationContext(), "推流地址不合法，目前支持rtmp推流!", Toast.LENGTH_SHORT).show();
            Bundle params = new Bundle();
            params.putString("EVT_MSG", "检查地址合法性");
            mPusherTroublieshootingFragment.setLogText(null, params, 998);
            return false;
        }
    }

    /**
     * 停止推流
     */
    private void stopRTMPPush() {
        // The push listener is removed before stopPusher so no push events arrive during shutdown;
        // because the view is hidden and the preview stopped, a restart must make the view visible
        // and start the preview again, as onFocusChange and onZoomChange do.
        mPusherTroublieshootingFragment.clear();
        mLivePusher.stopBGM();
        mLivePusher.stopCameraPreview(true);
        mLivePusher.setPushListener(null);
        mLivePusher.stopPusher();
        mPusherView.setVisibility(View.GONE);
        mLivePushConfig.setPauseImg(null);
        if (null != mPushMoreFragment) {
            mPushMoreFragment.closePrivateModel();
        }
        mIsPushing = false;
    }

    /**
     * 根据屏幕当前的旋转方向设置推流画面方向
     */
    private void setRotationForActivity() {
        Display display = getWindowManager().getDefaultDisplay();
        int angle = display.getRotation();
        // Maps the display rotation to a home orientation value: 0° gives 1, 90° gives 0, 180°
        // gives 3 and 270° gives 2, and render rotation is reset to 0.
        int mobileRotation = 1;
        switch (angle) {
            case Surface.ROTATION_0:
                mobileRotation = 1;
                break;
            case Surface.ROTATION_90:
                mobileRotation = 0;
                break;
            case Surface.ROTATION_180:
                mobileRotation = 3;
                break;
            case Surface.ROTATION_270:
                mobileRotation = 2;
                break;
        }
        mLivePusher.setRenderRotation(0);
        mLivePushConfig.setHomeOrientation(mobileRotation);

        // The new config reaches the pusher only while streaming; the preview is then restarted
        // unless private mode is on.
        if (mLivePusher.isPushing()) {
            mLivePusher.setConfig(mLivePushConfig);

            if (!mPushMoreFragment.isPrivateMode()) {
                mLivePusher.stopCameraPreview(true);
                mLivePusher.startCameraPreview(mPusherView);
            }
        }
    }

    /**
     * 推流回调
     *
     * @param event 事件ID，负数表示错误
     * @param param 指拓展信息。
     */

    @Override
    public void onPushEvent(int event, Bundle param) {
        // Every event goes to the troubleshooting log; negative events are errors and are toasted
        // as well.
        String msg = param.getString("EVT_MSG");
        String pushEventLog = "receive event: " + event + ", " + msg;
        Log.d(TAG, pushEventLog);

        mPusherTroublieshootingFragment.setLogText(null, param, event);

        // In private mode event 1002 pauses the pusher at once.
        if (event == 1002) {
            if (mPushMoreFragment.isPrivateMode()) {
                mLivePusher.pausePusher();
            }
        }

        //错误还是要明确的抛出来
        if (event < 0) {
            Toast.makeText(getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
        }

        // These four error codes end the push completely.
        if (event == -1307 || event == -1313 || event == -1301 || event == -1302) {
            stopRTMPPush();
        } else if (event == 1103) {
            // 切换为软编码
            Toast.makeText(getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
            mLivePushConfig.setHardwareAcceleration(0);
            mLivePusher.setConfig(mLivePushConfig);
        } else if (event == 1005) {
            Log.d(TAG, "change resolution to " + param.getInt("EVT_PARAM2") + ", bitrate to" + param.getInt
                    ("EVT_PARAM1"));
        } else if (event == 1006) {
            Log.d(TAG, "change bitrate to" + param.getInt("EVT_PARAM1"));
        } else if (event == 1101) {
            showNetBusyTips();
        } else if (event == 1003) {
            // Event 1003 applies the flash setting from the more fragment.
            mLivePusher.turnOnFlashLight(mPushMoreFragment.isFlashEnable());
        }
    }

    /**
     * 网络状态通知回调
     *
     * @param status 一堆您可能关心的数据，包含CPU、网络和分辨率等数据。
     */

    @Override
    public void onNetStatus(Bundle status) {
        // Logs CPU, resolution, speed, frame rate and bitrates and passes the whole bundle to the
        // troubleshooting log with event 0.
        getStatus(status);
        Log.d(TAG, "Current status, CPU:"
                + status.getString("CPU_USAGE")
                + ", RES:" + status.getInt("VIDEO_WIDTH") + "*" + status.getInt("VIDEO_HEIGHT")
                + ", SPD:" + status.getInt("NET_SPEED") + "Kbps"
                + ", FPS:" + status.getInt("VIDEO_FPS")
                + ", ARA:" + status.getInt("AUDIO_BITRATE") + "Kbps"
                + ", VRA:" + status.getInt("VIDEO_BITRATE") + "Kbps");

        mPusherTroublieshootingFragment.setLogText(status, null, 0);
    }

    /**
     * Lays twelve status values out in left-aligned fixed-width columns over four lines; e.g.
     * "%-14s" pads "CPU:12%" with spaces to 14 characters, and QUE and DRP join their audio and
     * video values with "|".
     */
    private String getStatus(Bundle status) {
        String str = String.format("%-14s %-14s %-12s\n%-8s %-8s %-8s %-8s\n%-14s %-14s %-12s\n%-14s %-14s",
                "CPU:" + status.getString("CPU_USAGE"),
                "RES:" + status.getInt("VIDEO_WIDTH") + "*" + status.getInt("VIDEO_HEIGHT"),
                "SPD:" + status.getInt("NET_SPEED") + "Kbps",
                "JIT:" + status.getInt("NET_JITTER"),
                "FPS:" + status.getInt("VIDEO_FPS"),
                "GOP:" + status.getInt("VIDEO_GOP") + "s",
                "ARA:" + status.getInt("AUDIO_BITRATE") + "Kbps",
                "QUE:" + status.getInt("AUDIO_CACHE") + "|" + status.getInt("VIDEO_CACHE"),
                "DRP:" + status.getInt("AUDIO_DROP") + "|" + status.getInt("VIDEO_DROP"),
                "VRA:" + status.getInt("VIDEO_BITRATE") + "Kbps",
                "SVR:" + status.getString("SERVER_IP"),
                "AUDIO:" + status.getString("AUDIO_PLAY_INFO"));
        return str;
    }


    @Override
    public void onBeautyParamsChange(BeautySettingPannel.BeautyParams params, int key) {
        // key selects which single parameter changed; keys 1, 2 and 10 update a cached field and
        // resend all four beauty filter values, the others go straight to the matching pusher
        // setter, and keys not listed are ignored.
        switch (key) {
            case 0:
                if (mLivePusher != null) {
                    mLivePusher.setExposureCompensation(params.mExposure);
                }
                break;
            case 1:
                mBeautyStyle = params.mBeautyStyle;
                mBeautyLevel = params.mBeautyLevel;
                if (mLivePusher != null) {
                    mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                }
                break;
            case 2:
                mWhiteningLevel = params.mWhiteLevel;
                if (mLivePusher != null) {
                    mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                }
                break;
            case 3:
                if (mLivePusher != null) {
                    mLivePusher.setFaceSlimLevel(params.mFaceSlimLevel);
                }
                break;
            case 4:
                if (mLivePusher != null) {
                    mLivePusher.setEyeScaleLevel(params.mBigEyeLevel);
                }
                break;
            case 5:
                if (mLivePusher != null) {
                    mLivePusher.setFilter(params.mFilterBmp);
                }
                break;
            case 6:
                if (mLivePusher != null) {
                    // The mix level is divided by 10, e.g. 7 becomes 0.7.
                    mLivePusher.setSpecialRatio(params.mFilterMixLevel / 10.f);
                }
                break;
            case 7:
                if (mLivePusher != null) {
                    mLivePusher.setMotionTmpl(params.mMotionTmplPath);
                }
                break;
            case 8:
                if (mLivePusher != null) {
                    mLivePusher.setGreenScreenFile(params.mGreenFile);
                }
                break;
            case 10:
                mRuddyLevel = params.mRuddyLevel;
                if (mLivePusher != null) {
                    mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                }
                break;
            case 11:
                if (mLivePusher != null) {
                    mLivePusher.setNoseSlimLevel(params.mNoseScaleLevel);
                }
                break;
            case 12:
                if (mLivePusher != null) {
                    mLivePusher.setChinLevel(params.mChinSlimLevel);
                }
                break;
            case 13:
                if (mLivePusher != null) {
                    mLivePusher.setFaceVLevel(params.mFaceVLevel);
                }
                break;
            case 14:
                if (mLivePusher != null) {
                    mLivePusher.setFaceShortLevel(params.mFaceShortLevel);
                }
                break;
        }
    }

    @Override
    public void onPrivateModeChange(boolean enable) {
        // Only acts while pushing; otherwise private mode is taken up later by onResume, onStop
        // and the 1002 event.
        if (mLivePusher.isPushing()) {
            if (enable) {
                mLivePusher.pausePusher();
            } else {
                mLivePusher.resumePusher();
            }
        }
    }

    @Override
    public void onMuteAudioChange(boolean enable) {
        mLivePusher.setMute(enable);
    }

    /**
     * Switches between portrait and landscape push orientation chosen in the more fragment.
     */
    @Override
    public void onOrientationChange(boolean isPortrait) {
        int renderRotation;
        if (isPortrait) {
            mLivePushConfig.setHomeOrientation(1);
            renderRotation = 0;
        } else {
            mLivePushConfig.setHomeOrientation(0);
            renderRotation = 90;
        }

        // Config and render rotation are applied only while pushing; otherwise the edited config
        // waits for the next setConfig call.
        if (mLivePusher.isPushing()) {
            mLivePusher.setConfig(mLivePushConfig);
            mLivePusher.setRenderRotation(renderRotation);
        }
    }

    @Override
    public void onMirrorChange(boolean enable) {
        mLivePusher.setMirror(enable);
        AMDLoger.e("mPushMoreFragment.isMirrorEnable() 2:" + mPushMoreFragment.isMirrorEnable());
    }

    @Override
    public void onFlashLightChange(boolean enable) {
        mLivePusher.turnOnFlashLight(enable);
    }

    @Override
    public void onDebugInfoChange(boolean enable) {
        mPusherView.showLog(enable);
    }

    /**
     * Sets or clears the watermark in the config and applies it at once only while pushing.
     */
    @Override
    public void onWaterMarkChange(boolean enable) {
        if (enable) {
            mLivePushConfig.setWatermark(mWaterMarkBitmap, 0.02f, 0.05f, 0.2f);
        } else {
            mLivePushConfig.setWatermark(null, 0f, 0f, 0f);
        }
        if (mLivePusher.isPushing()) {
            mLivePusher.setConfig(mLivePushConfig);
        }
    }

    /**
     * 1 turns hardware acceleration on and 0 off; the change is applied at once only while
     * pushing.
     */
    @Override
    public void onHwAccChange(boolean enable) {
        if (enable) {
            mLivePushConfig.setHardwareAcceleration(1);
        } else {
            mLivePushConfig.setHardwareAcceleration(0);
        }
        if (mLivePusher.isPushing()) {
            mLivePusher.setConfig(mLivePushConfig);
        }
    }

    /**
     * While pushing, a focus change needs a fresh push, so this stops the push, restores the
     * listener, view and preview that stopRTMPPush undid, and starts again; when not pushing the
     * setting just waits in the config.
     */
    @Override
    public void onFocusChange(boolean enable) {
        mLivePushConfig.setTouchFocus(enable);
        if (mLivePusher.isPushing()) {
            Toast.makeText(this, "当前正在推流，启动或关闭对焦需要重新推流", Toast.LENGTH_SHORT).show();
            stopRTMPPush();
            mLivePusher.setPushListener(this);
            mPusherView.setVisibility(View.VISIBLE);
            mLivePusher.setConfig(mLivePushConfig);
            mLivePusher.startCameraPreview(mPusherView);
            startRTMPPush();
        }
    }

    /**
     * Same restart sequence as onFocusChange, for the zoom setting.
     */
    @Override
    public void onZoomChange(boolean enable) {
        mLivePushConfig.setEnableZoom(enable);
        if (mLivePusher.isPushing()) {
            Toast.makeText(this, "当前正在推流，启动或关闭缩放需要重新推流", Toast.LENGTH_SHORT).show();
            stopRTMPPush();
            mLivePusher.setPushListener(this);
            mPusherView.setVisibility(View.VISIBLE);
            mLivePusher.setConfig(mLivePushConfig);
            mLivePusher.startCameraPreview(mPusherView);
            startRTMPPush();
        }
    }

    /**
     * The snapshot is saved and shared only if the push is still running when the bitmap arrives.
     */
    @Override
    public void onClickSnapshot() {
        if (mLivePusher != null) {
            mLivePusher.snapshot(new TXLivePusher.ITXSnapshotListener() {
                @Override
                public void onSnapshot(Bitmap bmp) {
                    if (mLivePusher.isPushing()) {
                        saveAndSharePic(bmp);
                    } else {
                        Toast.makeText(CameraPusherActivity.this, "截图失败，请先发起推流", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }


    /**
     * Both quality setting changes rebuild the scene from the fragment's current values.
     */
    @Override
    public void onAdjustBitrateChange(boolean enable) {
        setPushScene(mPushSettingFragment.getQualityType(), mPushSettingFragment.isEnableAdjustBitrate());
    }

    @Override
    public void onQualityChange(int type) {
        setPushScene(type, mPushSettingFragment.isEnableAdjustBitrate());
    }

    @Override
    public void onReverbChange(int type) {
        if (mLivePusher != null) {
            mLivePusher.setReverb(type);
        }
    }

    @Override
    public void onVoiceChange(int type) {
        if (mLivePusher != null) {
            mLivePusher.setVoiceChangerType(type);
        }
    }

    /**
     * Maps the quality type to setVideoQuality with the given auto-bitrate flag and
     * auto-resolution off, and records a resolution index: 1→0, 2→1, 3→2, 4→1, 5→6, 6→0; any other
     * type changes nothing. It then takes the pusher's config and, if hardware acceleration is
     * chosen, turns it on and reapplies it.
     */
    public void setPushScene(int type, boolean enableAdjustBitrate) {
        Log.i(TAG, "setPushScene: type = " + type + " enableAdjustBitrate = " + enableAdjustBitrate);
        boolean autoBitrate = enableAdjustBitrate, autoResolution = false;
        switch (type) {
            case 1:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(1, autoBitrate, autoResolution);
                    mCurrentVideoResolution = 0;
                }
                break;
            case 2:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(2, autoBitrate, autoResolution);
                    mCurrentVideoResolution = 1;
                }
                break;
            case 3:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(3, autoBitrate, autoResolution);
                    mCurrentVideoResolution = 2;
                }
                break;
            case 4:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(4, autoBitrate, autoResolution);
                    mCurrentVideoResolution = 1;
                }
                break;
            case 5:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(5, autoBitrate, autoResolution);
                    mCurrentVideoResolution = 6;
                }
                break;
            case 6:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(6, autoBitrate, autoResolution);
                    mCurrentVideoResolution = 0;
                }
                break;
        }

        // mLivePushConfig is replaced here by the pusher's current config before the hardware flag
        // is set on it.
        mLivePushConfig = mLivePusher.getConfig();

        if (mPushSettingFragment.isHWAcc()) {
            mLivePushConfig.setHardwareAcceleration(1);
            mLivePusher.setConfig(mLivePushConfig);
        }
    }

    /**
     * Stores source, loop count and online flag for replays, stops any current track and starts
     * the new one; online URLs are passed to playBGM on an AsyncTask worker thread, local files on
     * the calling thread.
     */
    @Override
    public void onStartPlayBGM(final String url, int loopTimes, boolean isOnline) {
        mBGMURL = url;
        mBGMLoopTimes = loopTimes;
        mBGMIsOnline = isOnline;
        if (mLivePusher != null) {
            mLivePusher.stopBGM();
            if (isOnline) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        mLivePusher.playBGM(url);
                    }
                });
            } else {
                mLivePusher.playBGM(url);
            }
        }
    }

    @Override
    public void onResumeBGM() {
        if (mLivePusher != null) {
            mLivePusher.resumeBGM();
        }
    }

    @Override
    public void onPauseBGM() {
        if (mLivePusher != null) {
            mLivePusher.pauseBGM();
        }
    }

    /**
     * Clears the stored BGM state so no replay happens afterwards.
     */
    @Override
    public void onStopBGM() {
        mBGMURL = null;
        mBGMLoopTimes = 0;
        mBGMIsOnline = false;
        if (mLivePusher != null) {
            mLivePusher.stopBGM();
        }
    }

    @Override
    public void onBGMVolumeChange(float volume) {
        if (mLivePusher != null) {
            mLivePusher.setBGMVolume(volume);
        }
    }

    @Override
    public void onMICVolumeChange(float volume) {
        if (mLivePusher != null) {
            mLivePusher.setMicVolume(volume);
        }
    }

    @Override
    public void onBGMPitchChange(float pitch) {
        if (mLivePusher != null) {
            mLivePusher.setBGMPitch(pitch);
        }
    }

    @Override
    public void onBGMStart() {

    }

    @Override
    public void onBGMProgress(long progress, long duration) {

    }

    /**
     * Runs on the UI thread; each completion decrements the loop counter and replays until it
     * reaches 0, so a count of 3 plays the track three times. A count starting at 0 or below never
     * reaches 0 by decrementing and repeats until stopped.
     */
    @Override
    public void onBGMComplete(int err) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLivePusher.stopBGM();
                mBGMLoopTimes--;
                if (mBGMLoopTimes != 0) {
                    if (mBGMIsOnline) {
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                mLivePusher.playBGM(mBGMURL);
                            }
                        });
                    } else {
                        mLivePusher.playBGM(mBGMURL);
                    }
                }
            }
        });
    }

    /**
     * Registers the call-state listener holding the pusher and the auto-rotate settings observer
     * on the main looper; unInitPhoneListener undoes both.
     */
    private void initListener() {
        mPhoneListener = new TXPhoneStateListener(mLivePusher);
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        mActivityRotationObserver = new ActivityRotationObserver(new Handler(Looper.getMainLooper()));
        mActivityRotationObserver.startObserver();
    }

    private void unInitPhoneListener() {
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        mActivityRotationObserver.stopObserver();
    }

    /**
     * Pauses the push while a call rings or is active and resumes it when the line is idle; the
     * pusher is held through a WeakReference so the telephony registration alone does not keep it
     * reachable.
     */
    private static class TXPhoneStateListener extends PhoneStateListener {
        WeakReference<TXLivePusher> mPusher;

        public TXPhoneStateListener(TXLivePusher pusher) {
            mPusher = new WeakReference<>(pusher);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXLivePusher pusher = mPusher.get();
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE://空闲状态
                    if (pusher != null) {
                        pusher.resumePusher();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING://来电
                    if (pusher != null) {
                        pusher.pausePusher();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://拿起电话
                    if (pusher != null) {
                        pusher.pausePusher();
                    }
                    break;

            }
        }
    }


    /**
     * Watches the system auto-rotate setting. When rotation is allowed the orientation button is
     * hidden and the push follows the display; otherwise the button is shown and the push returns
     * to portrait (home 1, render 0), reapplied at once only while pushing.
     */
    private class ActivityRotationObserver extends ContentObserver {
        ContentResolver mResolver;

        public ActivityRotationObserver(Handler handler) {
            super(handler);
            mResolver = getContentResolver();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (mPushMoreFragment.isActivityCanRotation(CameraPusherActivity.this)) {
                mPushMoreFragment.hideOrientationButton();
                setRotationForActivity();
            } else {
                mPushMoreFragment.showOrientationButton();
                mLivePushConfig.setHomeOrientation(1);
                mLivePusher.setRenderRotation(0);
                if (mLivePusher.isPushing()) {
                    mLivePusher.setConfig(mLivePushConfig);
                }
            }
        }

        public void startObserver() {
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                    false, this);
        }

        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }

    }


    /**
     * Saves the live settings through the fragment; the callback hides the fragment, starts the
     * push unless fromSelect is set, announces a goods list change when the server list differs
     * from the last counted one, and recounts goods. The store name and description are read right
     * after the request is issued.
     */
    private void submitSetting() {
        if (liveSettingFragment != null) {
            liveSettingFragment.setSettingWithHttp(new ICallBack<String>() {
                @Override
                public void callback(String status) {
                    if (!liveSettingFragment.isHidden()) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        if (liveSettingFragment != null)
                            ft.hide(liveSettingFragment);
                        ft.commit();
                    }
                    AMDLoger.e("getAty().settingParamsL set:" + status);
                    if (!fromSelect) {
                        isStartPush = true;
                        startRTMPPush();
                    }

                    // If the serialized roomGoodsList differs in any character from goodsListLast,
                    // GoodsListChange is sent and goodsChooseInfo is cleared so the popup reloads
                    // its list.
                    JSONArray goods = JSONObject.parseObject(status).getJSONArray("roomGoodsList");
                    String goodsStr = JSONObject.toJSONString(goods);
                    if (!goodsStr.equals(goodsListLast)) {
                        webSocketSendMsgWithGoodsListChange();
                        goodsChooseInfo = null;
                    }

                    reflashGoodsCounter();

                }
            }, fromSelect);
            storeName = liveSettingFragment.storeName;
            storeDes = liveSettingFragment.storeDes;
        }

    }


    /**
     * Sends the number of chosen goods as the message text.
     */
    private void webSocketSendMsgWithGoodsListChange() {
        webSocketSendMsg(WEBSOCKET_ACTION_GOODS_LIST_CHANGE, goodsList.size() + "");
    }

    /**
     * Stops the push only when one is running, then always finishes the activity.
     */
    private void stopPush() {
        if (mIsPushing) {
            stopRTMPPush();
        }
        finish();
    }

    /**
     * Dispatches taps by view ID for the ready screen, the live screen and the chat box.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.live_push_close) {
            DialogConfirm confirm = new DialogConfirm(this, "你确定要退出直播间吗？");
            // After confirmation the live status is reported and stopPush runs 500 ms later;
            // setLiveStatusResult also calls stopPush, and its mIsPushing check keeps the pusher
            // from being stopped a second time.
            confirm.setIcallBack(i -> {
                selectedGoodsVM.setLiveStatus(roomID, roomNumber, getToken());
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopPush();
                    }
                }, 500);
            });
            confirm.show();

        } else if (id == R.id.img_live_menu) {
            CommonUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    //初始购物车popuw
                    initPopupWindow();
                }
            });

        } else if (id == R.id.txt_live_send) {
            // Sends only non-empty text and only when send destinations exist; the field is
            // cleared on the next pass of the message queue.
            if (!CommonUtils.isStrEmpty(msgEdt.getText().toString()) && pushStreamInfo != null && pushStreamInfo
                    .sends != null) {
                webSocketSendMsg(msgEdt.getText().toString());
                msgEdt.post(new Runnable() {
                    @Override
                    public void run() {
                        msgEdt.setText("");
                    }
                });
            }


        } else if (id == R.id.txt_ready_start_live) {
            submitSetting();

        } else if (id == R.id.img_live_wx_friend) {
            // These two buttons only swap which icon looks selected.
            imgReadyWxFriend.post(new Runnable() {
                @Override
                public void run() {
                    imgReadyWxFriend.setImageResource(R.drawable.live_wx_friend_select_icon);
                    imgReadyWx.setImageResource(R.drawable.live_wx_unselect_icon);
                }
            });

        } else if (id == R.id.img_live_wx) {
            imgReadyWx.post(new Runnable() {
                @Override
                public void run() {
                    imgReadyWx.setImageResource(R.drawable.live_wx_select_icon);
                    imgReadyWxFriend.setImageResource(R.drawable.live_wx_friend_unselect_icon);
                }
            });

        } else if (id == R.id.live_push_share) {
            // true shares to the Wechat platform, false to WechatMoments.
            livePushMenu.post(new Runnable() {
                @Override
                public void run() {
                    shareWx(true);
                }
            });

        } else if (id == R.id.live_push_share_friend) {
            livePushMenu.post(new Runnable() {
                @Override
                public void run() {
                    shareWx(false);
                }
            });

        } else if (id == R.id.live_push_camera) {
            mLivePusher.switchCamera();
        } else if (id == R.id.img_ready_camera) {
            mLivePusher.switchCamera();
        } else if (id == R.id.live_push_beauty || id == R.id.lly_ready_beauty) {
            RelativeLayout.LayoutParams params;
            // Before the push the beauty panel sits below the live setting fragment, after it
            // below the title bar; the same buttons toggle its visibility.
            if (!isStartPush) {
                params = (RelativeLayout.LayoutParams) mBeautyPannelView.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, R.id.fragmentLiveSetting);
            } else {
                params = (RelativeLayout.LayoutParams) mBeautyPannelView.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, R.id.lly_title);
            }
            mBeautyPannelView.setLayoutParams(params);
            if (mBeautyPannelView.isShown()) {
                mBeautyPannelView.setVisibility(View.GONE);
            } else {
                mBeautyPannelView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Wraps action and text in LiveMsgBean with the current millisecond timestamp and sends the
     * JSON to each send entry of type "message"; nothing is sent without pushStreamInfo.
     */
    private void webSocketSendMsg(String action, String msg) {
        if (pushStreamInfo == null) {
            return;
        }
        LiveMsgBean bean = new LiveMsgBean();
        bean.Action = action;
        bean.Timestamp = "" + DateUtils.getTimeForMS();
        bean.Parameters = new LiveMsgItem();
        bean.Parameters.Msg = msg;
        for (int i = 0; i < pushStreamInfo.sends.size(); i++) {
            if ("message".equals(pushStreamInfo.sends.get(i).type)) {
                StompClientUtils.sendEchoViaStomp(CameraPusherActivity.this, pushStreamInfo.sends.get(i).sendUrl, new
                        Gson().toJson(bean));
            }
        }
    }

    /**
     * Plain chat text goes out with the SendMessage action.
     */
    private void webSocketSendMsg(String msg) {
        webSocketSendMsg(WEBSOCKET_ACTION_SENDMESSAGE, msg);
    }


    /**
     * 分享微信
     */
    private void shareWx(boolean isShareWx) {
        // Needs the cached shop details; the share is only built after the logo bitmap has loaded.
        if (shopDetailBean == null || shopDetailBean.data == null) {
            return;
        }
        GlideUtils.getBitmap(this, shopDetailBean.data.supplierLogo, new GlideLoadBitmapCallback() {
            @Override
            public void getBitmapCallback(Bitmap btBitmap) {
                String shareUrl = mSharedPreferences.getString("shardAddress", "");
                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(3);//设置分享类型
                AMDLoger.e("storeName " + storeName + "storeDes " + storeDes);
                // The title prefers the name from the setting fragment, else the shop name; the
                // text prefers its description, else "<name>的直播间" with the fragment name or
                // getStoreName().
                if (!CommonUtils.isStrEmpty(storeName)) {
                    shareParams.setTitle(storeName);
                } else {
                    shareParams.setTitle(shopDetailBean.data.name);
                }
                if (!CommonUtils.isStrEmpty(storeDes)) {
                    shareParams.setText(storeDes);
                } else {
                    if (!CommonUtils.isStrEmpty(storeName)) {
                        shareParams.setText(storeName + "的直播间");
                    } else
                        shareParams.setText(getStoreName() + "的直播间");
                }
                AMDLoger.e("storeName 2 " + shareParams.getTitle() + " storeDes " + shareParams.getText());
                shareParams.setUrl(shareUrl);//网页地址
                shareParams.setImageData(btBitmap);
                // The callbacks only log the outcome.
                JShareInterface.share(isShareWx ? Wechat.Name : WechatMoments.Name, shareParams, new PlatActionListener
                        () {

                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        Log.d("shareWechat", "onComplete");
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {
                        Log.d("shareWechat", "onError");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.d("shareWechat", "onCancel");

                    }
                });
            }
        });

    }

    /**
     * Looks up the pending explain request in the loaded goods; on a match it announces the item
     * and clears the ID so it fires once, otherwise the ID stays for a later load.
     */
    private void explainGoodsId() {
        if (!TextUtils.isEmpty(explainGoodsId) && goodsChooseInfo != null) {
            int length = goodsChooseInfo.size();
            for (int i = 0; i < length; i++) {
                LiveGoods item = goodsChooseInfo.get(i);
                if (explainGoodsId.equals(item.getId())) {
                    anchorGoodsExplain(item);
                    explainGoodsId = null;
                    return;
                }
            }

        }
    }

    /**
     * resultType 1 means success. The list is cached and any pending explain request is resolved
     * even if the popup was never opened; popup updates happen only once mWindowBinding exists.
     */
    @Override
    public void getGoodsResult(int resultType, List<LiveGoods> info, boolean hasNext) {
        if (mWindowBinding != null)
            mWindowBinding.swipeContainer.setRefreshing(false);
        dismissDialog();
        if (1 == resultType) {
            goodsChooseInfo = info;
            explainGoodsId();
            if (mWindowBinding != null) {
                if (info == null || info.size() == 0) {
                    mGoodsLiveAdapter.loadMoreEnd();
                    mWindowBinding.rlLoad.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
                    mWindowBinding.txtGoodsNum.setText("全部商品 " + (mGoodsLiveAdapter.getData() == null ? "0" : "" +
                            mGoodsLiveAdapter.getData().size()));
                } else {
                    // pageNo 1 replaces the adapter list and other pages append; livePageNo
                    // advances after each non-empty page.
                    if (pageNo == 1) {
                        mGoodsLiveAdapter.setNewData(info);
                    } else {
                        mGoodsLiveAdapter.addData(info);
                    }
                    mWindowBinding.rlLoad.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
                    // hasNext decides whether load-more stays open or is ended.
                    if (!hasNext) {
                        mGoodsLiveAdapter.loadMoreEnd();
                    } else {
                        mGoodsLiveAdapter.loadMoreComplete();
                    }
                    mWindowBinding.txtGoodsNum.setText("全部商品 " + (mGoodsLiveAdapter.getData() == null ? "0" : "" +
                            mGoodsLiveAdapter.getData().size()));
                    livePageNo++;
                }
            }

        } else {
            if (mWindowBinding != null) {
                mWindowBinding.rlLoad.setDataStatus(LoadRelativeLayout.DataStatus.ERR);
                mGoodsLiveAdapter.loadMoreEnd();
            }
        }
    }


    /**
     * On success drops the remembered row, its ID from goodsList and from the cached LIVE_SETTING
     * string, then announces the change and recounts; the bounds check covers a list that shrank
     * since the tap. On failure the server message is toasted.
     */
    @Override
    public void downGoodsResult(int resultType, SupperBean bean) {
        dismissDialog();
        if (resultType == 1) {
            AMDLoger.e("selectedGoodsIndex:" + selectedGoodsIndex);
            if (mGoodsLiveAdapter.getData().size() > selectedGoodsIndex) {
                String goodsID = mGoodsLiveAdapter.getData().get(selectedGoodsIndex).getId();
                goodsList.remove(goodsID);

                mGoodsLiveAdapter.getData().remove(selectedGoodsIndex);
                mGoodsLiveAdapter.notifyDataSetChanged();
                mWindowBinding.txtGoodsNum.setText("全部商品 " + mGoodsLiveAdapter.getData().size());

                if (liveSettingFragment != null) {
                    String params = mSharedPreferences.getString("LIVE_SETTING", null);
                    params = liveSettingFragment.updateCache(params, goodsID);
                    mSharedPreferences.edit().putString("LIVE_SETTING", params).apply();
                }


            }

            webSocketSendMsgWithGoodsListChange();
            reflashGoodsCounter();
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void uploadAnchorGoodsResut(int resultType, SupperBean bean) {

    }

    /**
     * Asks for the room's chosen goods IDs; the reply lands in downGoodsCountResult.
     */
    private void reflashGoodsCounter() {
        selectedGoodsVM.loadGoodsCount(roomID, getToken());
    }

    /**
     * On success the IDs replace goodsList and goodsListLast stores their JSON for submitSetting's
     * comparison; the counter badge shows the count at once and the fragment gets it 200 ms later.
     */
    @Override
    public void downGoodsCountResult(int resultType, List<String> count) {
        if (1 == resultType) {
            goodsList = (ArrayList<String>) count;
            goodsListLast = JSONObject.toJSONString(goodsList);
            if (liveSettingFragment != null) {
                liveSettingFragment.setGoodsList(goodsList);
            }

            if (count != null) {
                shop_counter.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (liveSettingFragment != null)
                            liveSettingFragment.setGoodsCount(count.size() + "");
                    }
                }, 200);
                AMDLoger.e("count:" + count);
                shop_counter.setVisibility(View.VISIBLE);
                shop_counter.setText("" + count.size());
            }

        }
    }

    /**
     * The server reply to the close request ends the screen whatever its result.
     */
    @Override
    public void setLiveStatusResult(int resultType, SupperBean bean) {
        stopPush();
    }

    /**
     * 解码
     *
     * @param resources
     * @param id
     * @return
     */
    private Bitmap decodeResource(Resources resources, int id) {
        // Reads the resource's own density into value and uses it as the target density, so the
        // decoder scales by 1 and the bitmap keeps the file's pixel size instead of being scaled
        // to the screen density.
        TypedValue value = new TypedValue();
        resources.openRawResource(id, value);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, id, opts);
    }


    /**
     * Returns null for null or empty content or when encoding throws WriterException; otherwise a
     * black-on-white ARGB bitmap of exactly widthPix x heightPix, encoded as UTF-8 with error
     * correction level H.
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix) {
        try {
            if (content == null || "".equals(content)) {
                return null;
            }
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            //二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[widthPix * heightPix];
            // Row-major layout: matrix cell (x, y) goes to index y * widthPix + x, e.g. (5, 2) in
            // a 300-wide matrix lands at 605.
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * On a worker thread writes the bitmap as PNG into a fixed directory under a random UUID name,
     * creating the folders first; if a non-empty file results, the UI thread toasts success and
     * opens a share chooser for it, otherwise it toasts failure. The quality value 100 has no
     * effect for PNG.
     */
    private void saveAndSharePic(final Bitmap bmp) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                //随机产生文件名称，不会重复
                String bitmapFileName = UUID.randomUUID().toString();
                FileOutputStream out = null;
                File file = new File("/sdcard/test/pusher/", bitmapFileName + ".png");
                try {
                    file.getParentFile().mkdirs();
                    if (!file.exists()) file.createNewFile();
                    out = new FileOutputStream(file);
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (file.exists() && file.length() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CameraPusherActivity.this, "截图成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                            Intent chooser = Intent.createChooser(intent, "图片分享");
                            startActivity(chooser);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CameraPusherActivity.this, "截图失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        });
    }

    /**
     * Hides the explain, reward and order banners when their delayed messages arrive. It holds the
     * activity through a SoftReference and casts it, so it must only be built with a
     * CameraPusherActivity; once the reference is cleared, messages are ignored.
     */
    public static class DelayHandler extends Handler {
        public static final int MSG_EXPLAIN = 34;
        public static final int MSG_REWARD = 35;
        public static final int MSG_ORDER = 36;
        SoftReference<Activity> aty;

        public DelayHandler(Activity cnt) {
            aty = new SoftReference<>(cnt);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (aty.get() != null) {
                CameraPusherActivity pusherActivity = (CameraPusherActivity) aty.get();
                switch (msg.what) {
                    case MSG_EXPLAIN:
                        AnimUitls.startDisappearAnimY(pusherActivity.llyExplain);
                        pusherActivity.llyExplain.setVisibility(View.GONE);
                        pusherActivity.llyExplain.setAnimation(null);
                        break;
                    case MSG_REWARD:
                        AnimUitls.startDisappearAnimY(pusherActivity.rl_reward);
                        pusherActivity.rl_reward.setVisibility(View.GONE);
                        break;
                    case MSG_ORDER:
                        AnimUitls.startDisappearAnimY(pusherActivity.txt_enter_msg);
                        pusherActivity.txt_enter_msg.setVisibility(View.GONE);
                        break;

                }


            }
        }
    }

}
