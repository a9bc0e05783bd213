/*
 * Shows and edits a shop's profile. It asks ShopDetailVM for the store's details, fills the form
 * in SuccessResult, lets the user pick a category, opening and closing times and pictures, and
 * sends everything back through updateStoreInfo. Gallery images are downscaled, base64-encoded in
 * upLoadImage and uploaded through the view model, whose callbacks put the returned URL either
 * into the picture list or into the logo. mPicList is shared with the picture adapter and, after
 * loading, ends with a "null" entry that serves as the add-picture tile. initData must run after
 * initBinding, because every step reads mBinding.
 */
package com.telnotix.amdphone.activity;

import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.ShopDetailPicAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.CatInfo;
import com.telnotix.amdphone.bean.RequestImgInfo;
import com.telnotix.amdphone.bean.ShopDetailBean;
import com.telnotix.amdphone.databinding.ShopDetailActivityBinding;
import com.telnotix.amdphone.utils.ChatDetailItemDecoration;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.utils.GlideUtils;
import com.telnotix.amdphone.utils.LogUtils;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.view.popupWheelView.CMBPopupMultiWheelView;
import com.telnotix.amdphone.view.popupWheelView.CMBPopupWheelView;
import com.telnotix.amdphone.viewbase.ShopDetailView;
import com.telnotix.amdphone.viewmodel.ShopDetailVM;
import com.anlia.photofactory.factory.PhotoFactory;
import com.anlia.photofactory.result.ResultData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 店铺管理
 */

public class ShopDetailActivity extends BaseActivity implements ShopDetailView, CMBPopupWheelView.OnCMBPopupWheelViewListener, CMBPopupMultiWheelView.OnCMBPopupMultiWheelViewListener {
    /**
     * Set once in initBinding; every later method reads views through it, so nothing here works
     * before that call.
     */
    private ShopDetailActivityBinding mBinding;
    private CMBPopupWheelView mCatTypePop;
    private ShopDetailVM mShopDetailVM;
    private PhotoFactory photoFactory;
    /**
     * This is the same list object the adapter displays, so in-place edits followed by a notify
     * call show up directly. After the details load, its last entry is the "null" add-picture
     * placeholder.
     */
    private ArrayList<String> mPicList;
    /**
     * URL of the current logo. It is first taken from the loaded details, replaced after a logo
     * upload, and sent unchanged with updateStoreInfo.
     */
    private String logoImage;
    private ShopDetailPicAdapter mPicAdapter;
    /**
     * Categories parsed from the cached "catList" JSON. A wheel index picked in the category popup
     * indexes straight into this list.
     */
    private ArrayList<CatInfo> mCatList;
    /**
     * The selected category. Its id goes to updateStoreInfo, or an empty string is sent when none
     * was matched or picked.
     */
    private CatInfo mCatInfo;
    private static final String TAG = "ShopDetailActivity";
    private CMBPopupMultiWheelView dataView;
    /**
     * Tells the shared time popup which field it edits: true for the opening time, false for the
     * closing time. It is set just before the popup is shown.
     */
    private boolean mIsStarOrEnd;
    /**
     * Holds hour strings "00" to "23", and the next list holds minutes "00" to "59", so a wheel
     * position equals the number it shows.
     */
    private ArrayList<String> mHourList;
    private ArrayList<String> mMinuteList;

    @Override
    public void initBinding() {   //布局初始化


            mBinding = DataBindingUtil.setContentView(this, R.layout.shop_detail_activity);


    }

    @Override
    public void initData() {   //数据初始化
        mBinding.titleLayout.title.setText("店铺管理");
        mShopDetailVM = new ShopDetailVM(this);
        photoFactory = new PhotoFactory(this);
        // The adapter and time popup are built before getData, because the detail callback appends
        // to mPicList and fills the time fields the popup handlers read.
        initRecycler();
        initDataWindow();
        getData();
    }

