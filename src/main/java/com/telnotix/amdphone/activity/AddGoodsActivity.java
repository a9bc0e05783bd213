/*
 * Drives a form for creating a goods entry. It loads the category tree through AddGoodsVM, and
 * picking a category fetches that category's specs, which switch the form from one price and stock
 * to per-spec rows. Gallery picks are downscaled, Base64 encoded and uploaded, and each returned
 * URL fills either the goods image strip or a spec row. Selected specs take slots 1 to 3 in the
 * norms adapter's map, and each row in resGoodsNormDetailPrices stores one chosen value per slot.
 * Submitting checks the fields in a fixed order, builds an AddGoodsRequestBean and sends it, and
 * success finishes with RESULT_OK.
 */
package com.telnotix.amdphone.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.AddGoodsTypeWindowAdapter;
import com.telnotix.amdphone.adapter.GoodsLogoAdapter;
import com.telnotix.amdphone.adapter.GoodsManageWindowAdapter;
import com.telnotix.amdphone.adapter.NormWindowAdapter;
import com.telnotix.amdphone.adapter.NormsInfoAdapter;
import com.telnotix.amdphone.adapter.NormsSelectAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.AddGoodsCatIdRequest;
import com.telnotix.amdphone.bean.AddGoodsCatIdRequestInfo;
import com.telnotix.amdphone.bean.AddGoodsDescInfo;
import com.telnotix.amdphone.bean.AddGoodsExtendInfo;
import com.telnotix.amdphone.bean.AddGoodsInfo;
import com.telnotix.amdphone.bean.AddGoodsNormRequestItem;
import com.telnotix.amdphone.bean.AddGoodsNormsInfo;
import com.telnotix.amdphone.bean.AddGoodsNormsItem;
import com.telnotix.amdphone.bean.AddGoodsPicInfo;
import com.telnotix.amdphone.bean.AddGoodsRequestBean;
import com.telnotix.amdphone.bean.GoodsBrandItem;
import com.telnotix.amdphone.bean.GoodsDetailBean;
import com.telnotix.amdphone.bean.GoodsWindowTypeBean;
import com.telnotix.amdphone.bean.RequestImgInfo;
import com.telnotix.amdphone.databinding.AddGoodsActivityBinding;
import com.telnotix.amdphone.databinding.AddGoodsBrandWindowBinding;
import com.telnotix.amdphone.databinding.AddGoodsImageUpdateWindowBinding;
import com.telnotix.amdphone.databinding.AddGoodsNormWindowBinding;
import com.telnotix.amdphone.databinding.AddGoodsTypeWindowBinding;
import com.telnotix.amdphone.databinding.AddGoodsWeightWindowBinding;
import com.telnotix.amdphone.listener.SelectWindowTypeListener;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.utils.ImageUtils;
import com.telnotix.amdphone.utils.LogUtils;
import com.telnotix.amdphone.utils.PopupUtils;
import com.telnotix.amdphone.view.indexablelistview.IndexableListAdapter;
import com.telnotix.amdphone.viewbase.AddGoodsView;
import com.telnotix.amdphone.viewmodel.AddGoodsVM;
import com.anlia.photofactory.factory.PhotoFactory;
import com.anlia.photofactory.result.ResultData;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加商品界面
 */

public class AddGoodsActivity extends BaseActivity implements AddGoodsView, SelectWindowTypeListener, View.OnClickListener {

    private AddGoodsActivityBinding mBinding;
    /**
     * Index letters read from the launching intent's bundle and handed, with windowBrandData, to
     * the brand window adapter.
     */
    private ArrayList<String> charactes;
    /**
     * Brand groups from the same bundle; the brand click listener indexes this list first by
     * groupPosition, then by position within the group.
     */
    private List<ArrayList<GoodsBrandItem>> windowBrandData;
    /**
     * Each popup and its binding is created on first use and reused afterwards; mCardTypeWindow
     * holds the weight unit chooser.
     */
    private PopupWindow mBrandWindow,mCardTypeWindow,mTypeWindow,mNormInfoWindow,mImageUpdateWindow;
    /**
     * Sent as goodsInfo.salesModel: "1" for the entity button, "0" for online and "2" for all,
     * which is also the value before any change.
     */
    private String salesModel = "2";
    private AddGoodsVM addGoodsVM;
    private AddGoodsBrandWindowBinding mBrandBinding;
    private AddGoodsTypeWindowBinding mWindowTypeBinding;
    private AddGoodsNormWindowBinding mNormInfoWindowBinding;
    private AddGoodsWeightWindowBinding mWeightTypeWindowBinding;
    private AddGoodsImageUpdateWindowBinding mImageWindowBinding;
    private GoodsLogoAdapter logoAdapter;
    private NormsSelectAdapter mSelectAdapter;
    private NormsInfoAdapter normsInfoAdapter;