    /**
     * 初始化营业时间弹窗
     */
    private void initDataWindow() {
        initDate();
        dataView = new CMBPopupMultiWheelView(this);

        // Two equal weights give the hour and minute wheels the same width.
        ArrayList<Integer> weight = new ArrayList<>();
        weight.add(1);
        weight.add(1);

        dataView.initWheel(weight);
        // The popup spans the screen width less 100dp.
        dataView.setWidth(DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(100));

        dataView.getAdapter(0).addStrData(R.id.txt_wheel_default, mHourList);
        dataView.getAdapter(0).setLayoutId(R.layout.wheel_default_item);
        dataView.getAdapter(1).addStrData(R.id.txt_wheel_default, mMinuteList);
        dataView.getAdapter(1).setLayoutId(R.layout.wheel_default_item);

        dataView.setOnCMBPopupMultiWheelViewListener(this);

    }

    /**
     * 初始化时间数据
     */
    private void initDate() {
        mHourList = new ArrayList<>();
        mMinuteList = new ArrayList<>();
        // One pass fills both lists. Values under 10 get a leading zero, and only 0 to 23 go into
        // the hours, so position 7 holds "07" in both lists.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                if (i < 24) {
                    mHourList.add("0" + i);
                }

                mMinuteList.add("0" + i);
            } else {
                if (i < 24) {
                    mHourList.add("" + i);
                }
                mMinuteList.add("" + i);
            }

        }
    }

    @Override
    public void onCMBPopupMultiWheelViewChangeValue(int popTag, int wheelTag, ArrayList<Integer> index) {
    }

    @Override
    public void onCMBPopupMultiWheelViewFinish(int popTag, ArrayList<Integer> index) {
        // Wheel positions map straight back to values, so index 9 becomes "09" and index 15 stays
        // "15".
        String hour = null;
        //设置小时
        if (index.get(0) < 10) {
            hour = "0" + String.valueOf(index.get(0));
        } else {
            hour = "" + String.valueOf(index.get(0));
        }

        //设置分钟
        String min = null;
        if (index.get(1) < 10) {
            min = "0" + String.valueOf(index.get(1));
        } else {
            min = "" + String.valueOf(index.get(1));
        }


        // The flag set when the popup opened says which field this pick belongs to.
        if (mIsStarOrEnd) {
            String end = mBinding.txtShowDetailEndTime.getText().toString();
            if (!CommonUtils.isStrEmpty(end)) {
                // The other field holds "HH:mm:00", so part 0 is the hour and part 1 the minute.
                // If it fails to parse, endHour and endMin stay 0 and any opening time after
                // 00:00 is refused.
                String endTime[] = end.split(":");
                int endHour = 0;
                int endMin = 0;
                try {
                    endHour = Integer.valueOf(endTime[0].replace(" ", ""));
                    endMin = Integer.valueOf(endTime[1].replace(" ", ""));
                } catch (Exception e) {
                    Log.e("ShopDetaiActivity", e.toString());
                }
                // Hours and minutes are compared together.
                if (Integer.valueOf(hour) * 60 + Integer.valueOf(min) > endHour * 60 + endMin) {
                    // Equal times are accepted. For example, with a closing time of 18:30:00,
                    // picking 19:00 gives 1140 > 1110, so the opening time is left unchanged.
                    CommonUtils.showToast(this, "开业时间不能晚于关门时间");
                } else {
                    mBinding.txtShowDetailStarTime.setText(hour + ":" + min + ":00");
                }
            } else {
                // There is no closing time yet, so there is nothing to check against.
                mBinding.txtShowDetailStarTime.setText(hour + ":" + min + ":00");
            }

        } else {
            // This mirrors the branch above: the closing time is checked against the opening time.
            // A start field that fails to parse leaves 0:00, so any closing time is accepted.
            String star = mBinding.txtShowDetailStarTime.getText().toString();
            if (!CommonUtils.isStrEmpty(star)) {
                String starTime[] = star.split(":");
                int starHour = 0;
                int starMin = 0;
                try {
                    starHour = Integer.valueOf(starTime[0].replace(" ", ""));
                    starMin = Integer.valueOf(starTime[1].replace(" ", ""));
                } catch (Exception e) {
                    Log.e("ShopDetaiActivity", e.toString());
                }
                if (Integer.valueOf(hour) * 60 + Integer.valueOf(min) < starHour * 60 + starMin) {
                    CommonUtils.showToast(this, "关门时间不能早于开业时间");
                } else {
                    mBinding.txtShowDetailEndTime.setText(hour + ":" + min + ":00");
                }
            } else {
                mBinding.txtShowDetailEndTime.setText(hour + ":" + min + ":00");
            }

        }

    }

    @Override
    public void onCMBPopupMultiWheelViewDismiss(int popTag) {

    }

    /**
     * 初始化图片列表
     */
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Pictures scroll in a single horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerShowDetailImg.setLayoutManager(linearLayoutManager);
        mPicList = new ArrayList<>();
        // The adapter keeps the mPicList reference. That is why the rest of the class edits
        // mPicList in place and then notifies the adapter.
        mPicAdapter = new ShopDetailPicAdapter(this, mPicList);
        mBinding.recyclerShowDetailImg.setAdapter(mPicAdapter);
        mBinding.recyclerShowDetailImg.addItemDecoration(new ChatDetailItemDecoration(DisplayUtils.dip2px((float) 5)));
        mPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //点击删除
                    case R.id.img_show_detail_delete:
                        // Removes by adapter position, which matches the list index because the
                        // adapter shows mPicList as is.
                        mPicList.remove(position);
                        mPicAdapter.notifyDataSetChanged();

                        break;
                    case R.id.img_show_detail_pic:
                        // Once data has loaded, the last position is the "null" placeholder, so
                        // tapping it opens the gallery. Any other tile opens that picture full
                        // screen.
                        if (mPicList.size() - 1 == position) {
                                photoFactory.FromGallery().StartForResult(new PhotoFactory.OnResultListener() {
                                    @Override
                                    public void onCancel() {
                                        Log.e(TAG, "取消从相册选择");
                                    }

                                    @Override
                                    public void onSuccess(ResultData resultData) {
                                        Uri uri = resultData.GetUri();
                                        // Type 1 marks an ordinary shop picture for the upload.
                                        upLoadImage(uri, 1);

                                    }

                                    @Override
                                    public void onError(String error) {
                                        Log.e(TAG, error);
                                    }
                                });
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(ShopDetailActivity.this, ShowPictureActivity.class);
                            // Passes the stored picture string under the "uri" key.
                            intent.putExtra("uri", mPicList.get(position));
                            startActivity(intent);
                        }
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * 上传图片
     *
     * @param imageUri
     * @param type     1：普通图片  2：店铺头像
     */
    private void upLoadImage(Uri imageUri, int type) {
        // The MediaStore DATA column gives a file path for gallery URIs. When it is null,
        // decodeImage falls back to reading the URI as a stream.
        String[] proj = {MediaStore.Images.Media.DATA};
        //查询从相册选取的图片
        Cursor c = getContentResolver().query(imageUri, proj, null, null, null);
        c.moveToFirst();
        int columnIndex = c.getColumnIndex(proj[0]);
        String imagePath = c.getString(columnIndex);
        c.close();

        //计算压缩比例
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the dimensions into opts.outWidth and opts.outHeight; no
        // pixels are loaded.
        opts.inJustDecodeBounds = true;
        Bitmap bm = decodeImage(imageUri, imagePath, opts);
        int minLen = Math.min(opts.outHeight, opts.outWidth);//原图的最小边长
        // The scale factor is the shortest side divided by 500, truncated: 3000x4000 gives 6,
        // 1200x1600 gives 2 and 800x600 gives 1. Images whose shortest side is 500px or less keep
        // the default of 2.
        int rate = 2;//缩放比例
        if (minLen > 500) {//如果原图最小边长>500px,则按比例压缩
            float ratio = (float) minLen / 500.0f;//压缩比例
            rate = (int) ratio;
            opts.inSampleSize = rate;
        }

        opts.inJustDecodeBounds = false;
        // Assigned again after the if block, so both the computed value and the default of 2 reach
        // the real decode.
        opts.inSampleSize = rate;
        bm = decodeImage(imageUri, imagePath, opts);
        // A failed decode closes any progress dialog and nothing is sent.
        if (bm == null) {
            dismissDialog();
            return;
        }


        Log.w("TAG", "size: " + bm.getByteCount() + " width: " + bm.getWidth() + " heigth:" + bm.getHeight());
        //图片的字符串
        String photo;
        byte[] buffer;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value, so the byte size depends only on the
        // sampled bitmap.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //收到字节数组
        buffer = baos.toByteArray();
        LogUtils.defaultLog("图片的大小：" + buffer.length);
//转为base64
        photo = Base64.encodeToString(buffer, 0, buffer.length,
                Base64.DEFAULT);
        // Base64.DEFAULT wraps lines, so the newlines are stripped to send one continuous string.
        photo = photo.replace("\n", "");
        ArrayList<RequestImgInfo> list = new ArrayList<>();
        // Gives a random name from 1000000 to 9999999, always seven digits, used as the file name
        // with a .png suffix.
        int num = (int) ((Math.random() * 9 + 1) * 1000000);
        list.add(new RequestImgInfo("data:image/jpeg;base64," + photo, num + ".png"));
        showProgress(null);
        // The decoded bitmap's width and height are sent as strings, and the type is passed on to
        // the view model along with the token.
        mShopDetailVM.upLoadImage(list, bm.getWidth() + "", bm.getHeight() + "", getToken(), type);

    }

    /**
     * Decodes from the file path when there is one, otherwise from the content stream, which is
     * closed afterwards. With inJustDecodeBounds set, the decode returns null and only fills in
     * the dimensions.
     */
    private Bitmap decodeImage(Uri uri, String path, BitmapFactory.Options opts) {
        if (path != null) {
            return BitmapFactory.decodeFile(path, opts);
        }
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in, null, opts);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            // Stream errors are logged and returned as null, which upLoadImage treats as a failed
            // decode.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e(TAG, e.toString());
                }
            }
        }
    }

    @OnClick({R.id.edt_show_detail_type, R.id.img_show_detail_logo, R.id.txt_show_detail_star_time, R.id.txt_show_detail_end_time, R.id.btn_shop_detail_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_show_detail_type:  //分类
                // The category popup exists only after the details have loaded with a cached
                // category list, so before that a toast is shown instead.
                if (mCatTypePop != null) {
                    if (mCatTypePop.isShowing()) {
                        mCatTypePop.dismiss();
                    } else {
                        mCatTypePop.showAtLocation(mBinding.llyShopMain, Gravity.CENTER, 0, 0);
                        CMBPopupWheelView.activityAlpha(this, true);
                    }
                } else {
                    CommonUtils.showToast(this, "暂无分类");
                }

                break;
            case R.id.img_show_detail_logo:  //头像
                photoFactory.FromGallery().StartForResult(new PhotoFactory.OnResultListener() {
                    @Override
                    public void onCancel() {
                        Log.e(TAG, "取消从相册选择");
                    }

                    @Override
                    public void onSuccess(ResultData resultData) {
                        Uri uri = resultData.GetUri();
                        showProgress(null);
                        upLoadImage(uri, 2);

                    }

                    @Override
                    public void onError(String error) {
                        Log.e(TAG, error);
                    }
                });

                break;

            case R.id.txt_show_detail_end_time:  //关门时间
                if (dataView != null) {
                    if (dataView.isShowing()) {
                        dataView.dismiss();
                    } else {
                        // Marks the closing field as the target, then preloads the wheels from the
                        // current "HH:mm:00" text. Hour and minute values equal wheel positions,
                        // so "18:30:00" selects 18 and 30.
                        mIsStarOrEnd = false;
                        if (!CommonUtils.isStrEmpty(mBinding.txtShowDetailEndTime.getText().toString())) {
                            try {
                                String starTime[] = mBinding.txtShowDetailEndTime.getText().toString().split(":");
                                dataView.setSelectedIndex(0, Integer.valueOf(starTime[0]));
                                dataView.setSelectedIndex(1, Integer.valueOf(starTime[1]));
                            } catch (Exception e) {
                                Log.e(TAG, e.toString());
                            }
                        }
                        dataView.showAtLocation(mBinding.llyShopMain, Gravity.CENTER, 0, 0);
                        CMBPopupMultiWheelView.activityAlpha(this, true);
                    }
                }

                break;
            case R.id.txt_show_detail_star_time:   //开门时间
                if (dataView != null) {
                    if (dataView.isShowing()) {
                        dataView.dismiss();
                    } else {
                        // Same as the closing-time case, but targets the opening field.
                        mIsStarOrEnd = true;
                        if (!CommonUtils.isStrEmpty(mBinding.txtShowDetailStarTime.getText().toString())) {
                            try {
                                String starTime[] = mBinding.txtShowDetailStarTime.getText().toString().split(":");
                                dataView.setSelectedIndex(0, Integer.valueOf(starTime[0]));
                                dataView.setSelectedIndex(1, Integer.valueOf(starTime[1]));
                            } catch (Exception e) {
                                Log.e(TAG, e.toString());
                            }
                        }
                        dataView.showAtLocation(mBinding.llyShopMain, Gravity.CENTER, 0, 0);
                        CMBPopupMultiWheelView.activityAlpha(this, true);
                    }
                }

                break;
            case R.id.btn_shop_detail_ok:   //确定
                showProgress("修改中");
                // Joins the two fields as "HH:mm:00-HH:mm:00", the same format SuccessResult
                // splits on "-".
                String time = mBinding.txtShowDetailStarTime.getText().toString() + "-" + mBinding.txtShowDetailEndTime.getText().toString();
                ArrayList<String> list = new ArrayList<>();
                // Empty entries and the "null" placeholder are left out, so only real picture URLs
                // are sent.
                if (mPicList != null && !mPicList.isEmpty()) {
                    for (int i = 0; i < mPicList.size(); i++) {
                        if (!CommonUtils.isStrEmpty(mPicList.get(i))) {
                            //排除添加图片用的占位项
                            if (!"null".equals(mPicList.get(i))) {
                                list.add(mPicList.get(i));
                            }
                        }
                    }
                }
                // The progress dialog stays up until updateSuccess or updateError closes it.
                mShopDetailVM.updateStoreInfo(mBinding.edtShowDetailName.getText().toString(), mBinding.edtShowDetailAddress.getText().toString(), time, mBinding.edtShowDetailIntroduce.getText().toString(), list, logoImage
                        , mBinding.edtShowDetailTelephone.getText().toString(), mBinding.edtShowDetailContacts.getText().toString(), getStoreId(), getSupplierId(), getToken(), mCatInfo != null ? mCatInfo.id : "");
                break;

        }
    }

    /**
     * 请求详情数据
     */
    public void getData() {
        // Shows the loading state until SuccessResult swaps it for EMPTY or FINISH.
        mBinding.lrlLoad.setDataStatus(LoadRelativeLayout.DataStatus.LOADING);
        mShopDetailVM.getShopDetailData(getStoreId());
    }

    @Override
    public void SuccessResult(ShopDetailBean bean) {   //初始化数据
        // A missing data object shows the empty state and leaves the form and picture list
        // untouched.
        if (bean.data == null) {
            mBinding.lrlLoad.setDataStatus(LoadRelativeLayout.DataStatus.EMPTY);
        } else {
            mBinding.lrlLoad.setDataStatus(LoadRelativeLayout.DataStatus.FINISH);
            GlideUtils.loadImage(this, bean.data.supplierLogo, mBinding.imgShowDetailLogo);
            logoImage = bean.data.supplierLogo;
            mBinding.edtShowDetailName.setText(bean.data.name);
            mBinding.edtShowDetailAddress.setText(bean.data.address);
            // Only a value that splits into exactly two parts fills the time fields; any other
            // businessTime leaves both fields as they were.
            String time[] = bean.data.businessTime.split("-");
            if (time != null && time.length == 2) {
                mBinding.txtShowDetailStarTime.setText(time[0] != null ? time[0] : "");
                mBinding.txtShowDetailEndTime.setText(time[1] != null ? time[1] : "");
            }
            mBinding.edtShowDetailIntroduce.setText(bean.data.storeDesc);
            mBinding.edtShowDetailTelephone.setText(bean.data.phone);
            mBinding.edtShowDetailContacts.setText(bean.data.contactPerson);
            if (bean.data.storeImageList != null && bean.data.storeImageList.size() > 0) {
                for (int i = 0; i < bean.data.storeImageList.size(); i++) {
                    // Stores each picture's original URL. The placeholder is appended after them,
                    // so it comes last.
                    mPicList.add(bean.data.storeImageList.get(i).original);
                }
            }
            //末尾占位项，用于添加图片
            mPicList.add("null");
            mPicAdapter.setNewData(mPicList);

            String catStr = sharedPreferences.getString("catList", null);
            //初始化分类化弹窗选项
            if (catStr != null) {
                // Categories come from the cached JSON, not from the response. If none matches
                // parentCatId, selector stays 0 and mCatInfo is not changed.
                mCatList = new Gson().fromJson(catStr, new TypeToken<List<CatInfo>>() {
                }.getType());
                ArrayList<String> list = new ArrayList<>();
                int selector = 0;
                for (int i = 0; i < mCatList.size(); i++) {
                    CatInfo info = mCatList.get(i);
                    if (bean.data.parentCatId.equalsIgnoreCase(info.id)) {
                        selector = i;
                        mBinding.edtShowDetailType.setText(info.catName);
                        mCatInfo = info;
                    }
                    list.add(info.catName);
                }
                initTypePopupWindow(list, selector);
            }

        }
    }

    /**
     * 初始化分类弹窗
     *
     * @param list
     * @param selector
     */
    private void initTypePopupWindow(ArrayList<String> list, int selector) {
        // A new popup is built each time details load. It starts on the matched category's
        // position and reports picks to onCMBPopupWheelViewFinish.
        mCatTypePop = new CMBPopupWheelView(this);
        mCatTypePop.setWidth(DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(100));
        mCatTypePop.getAdapter().setLayoutId(R.layout.wheel_default_item);
        mCatTypePop.getAdapter().addStrData(R.id.txt_wheel_default, list);
        mCatTypePop.setOnCMBPopupWheelViewListener(this);
        mCatTypePop.setSelectedIndex(selector);
    }

    @Override
    public void ErrorResult() {

    }

    @Override
    public void updateSuccess() { //修改信息成功
        // Closes the dialog opened by the save button, confirms the change and leaves the screen.
        dismissDialog();
        CommonUtils.showToast(this, "修改信息成功");
        finish();

    }

    @Override
    public void updateError() {
        dismissDialog();

    }

    @Override
    public void upLoadLogoImageResult(int resultType, ArrayList<String> data) {
        dismissDialog();
        // Inserting at position 0 keeps the "null" placeholder at the end, so the last tile still
        // opens the gallery.
        if (1 == resultType) {
            //图片
            mPicList.add(0, data.get(0));
            mPicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void upLoadNormImageResult(int resultType, ArrayList<String> data) {
        dismissDialog();
        if (1 == resultType) {
            // Shows and remembers the returned URL as the logo, which the save button then sends
            // as logoImage.
            GlideUtils.loadImage(this, data.get(0), mBinding.imgShowDetailLogo);
            logoImage = data.get(0);
        }
    }

    @Override
    public void onCMBPopupWheelViewChangeValue(int popTag, int index) {
    }

    @Override
    public void onCMBPopupWheelViewFinish(int popTag, int index) {
        //选择分类
        if (mCatList != null && index >= 0) {

            // A negative index means no selection. Otherwise the wheel position indexes mCatList
            // directly, because the popup was filled from it in the same order.
            mBinding.edtShowDetailType.setText(mCatList.get(index).catName);
            mCatInfo = mCatList.get(index);
        }
    }

    @Override
    public void onCMBPopupWheelViewDismiss(int popTag) {

    }
}