    /**
     * Backs the goods image strip; it ends with a placeholder whose imageUrl is the string "null",
     * because uploads are always inserted at index 0 ahead of it.
     */
    private ArrayList<AddGoodsPicInfo> mPicLogoList;
    /**
     * Category tree from getCatTypeInfoResult; it stays null until that call succeeds.
     */
    private ArrayList<GoodsWindowTypeBean> mTypeList;
    /**
     * Spec rows, one per price and stock combination; new rows go in at index 0, and the list is
     * cleared whenever no spec is left selected.
     */
    private ArrayList<AddGoodsNormRequestItem> resGoodsNormDetailPrices = new ArrayList<>();

    /**
     * Set by the brand and category pickers and copied into the request as they are, which can be
     * null or empty.
     */
    private String mBrandId;
    private String mCatId;
    private PhotoFactory photoFactory;
    /**
     * logoPosition is set when a pick from the placeholder succeeds; normsPosition holds the last
     * spec row whose child was clicked and tells upLoadNormImageResult which row gets the uploaded
     * URL.
     */
    private int logoPosition,normsPosition;
    /**
     * "0" and "1" match the two entries of the weight window and decide which of them is
     * highlighted.
     */
    private String mWeightType = "0";//计重单位类型

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.add_goods_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("添加商品");
        mPicLogoList = new ArrayList<>();
        photoFactory = new PhotoFactory(this);
        addGoodsVM = new AddGoodsVM(this);

        // Must run before the brand window opens, since that window reads charactes and
        // windowBrandData.
        initIntent();
        initLogoImage();
        // The adapters are created here with no data so later callbacks can fill them;
        // mSelectAdapter has to exist before getNormsInfoResult arrives.
        initNormsRecycler();//商品规格选择
        initNormsInfoRecycler();//商品规格信息
        mBinding.groupAddGoods.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i){
                    case R.id.btn_add_goods_entity:
                        salesModel = "1";
                        break;
                    case R.id.btn_add_goods_online:
                        salesModel = "0";
                        break;
                    case R.id.btn_add_goods_all:
                        salesModel = "2";
                        break;
                }
            }
        });
        //监听是否限购
        mBinding.groupAddGoodsLimit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if (i == R.id.btn_add_goods_limit){
                    mBinding.llyAddGoodsLimit.setVisibility(View.VISIBLE);
                }
                else if (i == R.id.btn_add_goods_unlimit){
                    mBinding.llyAddGoodsLimit.setVisibility(View.GONE);
                    // Clearing the text means a limit typed earlier is gone if limiting is turned
                    // back on.
                    mBinding.edtAddGoodsLimit.setText("");
                }
            }
        });

        //获取商品分类
        addGoodsVM.getCatTypeInfo(getStoreId(), getToken());

    }

    private void initNormsInfoRecycler() {
        //initialize recyclerview
        mBinding.recyclerNormsInfo.setLayoutManager(new LinearLayoutManager(this));
        // The second argument is null here; the spec list is handed to the adapter later through
        // setNormsList, when the first spec is selected.
        normsInfoAdapter = new NormsInfoAdapter(this,null,resGoodsNormDetailPrices);
        mBinding.recyclerNormsInfo.setAdapter(normsInfoAdapter);
        normsInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                // Recorded before any branch so that an image upload started from this row can
                // find the row again when its result arrives later.
                normsPosition = position;
                final AddGoodsNormRequestItem item = (AddGoodsNormRequestItem) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.img_norms_info:
                        // Picks an image from the gallery and uploads it as type 2; the row is
                        // found afterwards through normsPosition.
                        photoFactory.FromGallery().StartForResult(new PhotoFactory.OnResultListener() {
                            @Override
                            public void onCancel() {
                                Log.e("AddGoodsActivity", "取消从相册选择");
                            }

                            @Override
                            public void onSuccess(ResultData resultData) {
                                //成功回调
                                Uri imageUri = resultData.GetUri();

                                //上传图片
                                upLoadImage(imageUri,2);
                            }

                            @Override
                            public void onError(String message) {
                                Log.e("AddGoodsActivity", message);
                            }
                        });
                        break;
                    case R.id.txt_norms_info_delete:
                        // Removing the last row also unselects every spec and empties the slot
                        // map, which returns the form to its no-spec state.
                        ArrayList<AddGoodsNormRequestItem> list = (ArrayList<AddGoodsNormRequestItem>) adapter.getData();
                        //remove data
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                        if (list.size() == 0){
                            //clear adapter
                            clearNormsSelect();
                            mBinding.llyNormsInfo.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.txt_norms_info_1:
                        // Each value column reads the spec id in its slot (1, 2 or 3), finds that
                        // spec through the adapter and offers its values in a drop-down anchored
                        // on the tapped cell.
                        AddGoodsNormsItem normsItem1 = normsInfoAdapter.getNormsItem(normsInfoAdapter.getNormsMap().get(1));
                        initNormInfoWindow((TextView) view,normsItem1.resGoodsTypeVals,item,position);
                        break;
                    case R.id.txt_norms_info_2:
                        AddGoodsNormsItem normsItem2 = normsInfoAdapter.getNormsItem(normsInfoAdapter.getNormsMap().get(2));
                        initNormInfoWindow((TextView) view,normsItem2.resGoodsTypeVals,item,position);
                        break;
                    case R.id.txt_norms_info_3:
                        AddGoodsNormsItem normsItem3 = normsInfoAdapter.getNormsItem(normsInfoAdapter.getNormsMap().get(3));
                        initNormInfoWindow((TextView) view,normsItem3.resGoodsTypeVals,item,position);
                        break;
                }
            }
        });

    }

    @Override
    public void upLoadLogoImageResult(int resultType, ArrayList<String> data) {
        // A resultType other than 1 only closes the progress dialog.
        dismissDialog();
        if (resultType == 1){
            showToast("上传图片成功");
            //上传成功
            mPicLogoList.add(0,new AddGoodsPicInfo(data.get(0)));
            logoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void upLoadNormImageResult(int resultType, ArrayList<String> data) {
        dismissDialog();
        if (resultType == 1){
            //成功
            showToast("上传图片成功");
            // Only the first URL in data is read, and only the row at normsPosition receives it.
            if (resGoodsNormDetailPrices != null && resGoodsNormDetailPrices.get(normsPosition)!= null){
                resGoodsNormDetailPrices.get(normsPosition).normImageUrl = data.get(0);
                //notify adapter change
                normsInfoAdapter.setChange(false);//区别是哪个position在上传图片
                normsInfoAdapter.notifyItemChanged(normsPosition);
            }
        }
    }

    @Override
    public void AddGoodsResult(int resultType) {
        dismissDialog();
        // RESULT_OK tells the launching screen that an entry was created; any other result leaves
        // the form open so it can be sent again.
        if (resultType == 1){
            showToast("添加商品成功");
            setResult(RESULT_OK,new Intent());
            finish();
        }
    }

    /**
     * 清除已选择的规格
     */
    private void clearNormsSelect(){
        // Unselects every spec button, then empties the slot map and the row list so the next
        // selection starts again at slot 1 with one new row.
        ArrayList<AddGoodsNormsItem> list = (ArrayList<AddGoodsNormsItem>) mSelectAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isSelect = false;
        }
        //清除 SelectAdapter里面的 map和list
        normsInfoAdapter.getNormsMap().clear();
        resGoodsNormDetailPrices.clear();
        mSelectAdapter.notifyDataSetChanged();
    }

    /**
     * 清除指定的已选择的规格信息
     * @param id
     */
    private void removeNormsInfo(String id) {

        // Walks every row and clears the chosen value in whichever slot records this spec id; rows
        // where no value was picked for the spec have no matching normId and stay unchanged.
        ArrayList<AddGoodsNormRequestItem> list = (ArrayList<AddGoodsNormRequestItem>) normsInfoAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            AddGoodsNormRequestItem item = list.get(i);
            if (id.equals(item.normId1)){
                item.normDetailId1 = null;
                item.normDetailName1 = null;
            }
            else if (id.equals(item.normId2)){
                item.normDetailId2 = null;
                item.normDetailName2 = null;
            }
            else if (id.equals(item.normId3)){
                item.normDetailId3 = null;
                item.normDetailName3 = null;
            }

        }

    }

    /**
     * 初始化商品规格选择列表
     */
    private void initNormsRecycler() {

        //initialize recycler
        mBinding.recyclerAddGoodsNorms.setLayoutManager(new GridLayoutManager(this, 3));
        // Three-column grid of the chosen category's specs, filled by getNormsInfoResult.
        mSelectAdapter = new NormsSelectAdapter(this, null);
        mBinding.recyclerAddGoodsNorms.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                AddGoodsNormsItem item = (AddGoodsNormsItem) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_norms_select:
                        if (!item.isSelect) {
                            //state now is not select
                            item.isSelect = true;
                            // normsMap slots 1, 2 and 3 hold the ids of selected specs in order.
                            // Once all three slots are taken, further selections are not kept.
                            if (resGoodsNormDetailPrices.size()>0){
                                if (CommonUtils.isStrEmpty(normsInfoAdapter.getNormsMap().get(1))){

                                    normsInfoAdapter.getNormsMap().put(1,item.id);
                                }
                                else if (CommonUtils.isStrEmpty(normsInfoAdapter.getNormsMap().get(2))){

                                    normsInfoAdapter.getNormsMap().put(2,item.id);
                                }
                                else if (CommonUtils.isStrEmpty(normsInfoAdapter.getNormsMap().get(3))){

                                    normsInfoAdapter.getNormsMap().put(3,item.id);
                                }
                                else {
                                    // All three slots are taken, so the tap is undone; the notify
                                    // below still runs and redraws the rows.
                                    item.isSelect = false;
                                }
                                normsInfoAdapter.notifyDataSetChanged();
                            }
                            else {
                                //add new item to ArrayList
                                resGoodsNormDetailPrices.add(0,new AddGoodsNormRequestItem());
                                normsInfoAdapter.setNormsList((ArrayList<AddGoodsNormsItem>) adapter.getData());
                                normsInfoAdapter.getNormsMap().put(1,item.id);
                                normsInfoAdapter.notifyDataSetChanged();
                                //展示商品规格
                                mBinding.llyNormsInfo.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // Deselecting frees the spec's slot, wipes its values from every row
                            // and hides the rows once the slot map reports no entries.
                            item.isSelect = false;
                            //取消 规格ID
                            normsInfoAdapter.removeNormsId(item.id);
                            //取消规格图片名称
                            removeNormsInfo(item.id);
                            //notify
                            normsInfoAdapter.notifyDataSetChanged();
                            //如果没有值  那么list需要清除当前item  隐藏规格选择
                            if (normsInfoAdapter.getNormsMap().size() == 0){
                                resGoodsNormDetailPrices.clear();
                                mBinding.llyNormsInfo.setVisibility(View.GONE);
                            }
                        }
                        break;
                }

            }
        });

    }

    private void initLogoImage() {
        //初始化旁边Image控件
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerLogoImg.setLayoutManager(linearLayoutManager);
        logoAdapter = new GoodsLogoAdapter(this, mPicLogoList);
        mBinding.recyclerLogoImg.setAdapter(logoAdapter);

        // The placeholder tile uses the literal string "null" as its URL; a tap on it opens the
        // gallery, while a tap on any other tile opens the edit window.
        mPicLogoList.add(new AddGoodsPicInfo("null"));
        //控件监听事件
        logoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                //列表点击事件
                if (!"null".equals(mPicLogoList.get(position).imageUrl)){
                    initUpdateImgWindow(position);
                }
                else {
                    photoFactory.FromGallery().StartForResult(new PhotoFactory.OnResultListener() {
                        @Override
                        public void onCancel() {
                            Log.e("AddGoodsActivity", "取消从相册选择");
                        }

                        @Override
                        public void onSuccess(ResultData resultData) {
                            //成功回调
                            Uri imageUri = resultData.GetUri();
                            // Records the tapped tile before uploading the pick as a goods image,
                            // type 1.
                            logoPosition = position;
                            //上传图片
                            upLoadImage(imageUri,1);
                        }

                        @Override
                        public void onError(String message) {
                            Log.e("AddGoodsActivity", message);
                        }
                    });
                }


            }
        });

    }

    //编辑Logo图片
    private void initUpdateImgWindow(final int position) {
        // The window is built once, but its click listeners are replaced on every call so they
        // capture the position of the tile just tapped.
        if (mImageUpdateWindow == null) {
            mImageWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.add_goods_image_update_window, null, false);
            mImageUpdateWindow = PopupUtils.superPopup(this, mImageWindowBinding.getRoot(), PopupUtils.POPUP_BOTTOM, true, false);
            mImageUpdateWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mImageUpdateWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mImageWindowBinding.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mImageUpdateWindow.dismiss();

                // Removing shifts the later tiles left; the placeholder stays last.
                mPicLogoList.remove(position);
                logoAdapter.notifyDataSetChanged();
            }
        });
        mImageWindowBinding.txtUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mImageUpdateWindow.dismiss();

                //1.删除本张图片
                mPicLogoList.remove(position);
                logoAdapter.notifyDataSetChanged();

                //2.添加一张图片
                photoFactory.FromGallery().StartForResult(new PhotoFactory.OnResultListener() {
                    @Override
                    public void onCancel() {
                        Log.e("AddGoodsActivity", "取消从相册选择");
                    }

                    @Override
                    public void onSuccess(ResultData resultData) {
                        //成功回调
                        Uri imageUri = resultData.GetUri();

                        //上传图片
                        upLoadImage(imageUri,1);
                    }

                    @Override
                    public void onError(String message) {
                        Log.e("AddGoodsActivity", message);
                    }
                });
            }
        });

        mImageUpdateWindow.showAtLocation(mBinding.llyAddGoodsMain, Gravity.BOTTOM, 0, 0);
        PopupUtils.activityAlpha(this, true);

    }

    /**
     * Description blocks returned from GoodsDetailActivity; they are passed back when that screen
     * opens again and turned into HTML on submit.
     */
    List<GoodsDetailBean> detailList;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK replaces detailList; the only request started here uses
        // 11101.
        if (resultCode == RESULT_OK){
            //返回的商品详情信息数据
            detailList = (List<GoodsDetailBean>) data.getSerializableExtra("detailList");
        }

    }

    /**
     * 上传图片
     *  1 商品图片 2 商品规格
     * @param imageUri
     */
    private void upLoadImage(Uri imageUri, int type) {
        String imagePath = ImageUtils.getImageAbsolutePath(AddGoodsActivity.this, imageUri);
        // An empty path stops here, before any decoding.
        if (CommonUtils.isStrEmpty(imagePath)) {
            showToast("图片路径不符合规范");
            return;
        }
        //图片的压缩
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the image size into options, so no pixels are loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 2;// 默认像素压缩比例，压缩为原图的1/2
        // Example: a 3000x2000 image gives minLen 2000, ratio 4.0 and inSampleSize 4; a 1200x900
        // one gives 900 / 500 = 1.8, truncated to 1; a minLen of 500 or less keeps the default 2.
        int minLen = Math.min(height, width);// 原图的最小边长
        if (minLen > 500) {// 如果原始图像的最小边长大于500
            float ratio = (float) minLen / 500.0f;// 计算像素压缩比例
            inSampleSize = (int) ratio;
        }
        Log.w("image", "原图的最小边长: " + minLen + " width: " + width
                + " heigth:" + height);
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bm = BitmapFactory.decodeFile(imagePath, options);
        // A file that cannot be decoded yields null here; its bounds were -1, so minLen was -1 and
        // the default sample size was kept.
        if (bm == null) {
            showToast("上传图片失败");
            return;
        }
        Log.w("image", "size: " + bm.getByteCount() + " width: "
                + bm.getWidth() + " heigth:" + bm.getHeight());

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 argument has no effect on the bytes.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);

        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] buffer = baos.toByteArray();
        LogUtils.defaultLog("图片的大小：" + buffer.length);
        String photo = Base64.encodeToString(buffer, 0, buffer.length,
                Base64.DEFAULT);
        // Base64.DEFAULT wraps the output in lines, so the newlines are stripped to send a single
        // string.
        photo = photo.replace("\n", "");

        ArrayList<RequestImgInfo> list = new ArrayList<>();
        double math = Math.random();
        // 1 + math * 9 lies in [1, 10), so num is a 7-digit value from 1000000 to 9999999; for
        // example math 0.5 gives the file name 5500000.png.
        int num = (int) ((1 + math * 9) * 1000000);
        RequestImgInfo info = new RequestImgInfo("data:image/jpeg;base64," + photo, num + ".png");
        list.add(info);
        showProgress(null);
        // Sends the decoded bitmap's size rather than the original's, and passes type through to
        // the view model (1 goods image, 2 spec image).
        addGoodsVM.upLoadImage(list, bm.getWidth() + "", bm.getHeight() + "", getToken(),type);

    }

    /**
     * ButterKnife click entry for the form buttons; each case opens its popup or screen, or
     * submits.
     */
    @OnClick({R.id.btn_add_goods_ok, R.id.edt_add_goods_brand, R.id.edt_add_goods_type,
            R.id.txt_add_goods_weight,R.id.edt_add_goods_details,R.id.txt_norms_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_goods_ok:
                submitGoodsInfo();
                break;
            case R.id.edt_add_goods_brand:
                initBrandWindow();
                break;
            case R.id.edt_add_goods_type:
                initTypePopupWindow();
                break;
            case R.id.txt_add_goods_weight:
                initWeightPopupWindow(view);
                break;
            case R.id.edt_add_goods_details:
                Intent intent = new Intent(AddGoodsActivity.this,GoodsDetailActivity.class);
                // The current blocks go along so the detail screen can edit them; its reply is
                // read in onActivityResult.
                intent.putExtra("detailList", (Serializable) detailList);
                startActivityForResult(intent,11101);//add goods description
                break;
            case R.id.txt_norms_add:
                // Extra rows are allowed only once a spec is selected, since the first row comes
                // from that selection; the new row goes on top, hence the scroll to 0.
                if (resGoodsNormDetailPrices.size()>0){
                    normsInfoAdapter.setChange(false);
                    normsInfoAdapter.add(0,new AddGoodsNormRequestItem());
                    mBinding.recyclerNormsInfo.scrollToPosition(0);
                }
                else {
                    showToast("请先选择规格");
                }

                break;
        }
    }

    /**
     * 提交数据
     */
    private void submitGoodsInfo() {

        AddGoodsRequestBean requestBean = new AddGoodsRequestBean();
        ArrayList<AddGoodsPicInfo> picList = new ArrayList<>();
        requestBean.storeId = getStoreId();
        requestBean.supplierId = getSupplierId();
        requestBean.resGoodsImages = picList;

        // Placeholder entries are skipped; imageSort is the index in the strip, so with the
        // placeholder last the sorts run 0, 1, 2 in display order.
        if (mPicLogoList.size() > 0) {
            for (int i = 0; i < mPicLogoList.size(); i++) {
                AddGoodsPicInfo picInfo = mPicLogoList.get(i);
                if (!"null".equals(picInfo.imageUrl)) {
                    picInfo.imageSort = i+"";
                    picList.add(picInfo);
                }
            }
        } else {
            //没有选择图片
            CommonUtils.showToast(this, "请上传商品图片");
            return;
        }

        //goods info
        AddGoodsInfo goodsInfo = new AddGoodsInfo();
        requestBean.resGoods = goodsInfo;

        // Unlimited sends isLimit "0" and no number; otherwise "1" with whatever is in the limit
        // field.
        if (mBinding.btnAddGoodsUnlimit.isChecked()){
            goodsInfo.isLimit = "0";
        }
        else {
            goodsInfo.isLimit = "1";
            goodsInfo.limitNumber = mBinding.edtAddGoodsLimit.getText().toString();
        }
        // Fixed values sent with every entry, whatever the form holds.
        goodsInfo.fareTemplateName = "包邮";
        goodsInfo.goodsStatus = 2;
        goodsInfo.weightUnit = "千克";
        goodsInfo.volumnUnit = "立方米";
        goodsInfo.pricingMethod = "1";//定价方式默认为固定定价。

        goodsInfo.catId = mCatId;
        goodsInfo.brandId = mBrandId;
        //商品名称
        if (CommonUtils.isStrEmpty(mBinding.edtAddGoodsName.getText().toString())) {
            //商品名称为空
            CommonUtils.showToast(this, "请输入商品名称");
            return;
        }
        goodsInfo.goodsName = mBinding.edtAddGoodsName.getText().toString();
        //商品编码
        if (CommonUtils.isStrEmpty(mBinding.edtAddGoodsCode.getText().toString())) {
            CommonUtils.showToast(this, "请输入商品编码");
            return;
        }
        goodsInfo.goodsCode = mBinding.edtAddGoodsCode.getText().toString();
        //商品条码
        if (!CommonUtils.isStrEmpty(mBinding.edtAddGoodsBarCode.getText().toString())) {
            goodsInfo.goodsSn = mBinding.edtAddGoodsBarCode.getText().toString();
        }
        goodsInfo.netWeightUnit = mBinding.txtAddGoodsWeight.getText().toString();//净重单位
        //商品净重
        if (!CommonUtils.isStrEmpty(mBinding.edtAddGoodsWeight.getText().toString())) {
            goodsInfo.netWeight = mBinding.edtAddGoodsWeight.getText().toString();
        }

        //销售模式
        goodsInfo.salesModel = salesModel;
        //销售价格
        if (mBinding.llyAddGoodsPriceNum.getVisibility() == View.VISIBLE && CommonUtils.isStrEmpty(mBinding.edtAddGoodsAmount.getText().toString())) {
            CommonUtils.showToast(this, "请输入销售价格");
            return;
        }
        goodsInfo.shopPrice = mBinding.edtAddGoodsAmount.getText().toString();
        //商品库存
        if (mBinding.llyAddGoodsPriceNum.getVisibility() == View.VISIBLE && CommonUtils.isStrEmpty(mBinding.edtAddGoodsStock.getText().toString())) {
            CommonUtils.showToast(this, "请输入库存数量");
            return;
        }
        goodsInfo.goodsStockNum = mBinding.edtAddGoodsStock.getText().toString();

        //goods extend
        AddGoodsExtendInfo extendInfo = new AddGoodsExtendInfo();
        requestBean.resGoodsExtend = extendInfo;

        extendInfo.isFreeTrafficGoods = "1";
        extendInfo.goodsWeightUnit = mBinding.txtAddGoodsWeight.getText().toString();
        //商品计重
        if (!CommonUtils.isStrEmpty(mBinding.edtAddGoodsWeight.getText().toString())) {
            extendInfo.goodsWeight = mBinding.edtAddGoodsWeight.getText().toString();
        }

        //商品规格信息
        requestBean.resGoodsNormDetailPrices = resGoodsNormDetailPrices;
        if (resGoodsNormDetailPrices.size()>0){
            for (int i = 0; i < resGoodsNormDetailPrices.size(); i++) {
                AddGoodsNormRequestItem item = resGoodsNormDetailPrices.get(i);
                if (CommonUtils.isStrEmpty(item.normDetailName1) && CommonUtils.isStrEmpty(item.normDetailName2) && CommonUtils.isStrEmpty(item.normDetailName3)){
                    showToast("请选择规格名称");
                    return;
                }
                else if (CommonUtils.isStrEmpty(item.shopPrice)){
                    showToast("请填写销售价格");
                    return;
                }
                else if (CommonUtils.isStrEmpty(item.normImageUrl)){
                    showToast("请上传规格图片");
                    return;
                }
                else if (CommonUtils.isStrEmpty(item.goodsQty)){
                    showToast("请填写库存数量");
                    return;
                }

            }

        }
        else {
            //未选择规格
            if (mBinding.llyAddGoodsPriceNum.getVisibility() == View.GONE){
                showToast("请选择商品规格");
                return;
            }
        }

        //goods description
        if (detailList != null && detailList.size()>0){
            AddGoodsDescInfo descInfo = new AddGoodsDescInfo();
            requestBean.resGoodsDesc = descInfo;
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < detailList.size(); i++) {
                GoodsDetailBean bean = detailList.get(i);
                if (bean.type.equals("txt")){
                    sb.append("<p>"+bean.text+"</p>");
                }
                else {
                    sb.append("<img src="+bean.image+" data-src />");
                }
            }
            descInfo.goodsDetailAppDesc = sb.toString();
        }

        //request
        showProgress(null);
        // The outcome arrives in AddGoodsResult, which closes the progress dialog.
        addGoodsVM.addGoodsInfo(requestBean, getToken());

    }

    /**
     * 初始化称重单位
     *
     * @param view
     */
    private void initWeightPopupWindow(View view) {
        // The weight chooser is 70 dp wide and is dropped below the tapped unit text.
        if (mCardTypeWindow == null) {
            mWeightTypeWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.add_goods_weight_window, null, false);
            mCardTypeWindow = PopupUtils.superPopup(this, mWeightTypeWindowBinding.getRoot(), PopupUtils.POPUP_NOANIM, true, false);
            mCardTypeWindow.setWidth(DisplayUtils.dip2px(70));
            mCardTypeWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        //初始化选中的
        if ("0".equals(mWeightType)) {
            // Highlights the current unit with c3b and greys the other with caa; type "0" belongs
            // to txtVipPhone.
            mWeightTypeWindowBinding.txtVipPhone.setTextColor(getResources().getColor(R.color.c3b));

            mWeightTypeWindowBinding.txtVipCardNo.setTextColor(getResources().getColor(R.color.caa));
        } else {
            mWeightTypeWindowBinding.txtVipPhone.setTextColor(getResources().getColor(R.color.caa));

            mWeightTypeWindowBinding.txtVipCardNo.setTextColor(getResources().getColor(R.color.c3b));
        }

        //添加监听器
        mWeightTypeWindowBinding.txtVipCardNo.setOnClickListener(this);
        mWeightTypeWindowBinding.txtVipPhone.setOnClickListener(this);

        mCardTypeWindow.showAsDropDown(view);
        PopupUtils.activityAlpha(this, true);

    }
//商品规格信息选择
    private void initNormInfoWindow(final TextView textView, ArrayList<AddGoodsNormsInfo> info,
                                    final AddGoodsNormRequestItem item, final int normPosition) {
        // The window is created once, so its width comes from the first cell that opened it.
        if (mNormInfoWindow ==null){
            mNormInfoWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.add_goods_norm_window, null, false);
            mNormInfoWindow = PopupUtils.superPopup(this, mNormInfoWindowBinding.getRoot(), PopupUtils.POPUP_NOANIM, true, false);
            mNormInfoWindow.setWidth(textView.getWidth());
        }

        mNormInfoWindowBinding.recyclerNormWindow.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built on every open, listing the values offered for the tapped column.
        NormWindowAdapter normWindowAdapter = new NormWindowAdapter(this,info);
        mNormInfoWindowBinding.recyclerNormWindow.setAdapter(normWindowAdapter);
        normWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddGoodsNormsInfo normsInfo = (AddGoodsNormsInfo) adapter.getData().get(position);
                // The cell's tag picks the slot: 1 or 2 fill those slots and any other tag fills
                // slot 3; the row stores the spec id from the slot map plus the chosen value's id
                // and name.
                if ((int)textView.getTag() == 1){
                    item.normId1 = normsInfoAdapter.getNormsMap().get(1);
                    item.normDetailName1 = normsInfo.normValue;
                    item.normDetailId1 = normsInfo.id;
                }
                else if ((int)textView.getTag() == 2){
                    item.normId2 = normsInfoAdapter.getNormsMap().get(2);
                    item.normDetailName2 = normsInfo.normValue;
                    item.normDetailId2 = normsInfo.id;
                }
                else {
                    item.normId3 = normsInfoAdapter.getNormsMap().get(3);
                    item.normDetailName3 = normsInfo.normValue;
                    item.normDetailId3 = normsInfo.id;
                }
                normsInfoAdapter.setChange(false);//区别是哪个position在改变数据
                // Only this row is redrawn, after the adapter has been told so through
                // setChange(false).
                normsInfoAdapter.notifyItemChanged(normPosition);

                mNormInfoWindow.dismiss();
            }
        });
        mNormInfoWindow.showAsDropDown(textView);
    }

    private void initTypePopupWindow() {

        if (mTypeWindow == null) {
            mWindowTypeBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.add_goods_type_window, null, false);
            mTypeWindow = PopupUtils.superPopup(this, mWindowTypeBinding.getRoot(), PopupUtils.POPUP_NOANIM, true, false);
            mTypeWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mTypeWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mWindowTypeBinding.recyclerAddGoodsType.setLayoutManager(new LinearLayoutManager(this));
        // A fresh adapter over mTypeList is built on each open with this activity as its listener,
        // so the choice comes back through selectType.
        AddGoodsTypeWindowAdapter mAdapter = new AddGoodsTypeWindowAdapter(this, mTypeList, this);
        mWindowTypeBinding.recyclerAddGoodsType.setAdapter(mAdapter);


        mTypeWindow.showAtLocation(mBinding.llyAddGoodsMain, Gravity.BOTTOM, 0, 0);
        PopupUtils.activityAlpha(this, true);

    }

    private void initIntent() {
        // The bundle under key "bundle" supplies the index letters and the brand groups.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        charactes = (ArrayList<String>) bundle.getSerializable("charactes");
        windowBrandData = (List<ArrayList<GoodsBrandItem>>) bundle.getSerializable("windowBrandData");
    }

    //selectBrand
    private void initBrandWindow() {
        if (mBrandWindow == null) {
            mBrandBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.add_goods_brand_window, null, false);
            mBrandWindow = PopupUtils.superPopup(this, mBrandBinding.getRoot(), PopupUtils.POPUP_BOTTOM, true, false);
            mBrandWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mBrandWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //set indexablelistview
        GoodsManageWindowAdapter windowAdapter = new GoodsManageWindowAdapter();
        windowAdapter.setData(AddGoodsActivity.this, charactes, windowBrandData);
        mBrandBinding.recyclerAddGoodsBrand.setIndexableAdapter(windowAdapter);
        //设置内部条目点击事件
        windowAdapter.setOnItemClickListener(new GoodsManageWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemChildClick(IndexableListAdapter adapter, View view, int groupPosition, int position) {
                // With no brand data at all, the tap only shows a toast and the window stays open.
                if (windowBrandData == null || windowBrandData.size() == 0) {
                    showToast("无品牌选择");
                    return;
                }

                ArrayList<GoodsBrandItem> groupList = windowBrandData.get(groupPosition);
                GoodsBrandItem item = groupList.get(position);
                // Tapping the selected brand clears it, while tapping another first unselects
                // every brand in every group, so at most one stays selected.
                if (item.isSelect) {
                    //取消选中
                    item.isSelect = false;
                    adapter.notifyDataSetChanged();
                    //brand id
                    mBrandId = "";
                    //brand name
                    mBinding.edtAddGoodsBrand.setText(null);
                } else {
                    reSetWindowBrandData();
                    item.isSelect = true;
                    //brand id
                    mBrandId = item.id;
                    //brand name
                    mBinding.edtAddGoodsBrand.setText(item.nameCn);
                }

                // The window closes after either branch.
                mBrandWindow.dismiss();
            }
        });

        mBrandWindow.showAtLocation(mBinding.llyAddGoodsMain, Gravity.BOTTOM, 0, 0);
        PopupUtils.activityAlpha(this, true);


    }

    /**
     * set all data unselect
     */
    public void reSetWindowBrandData(){
        // Clears isSelect in every group so a new brand can become the only selected one.
        for (int i = 0; i < windowBrandData.size(); i++) {
            ArrayList<GoodsBrandItem> list = windowBrandData.get(i);
            for (int j = 0; j < list.size(); j++) {
                list.get(j).isSelect = false;
            }
        }
    }

    @Override
    public void getCatTypeInfoResult(int resultType, ArrayList<GoodsWindowTypeBean> data) {

        // Failure leaves mTypeList as it was, which is null on the first load.
        if (resultType == 1) {
            mTypeList = data;
        }

    }

    @Override
    public void getNormsInfoResult(int resultType, ArrayList<AddGoodsNormsItem> data) {
        dismissDialog();
        // A category with specs switches the form to spec mode, showing the spec buttons and
        // hiding the single price and stock block; an empty result leaves both blocks as they
        // were.
        if (resultType == 1 && data != null && data.size() > 0) {
            mBinding.llyNormsSelect.setVisibility(View.VISIBLE);
            //规格详情
            mBinding.llyAddGoodsPriceNum.setVisibility(View.GONE);
            //填充商品规格
            mSelectAdapter.setNewData(data);
        }

    }

    /**
     * type list listener
     *
     * @param catName
     * @param catId
     */
    @Override
    public void selectType(String catName, String catId) {

        // Picking a category requests its specs at once; the reply comes back in
        // getNormsInfoResult.
        mTypeWindow.dismiss();
        mBinding.edtAddGoodsType.setText(catName);
        mCatId = catId;

        //获取商品规格
        showProgress(null);
        addGoodsVM.getCatByNormInfo(new AddGoodsCatIdRequest(new AddGoodsCatIdRequestInfo(catId)), getToken());

        //resetting catType data
        for (int i = 0; i < mTypeList.size(); i++) {
            GoodsWindowTypeBean bean = mTypeList.get(i);
            if (bean.resGoodsCatVos != null && bean.resGoodsCatVos.size() > 0) {
                //sub categories
                for (int j = 0; j < bean.resGoodsCatVos.size(); j++) {
                    GoodsWindowTypeBean itemBean = bean.resGoodsCatVos.get(j);
                    if (itemBean.id.equals(catId)) {
                        itemBean.isSelect = true;
                    } else {
                        itemBean.isSelect = false;
                    }
                }
            } else {
                //category without sub categories
                if (bean.id.equals(catId)) {
                    bean.isSelect = true;
                } else {
                    bean.isSelect = false;
                }
            }

        }

    }

    @Override
    public void onClick(View view) {
        // Entries of the weight window: txt_vip_phone sets the unit 克 with type "0", and
        // txt_vip_cardNo sets 千克 with type "1".
        switch (view.getId()) {
            //克
            case R.id.txt_vip_phone:
                mWeightType = "0";
                mBinding.txtAddGoodsWeight.setText("克");
                break;
            //千克
            case R.id.txt_vip_cardNo:
                mWeightType = "1";
                mBinding.txtAddGoodsWeight.setText("千克");
                break;
        }
    }
}
