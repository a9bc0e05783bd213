/*
 * Loads one existing goods record, lets the user edit it, and sends it back as an update request.
 * initData reads the goods id and brand lists from the launching intent, sets up the image strip
 * and the two spec recyclers, then asks the view model for categories and for the goods itself.
 * getGoodsInfoResult fills the form, the image list, the spec rows and the description blocks;
 * popups, gallery picks and uploads then change these fields in place. submitGoodsInfo checks the
 * inputs and builds one request that holds the kept images and spec rows plus the removed ones,
 * which carry status "1". Shared state includes the image list, whose last entry is a placeholder
 * with imageUrl "null", and the adapter's spec slot map, whose keys 1 to 3 hold the ids of the
 * chosen specs.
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
import android.view.WindowManager;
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
import com.telnotix.amdphone.bean.GoodsExtendsInfo;
import com.telnotix.amdphone.bean.GoodsExtendsVal;
import com.telnotix.amdphone.bean.GoodsWindowTypeBean;
import com.telnotix.amdphone.bean.QueryGoodsForIdBean;
import com.telnotix.amdphone.bean.QueryGoodsInfo;
import com.telnotix.amdphone.bean.QueryGoodsInfoRequestBean;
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
import com.telnotix.amdphone.viewbase.UpdateGoodsView;
import com.telnotix.amdphone.viewmodel.UpdateGoodsVM;
import com.anlia.photofactory.factory.PhotoFactory;
import com.anlia.photofactory.result.ResultData;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Receives the view model's result callbacks through UpdateGoodsView, category picks from the type
 * popup through selectType, and taps on the weight-unit popup through onClick.
 */
public class UpdateGoodsActivity extends BaseActivity implements UpdateGoodsView, SelectWindowTypeListener, View.OnClickListener {

    private AddGoodsActivityBinding mBinding;
    private AddGoodsBrandWindowBinding mBrandBinding;
    private AddGoodsWeightWindowBinding mWeightTypeWindowBinding;
    private AddGoodsImageUpdateWindowBinding mImageWindowBinding;
    private AddGoodsNormWindowBinding mNormInfoWindowBinding;
    private PhotoFactory photoFactory;
    private ArrayList<String> charactes;
    private List<ArrayList<GoodsBrandItem>> windowBrandData;
    private PopupWindow mBrandWindow, mCardTypeWindow, mImageUpdateWindow, mNormInfoWindow;
    private GoodsLogoAdapter logoAdapter;
    /**
     * mPicLogoList is the list the logo adapter shows, ending in a placeholder whose imageUrl is
     * the string "null"; mPicLogoListDelete gathers images the user removed, each flagged with
     * imageStatus "1", so the submit request can report them.
     */
    private ArrayList<AddGoodsPicInfo> mPicLogoList, mPicLogoListDelete;
    /**
     * Spec rows, each with up to three spec values plus price, stock and image; after goods data
     * loads this is the list the spec-info adapter displays.
     */
    private ArrayList<AddGoodsNormRequestItem> resGoodsNormDetailPrices = new ArrayList<>();
    /**
     * Spec rows removed by the user, flagged with status "1"; submitGoodsInfo appends them after
     * the live rows.
     */
    private ArrayList<AddGoodsNormRequestItem> goodsNormDetailDelete = new ArrayList<>();
    private NormsSelectAdapter mSelectAdapter;
    private ArrayList<AddGoodsNormsItem> mGoodsNormList;
    private int logoPosition, normsPosition;
    /**
     * Row whose image picker succeeded last; upLoadNormImageResult writes the uploaded URL into
     * it.
     */
    private AddGoodsNormRequestItem normsImageItem;
    private UpdateGoodsVM mUpdateGoodsVM;
    /**
     * "0" stands for grams and "1" for kilograms, as set in updateGoodsInfo and onClick; it
     * decides which option the weight popup highlights.
     */
    private String mWeightType = "0";
    /**
     * mBrandId comes from the brand popup and becomes "" when the brand is deselected; salesModel
     * is set by the radio group listener; mCatId comes from the loaded category or from
     * selectType.
     */
    private String mBrandId, salesModel, mCatId;
    /**
     * Description blocks, each of type "txt" or an image, parsed from the loaded HTML or returned
     * by GoodsDetailActivity; turned back into HTML on submit.
     */
    private List<GoodsDetailBean> detailList;
    private NormsInfoAdapter normsInfoAdapter;
    private ArrayList<GoodsWindowTypeBean> mTypeList;
    private PopupWindow mTypeWindow;
    private AddGoodsTypeWindowBinding mWindowTypeBinding;
    /**
     * Description object of the loaded goods, kept so the request sends it back with only
     * goodsDetailAppDesc rewritten.
     */
    private AddGoodsDescInfo resGoodsDesc;
    private String mGoodsId;
    /**
     * Extension values of the loaded goods, collected in getGoodsInfoResult and sent unchanged in
     * the update request.
     */
    private ArrayList<GoodsExtendsVal> goodsExtendsInfo = new ArrayList<>();


    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.add_goods_activity);
    }

    @Override
    public void initData() {
        // Both image lists must exist before initLogoImage, which hands mPicLogoList to the logo
        // adapter.
        mPicLogoList = new ArrayList<>();
        mPicLogoListDelete = new ArrayList<>();
        photoFactory = new PhotoFactory(this);
        mUpdateGoodsVM = new UpdateGoodsVM(this);
        mBinding.titleLayout.title.setText("编辑商品");
        // Runs first because it sets mGoodsId, which the goods query at the end of this method
        // needs.
        initIntent();
        initLogoImage();
        initNormsRecycler();
        initNormsInfoRecycler();

        // Maps the checked sales button to the code 0, 1 or 2 stored in salesModel; it also fires
        // when updateGoodsInfo checks a button, so loading goods sets salesModel too.
        mBinding.groupAddGoods.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                switch (id) {
                    case R.id.btn_add_goods_online:
                        salesModel = "0";
                        break;
                    case R.id.btn_add_goods_entity:
                        salesModel = "1";
                        break;
                    case R.id.btn_add_goods_all:
                        salesModel = "2";
                        break;
                }
            }
        });

        // The limit field is shown only for the limited choice; switching to unlimited also
        // empties it so no stale number is read on submit.
        mBinding.groupAddGoodsLimit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.btn_add_goods_limit) {
                    mBinding.llyAddGoodsLimit.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.btn_add_goods_unlimit) {
                    mBinding.llyAddGoodsLimit.setVisibility(View.INVISIBLE);
                    mBinding.edtAddGoodsLimit.setText("");
                }
            }
        });

        // The goods query result dismisses this progress dialog; the category result does not
        // touch it.
        showProgress(null);
        mUpdateGoodsVM.getCatTypeInfo(getStoreId(), getToken());
        mUpdateGoodsVM.queryGoodsInfoForId(new QueryGoodsInfoRequestBean(new QueryGoodsInfo(mGoodsId)), getToken());
    }


    /**
     * 初始化 规格参数 的Recycler
     */

    private void initNormsInfoRecycler() {
        mBinding.recyclerNormsInfo.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the field's list; initTypeInfo re-points it at the loaded rows
        // when the goods have spec rows.
        normsInfoAdapter = new NormsInfoAdapter(this, null, resGoodsNormDetailPrices);
        mBinding.recyclerNormsInfo.setAdapter(normsInfoAdapter);
        normsInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                normsPosition = position;
                final AddGoodsNormRequestItem item = (AddGoodsNormRequestItem) adapter.getData().get(position);
                switch (view.getId()) {

                    // 规格图片选择
                    case R.id.img_norms_info:
                        // Opens the gallery for this row's spec image; on success the picked URI
                        // is compressed and uploaded with type 2.
                        photoFactory.FromGallery().StartForResult(new PhotoFactory.OnResultListener() {
                            @Override
                            public void onCancel() {
                                Log.e("UpdateGoodsActivity", "取消从相册选择");
                            }

                            @Override
                            public void onSuccess(ResultData resultData) {
                                Uri imageUri = resultData.GetUri();
                                // Set only after a successful pick, so the upload result is
                                // written to the row the user tapped.
                                normsImageItem = item;
                                upLoadImage(imageUri, 2);
                            }

                            @Override
                            public void onError(String s) {
                                Log.e("UpdateGoodsActivity", s);
                            }
                        });

                        break;

                    // 规格一选择
                    case R.id.txt_norms_info_1:
                        // Each of the three text columns lists the values of the spec in the
                        // matching slot: the slot map gives the spec id, getNormsItem finds that
                        // spec, and its resGoodsTypeVals feed the popup.
                        initNormInfoWindow((TextView) view, normsInfoAdapter.getNormsItem(normsInfoAdapter.getNormsMap().get(1)).resGoodsTypeVals, item, position);
                        break;
                    // 规格二选择
                    case R.id.txt_norms_info_2:
                        initNormInfoWindow((TextView) view, normsInfoAdapter.getNormsItem(normsInfoAdapter.getNormsMap().get(2)).resGoodsTypeVals, item, position);
                        break;
                    // 规格三选择
                    case R.id.txt_norms_info_3:
                        initNormInfoWindow((TextView) view, normsInfoAdapter.getNormsItem(normsInfoAdapter.getNormsMap().get(3)).resGoodsTypeVals, item, position);
                        break;
                    // 删除子项
                    case R.id.txt_norms_info_delete:
                        // The row is flagged with status "1" and kept in goodsNormDetailDelete
                        // before it leaves the visible list, so the server is told about the
                        // removal.
                        ArrayList<AddGoodsNormRequestItem> list = (ArrayList<AddGoodsNormRequestItem>) adapter.getData();
                        AddGoodsNormRequestItem selectItem = list.get(position);
                        selectItem.status = "1";
                        goodsNormDetailDelete.add(selectItem);
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                        // Removing the last row resets every spec selection and the slot map and
                        // hides the spec-info section.
                        if (list.size() == 0) {
                            clearNormsSelect();
                            mBinding.llyNormsInfo.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void upLoadLogoImageResult(int resultType, ArrayList<String> data) {
        // The new image is inserted at index 0 so the placeholder stays last; for example [a,
        // placeholder] becomes [new, a, placeholder].
        if (resultType == 1) {
            showToast("上传图片成功");
            mPicLogoList.add(0, new AddGoodsPicInfo(data.get(0)));
            logoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void upLoadNormImageResult(int resultType, ArrayList<String> data) {
        if (resultType == 1) {
            showToast("上传图片成功");
            // Writes into the row whose image was picked last, if that row is still in the list.
            int index = resGoodsNormDetailPrices.indexOf(normsImageItem);
            // The index check keeps a row deleted while the upload was running from being updated.
            if (normsImageItem != null && index >= 0) {
                normsImageItem.normImageUrl = data.get(0);
                normsInfoAdapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public void updateGoodsResult(int resultType) {
        // Closes the progress dialog opened in submitGoodsInfo; on any result other than 1 the
        // screen stays open with the user's edits.
        dismissDialog();
        if (resultType == 1) {
            showToast("修改商品成功");
            // -1 is the value of RESULT_OK, telling the launching screen the goods were changed.
            setResult(-1, new Intent());
            finish();
        }
    }

    @Override
    public void getNormsInfoResult(int resultType, ArrayList<AddGoodsNormsItem> data) {
        // Answers getCatByNormInfo from selectType, so it closes that call's progress dialog. A
        // non-empty list shows the spec picker and hides the plain price and stock fields; an
        // empty list does the opposite.
        dismissDialog();
        if (resultType == 1) {
            mGoodsNormList = data;
            if (mGoodsNormList != null && mGoodsNormList.size() > 0) {
                getNormsInfoResult();
            } else {
                mBinding.llyNormsSelect.setVisibility(View.GONE);
                mBinding.llyAddGoodsPriceNum.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Unselects every spec in the picker, empties the slot map and the spec rows, and redraws the
     * picker.
     */
    private void clearNormsSelect() {
        ArrayList<AddGoodsNormsItem> list = (ArrayList<AddGoodsNormsItem>) mSelectAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isSelect = false;
        }
        normsInfoAdapter.getNormsMap().clear();
        resGoodsNormDetailPrices.clear();
        mSelectAdapter.notifyDataSetChanged();
    }

    /**
     * Clears, in every row, the chosen value for the spec with this id; the else-if chain clears
     * only the first slot that holds the id.
     */
    private void removeNormsInfo(String id) {
        ArrayList<AddGoodsNormRequestItem> list = (ArrayList<AddGoodsNormRequestItem>) normsInfoAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            AddGoodsNormRequestItem item = list.get(i);
            if (id.equals(item.normId1)) {
                item.normDetailId1 = null;
                item.normDetailName1 = null;
            } else if (id.equals(item.normId2)) {
                item.normDetailId2 = null;
                item.normDetailName2 = null;
            } else if (id.equals(item.normId3)) {
                item.normDetailId3 = null;
                item.normDetailName3 = null;
            }
        }
    }

    /**
     * 初始化 选择规格 的Recycler
     */

    private void initNormsRecycler() {
        // Spec picker shown as a three-column grid of toggle buttons.
        mBinding.recyclerAddGoodsNorms.setLayoutManager(new GridLayoutManager(this, 3));
        mSelectAdapter = new NormsSelectAdapter(this, null);
        mBinding.recyclerAddGoodsNorms.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddGoodsNormsItem item = (AddGoodsNormsItem) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_norms_select:

                        // 选择标签
                        if (!item.isSelect) {
                            item.isSelect = true;

                            // 选择规格详情信息
                            if (resGoodsNormDetailPrices.size() > 0) {
                                // Slots 1 to 3 of the norms map hold the selected spec ids in
                                // order. A new spec takes the first empty slot; once all three
                                // are used, further selections are not kept.
                                if (CommonUtils.isStrEmpty(normsInfoAdapter.getNormsMap().get(1))) {
                                    normsInfoAdapter.getNormsMap().put(1, item.id);
                                } else if (CommonUtils.isStrEmpty(normsInfoAdapter.getNormsMap().get(2))) {
                                    normsInfoAdapter.getNormsMap().put(2, item.id);
                                } else if (CommonUtils.isStrEmpty(normsInfoAdapter.getNormsMap().get(3))) {
                                    normsInfoAdapter.getNormsMap().put(3, item.id);
                                } else {
                                    item.isSelect = false;
                                }
                                normsInfoAdapter.notifyDataSetChanged();
                            } else {
                                // First selection: one empty row is added, the adapter gets the
                                // full spec list for its columns, and the spec takes slot 1.
                                resGoodsNormDetailPrices.add(new AddGoodsNormRequestItem());
                                normsInfoAdapter.setNormsList((ArrayList<AddGoodsNormsItem>) adapter.getData());
                                normsInfoAdapter.getNormsMap().put(1, item.id);
                                normsInfoAdapter.notifyDataSetChanged();
                                mBinding.llyNormsInfo.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Deselecting frees the spec's slot in the adapter and wipes that
                            // spec's values from every row.
                            item.isSelect = false;
                            normsInfoAdapter.removeNormsId(item.id);
                            removeNormsInfo(item.id);
                            normsInfoAdapter.notifyDataSetChanged();

                            // With no spec left, every row is flagged with status "1", queued for
                            // deletion, and removed, and the spec-info section is hidden.
                            if (normsInfoAdapter.getNormsMap().size() == 0) {
                                for (AddGoodsNormRequestItem row : resGoodsNormDetailPrices) {
                                    row.status = "1";
                                    goodsNormDetailDelete.add(row);
                                }
                                resGoodsNormDetailPrices.clear();
                                mBinding.llyNormsInfo.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
            }
        });
    }


    /**
     * 初始化 logo图片 的Recycler
     */

    private void initLogoImage() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerLogoImg.setLayoutManager(linearLayoutManager);
        logoAdapter = new GoodsLogoAdapter(this, mPicLogoList);
        mBinding.recyclerLogoImg.setAdapter(logoAdapter);
        logoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Real images open the replace/delete popup; the placeholder entry, whose imageUrl
                // is "null", opens the gallery to add one.
                if (!"null".equals(mPicLogoList.get(position).imageUrl)) {
                    initUpdateImgWindow(position);
                } else {
                    photoFactory.FromGallery().StartForResult(new PhotoFactory.OnResultListener() {
                        @Override
                        public void onCancel() {
                            Log.e("UpdateGoodsActivity", "取消从相册选择");
                        }

                        @Override
                        public void onSuccess(ResultData resultData) {
                            Uri imageUri = resultData.GetUri();
                            logoPosition = position;
                            // Type 1 marks a goods image; its result goes to the front of the
                            // image list.
                            upLoadImage(imageUri, 1);
                        }

                        @Override
                        public void onError(String s) {
                            Log.e("UpdateGoodsActivity", s);
                        }
                    });
                }
            }
        });
    }

    private void initUpdateImgWindow(final int position) {
        // The popup and its binding are created once and reused on later calls.
        if (mImageUpdateWindow == null) {
            mImageWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.add_goods_image_update_window, null, false);
            mImageUpdateWindow = PopupUtils.superPopup(this, mImageWindowBinding.getRoot(), PopupUtils.POPUP_BOTTOM, true, false);
            mImageUpdateWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mImageUpdateWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // Listeners are set again on every call so they capture the position of the image just
        // tapped.
        mImageWindowBinding.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageUpdateWindow.dismiss();
                AddGoodsPicInfo info = mPicLogoList.get(position);
                info.imageStatus = "1";
                mPicLogoListDelete.add(info);
                // The removed image is flagged imageStatus "1" and kept in mPicLogoListDelete so
                // the submit request still carries it.
                mPicLogoList.remove(position);
                logoAdapter.notifyDataSetChanged();
            }
        });

        // Replacing flags the old image as deleted and removes it at once, then opens the gallery;
        // the uploaded image is added at the front of the list.
        mImageWindowBinding.txtUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageUpdateWindow.dismiss();
                AddGoodsPicInfo info = mPicLogoList.get(position);
                info.imageStatus = "1";
                mPicLogoListDelete.add(info);
                mPicLogoList.remove(position);
                logoAdapter.notifyDataSetChanged();
                photoFactory.FromGallery().StartForResult(new PhotoFactory.OnResultListener() {
                    @Override
                    public void onCancel() {
                        Log.e("UpdateGoodsActivity", "取消从相册选择");
                    }

                    @Override
                    public void onSuccess(ResultData resultData) {
                        Uri imageUri = resultData.GetUri();
                        upLoadImage(imageUri, 1);
                    }

                    @Override
                    public void onError(String s) {
                        Log.e("UpdateGoodsActivity", s);
                    }
                });
            }
        });

        // Shown at the bottom of the main layout while the activity is dimmed through
        // PopupUtils.activityAlpha.
        mImageUpdateWindow.showAtLocation(mBinding.llyAddGoodsMain, Gravity.BOTTOM, 0, 0);
        PopupUtils.activityAlpha(this, true);
    }

    /**
     * 压缩并上传一张图片
     */

    private void upLoadImage(Uri imageUri, int type) {
        // Turns the gallery URI into a file path; an empty path ends here with a toast and no
        // upload.
        String imagePath = ImageUtils.getImageAbsolutePath(this, imageUri);
        // 判断图片路径的合法性
        if (!CommonUtils.isStrEmpty(imagePath)) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first decode reads only the image bounds, so the sample size can be chosen
            // before any pixels are loaded.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, opts);
            int outHeight = opts.outHeight;
            int outWidth = opts.outWidth;
            // The sample size is the smaller side divided by 500, cut to an int, and 2 when the
            // smaller side is at most 500. For example, 3000x2000 gives 2000/500 = 4, 1200x800
            // gives (int) 1.6 = 1, and 400x300 gives 2.
            int size = 2;
            int min = Math.min(outHeight, outWidth);
            if (min > 500) {
                float i = min / (float) 500;
                size = (int) i;
            }
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = size;
            Bitmap bm = BitmapFactory.decodeFile(imagePath, opts);
            // A null bitmap means the file could not be decoded; the upload is abandoned with a
            // toast.
            if (bm == null) {
                showToast("上传图片失败");
                return;
            }
            Log.w("TAG", "size: " + bm.getByteCount() + " width: " + bm.getWidth() + " heigth:" + bm.getHeight());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            byte[] buffer = baos.toByteArray();
            LogUtils.defaultLog("图片的大小：" + buffer.length);
            // Base64.DEFAULT wraps lines, so the newlines are stripped on the next line to make
            // the payload one unbroken string.
            String photo = Base64.encodeToString(buffer, 0, buffer.length, Base64.DEFAULT);
            photo = photo.replace("\n", "");


            ArrayList<RequestImgInfo> list = new ArrayList<>();
            //产生随机的长度为7的数字，0不会在第一位
            int num = (int) ((Math.random() * 9 + 1) * 1000000);
            // The payload goes out with a data URI header, a random seven-digit file name, and the
            // decoded bitmap's width and height; type 1 is used for goods images and 2 for spec
            // images.
            list.add(new RequestImgInfo("data:image/jpeg;base64," + photo, num + ".png"));
            mUpdateGoodsVM.upLoadImage(list, bm.getWidth() + "", bm.getHeight() + "", getToken(), type);
        } else {
            showToast("图片路径不符合规范");
        }
    }

    @OnClick({R.id.btn_add_goods_ok, R.id.edt_add_goods_type, R.id.edt_add_goods_brand, R.id.txt_add_goods_weight,
            R.id.txt_norms_add, R.id.edt_add_goods_details})
    public void onViewClicked(View view) {
        // Click handler bound through ButterKnife's @OnClick for the save button, the category,
        // brand, weight-unit and detail fields, and the add-spec-row button.
        switch (view.getId()) {
            case R.id.btn_add_goods_ok:
                submitGoodsInfo();
                break;

            case R.id.edt_add_goods_brand:
                initBrandWindow();
                break;

            case R.id.edt_add_goods_details:
                Intent intent = new Intent(UpdateGoodsActivity.this, GoodsDetailActivity.class);
                // The current description blocks, which may be null before any description exists,
                // go to the detail editor; its result comes back through onActivityResult.
                intent.putExtra("detailList", (Serializable) detailList);
                startActivityForResult(intent, 11101);
                break;


            case R.id.edt_add_goods_type:
                initTypePopupWindow();
                break;
            case R.id.txt_add_goods_weight:
                initWeightPopupWindow(view);

                break;

            case R.id.txt_norms_add:
                // A new empty row is added only once a spec is selected, because an existing row
                // shows that the slot map and spec list are set.
                if (resGoodsNormDetailPrices.size() > 0) {
                    resGoodsNormDetailPrices.add(new AddGoodsNormRequestItem());
                    normsInfoAdapter.notifyDataSetChanged();
                } else {
                    showToast("请先选择规格");
                }
                break;

        }
    }

    /**
     * 11101 为详情界面请求码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result replaces the description blocks; they are turned into HTML only when the
        // goods are submitted.
        if (resultCode == RESULT_OK) {
            detailList = (List<GoodsDetailBean>) data.getSerializableExtra("detailList");
        }
    }

    /**
     * 提交信息
     */

    private void submitGoodsInfo() {

        // Each failed check below shows a toast and returns without sending; only a pass through
        // every check reaches updateGoodsInfo on the view model.
        AddGoodsRequestBean requestBean = new AddGoodsRequestBean();
        ArrayList<AddGoodsPicInfo> picList = new ArrayList<>();
        requestBean.storeId = getStoreId();
        requestBean.supplierId = getSupplierId();
        requestBean.resGoodsExtendsVals = goodsExtendsInfo;
        requestBean.resGoodsImages = picList;

        // The outer check looks only at the list size, so the placeholder entry counts toward it.
        if (mPicLogoList.size() > 0) {
            for (int i = 0; i < mPicLogoList.size(); i++) {
                AddGoodsPicInfo picInfo = mPicLogoList.get(i);
                // The placeholder is skipped, and the rest get imageSort from their list position;
                // with [a, b, placeholder], a gets "0" and b gets "1".
                if (!"null".equals(picInfo.imageUrl)) {
                    picInfo.imageSort = i + "";
                    picList.add(picInfo);
                }
            }
            // Removed images, flagged imageStatus "1", follow the kept ones in the same list.
            if (mPicLogoListDelete.size() > 0) {
                picList.addAll(mPicLogoListDelete);
            }

            AddGoodsInfo goodsInfo = new AddGoodsInfo();
            requestBean.resGoods = goodsInfo;
            // Unlimited sends isLimit "0" with no limit number; otherwise "1" with whatever the
            // limit field holds.
            if (mBinding.btnAddGoodsUnlimit.isChecked()) {
                goodsInfo.isLimit = "0";
            } else {
                goodsInfo.isLimit = "1";
                goodsInfo.limitNumber = mBinding.edtAddGoodsLimit.getText().toString();
            }

            // Fixed values sent with every edit: the shipping template name, goods status 2,
            // weight and volume units, and pricing method "1".
            goodsInfo.fareTemplateName = "包邮";
            goodsInfo.id = mGoodsId;
            goodsInfo.goodsStatus = 2;
            goodsInfo.weightUnit = "千克";
            goodsInfo.volumnUnit = "立方米";
            goodsInfo.pricingMethod = "1";

            goodsInfo.catId = mCatId;
            goodsInfo.brandId = mBrandId;
            // Name and code are required; the bar code, weight and weight unit are copied as they
            // stand.
            if (CommonUtils.isStrEmpty(mBinding.edtAddGoodsName.getText().toString())) {
                CommonUtils.showToast(this, "请输入商品名称");
            } else {
                goodsInfo.goodsName = mBinding.edtAddGoodsName.getText().toString();
                if (CommonUtils.isStrEmpty(mBinding.edtAddGoodsCode.getText().toString())) {
                    CommonUtils.showToast(this, "请输入商品编码");
                } else {
                    goodsInfo.goodsCode = mBinding.edtAddGoodsCode.getText().toString();
                    if (!CommonUtils.isStrEmpty(mBinding.edtAddGoodsCode.getText().toString())) {
                        goodsInfo.goodsSn = mBinding.edtAddGoodsBarCode.getText().toString();
                    }
                    goodsInfo.netWeightUnit = mBinding.txtAddGoodsWeight.getText().toString();
                    if (!CommonUtils.isStrEmpty(mBinding.edtAddGoodsWeight.getText().toString())) {
                        goodsInfo.weight = mBinding.edtAddGoodsWeight.getText().toString();
                    }

                    goodsInfo.salesModel = salesModel;

                    // Price and stock are required only when the plain price panel is visible,
                    // that is, when the goods have no specs; in spec mode the rows carry their own
                    // price and stock.
                    if (mBinding.llyAddGoodsPriceNum.getVisibility() == View.VISIBLE && CommonUtils.isStrEmpty(mBinding.edtAddGoodsAmount.getText().toString())) {
                        CommonUtils.showToast(this, "请输入销售价格");
                    } else {
                        goodsInfo.shopPrice = mBinding.edtAddGoodsAmount.getText().toString();
                        if (mBinding.llyAddGoodsPriceNum.getVisibility() == View.VISIBLE && CommonUtils.isStrEmpty(mBinding.edtAddGoodsStock.getText().toString())) {
                            CommonUtils.showToast(this, "请输入库存数量");
                        } else {

                            goodsInfo.goodsStockNum = mBinding.edtAddGoodsStock.getText().toString();

                            AddGoodsExtendInfo extendInfo = new AddGoodsExtendInfo();
                            requestBean.resGoodsExtend = extendInfo;
                            extendInfo.isFreeTrafficGoods = "1";
                            extendInfo.goodsWeightUnit = mBinding.txtAddGoodsWeight.getText().toString();
                            if (!CommonUtils.isStrEmpty(mBinding.edtAddGoodsWeight.getText().toString())) {
                                extendInfo.goodsWeight = mBinding.edtAddGoodsWeight.getText().toString();
                            }

                            // Each row needs at least one spec value, a price, a spec image and a
                            // stock count, checked in that order; the first row that fails stops
                            // the submit.
                            if (resGoodsNormDetailPrices.size() > 0) {
                                for (int i = 0; i < resGoodsNormDetailPrices.size(); i++) {
                                    AddGoodsNormRequestItem item = resGoodsNormDetailPrices.get(i);
                                    if (CommonUtils.isStrEmpty(item.normDetailName1) && CommonUtils.isStrEmpty(item.normDetailName2) && CommonUtils.isStrEmpty(item.normDetailName3)) {
                                        showToast("请选择规格名称");
                                        return;
                                    } else if (CommonUtils.isStrEmpty(item.shopPrice)) {
                                        showToast("请填写销售价格");
                                        return;
                                    } else if (CommonUtils.isStrEmpty(item.normImageUrl)) {
                                        showToast("请上传规格图片");
                                        return;
                                    } else if (CommonUtils.isStrEmpty(item.goodsQty)) {
                                        showToast("请填写库存数量");
                                        return;
                                    }
                                }
                            } else {
                                // With no spec rows and the price panel hidden, the category has
                                // specs that have not been chosen.
                                if (mBinding.llyAddGoodsPriceNum.getVisibility() == View.GONE) {
                                    showToast("请选择商品规格");
                                    return;
                                }
                            }
                            // Live rows come first, then the rows flagged for deletion, in one
                            // list.
                            requestBean.resGoodsNormDetailPrices = new ArrayList<>();
                            requestBean.resGoodsNormDetailPrices.addAll(resGoodsNormDetailPrices);
                            requestBean.resGoodsNormDetailPrices.addAll(goodsNormDetailDelete);

                            // Description blocks become HTML: a text block "Soft" gives
                            // <p>Soft</p> and an image block with URL u gives <img src=u data-src
                            // />. Without blocks resGoodsDesc is left off the request.
                            if (detailList != null && detailList.size() > 0) {
                                if (resGoodsDesc == null) {
                                    resGoodsDesc = new AddGoodsDescInfo();
                                }
                                requestBean.resGoodsDesc = resGoodsDesc;
                                StringBuffer sb = new StringBuffer();
                                for (int i = 0; i < detailList.size(); i++) {
                                    GoodsDetailBean bean = detailList.get(i);
                                    if (bean.type.equals("txt")) {
                                        sb.append("<p>" + bean.text + "</p>");
                                    } else {
                                        sb.append("<img src=" + bean.image + " data-src />");
                                    }
                                }
                                resGoodsDesc.goodsDetailAppDesc = sb.toString();
                            }

                            showProgress(null);
                            mUpdateGoodsVM.updateGoodsInfo(requestBean, getToken());

                        }
                    }
                }
            }
        } else {
            CommonUtils.showToast(this, "请上传商品图片");
        }
    }

    /**
     * The weight-unit popup is built once at 70dp wide and dropped below the tapped view; the
     * current unit is drawn in color c3b and the other in caa.
     */
    private void initWeightPopupWindow(View view) {
        if (mCardTypeWindow == null) {
            mWeightTypeWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.add_goods_weight_window, null, false);
            mCardTypeWindow = PopupUtils.superPopup(this, mWeightTypeWindowBinding.getRoot(), PopupUtils.POPUP_NOANIM, true, false);
            mCardTypeWindow.setWidth(DisplayUtils.dip2px(70));
            mCardTypeWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if ("0".equals(mWeightType)) {
            mWeightTypeWindowBinding.txtVipPhone.setTextColor(getResources().getColor(R.color.c3b));
            mWeightTypeWindowBinding.txtVipCardNo.setTextColor(getResources().getColor(R.color.caa));
        } else {
            mWeightTypeWindowBinding.txtVipPhone.setTextColor(getResources().getColor(R.color.caa));
            mWeightTypeWindowBinding.txtVipCardNo.setTextColor(getResources().getColor(R.color.c3b));
        }

        // Both options are handled in onClick, which sets mWeightType and the unit text.
        mWeightTypeWindowBinding.txtVipCardNo.setOnClickListener(this);
        mWeightTypeWindowBinding.txtVipPhone.setOnClickListener(this);
        mCardTypeWindow.showAsDropDown(view);
        PopupUtils.activityAlpha(this, true);
    }

    /**
     * Shows the values of one spec under the tapped column; picking one writes the spec id, spec
     * name, value name and value id into that slot of the row.
     */
    private void initNormInfoWindow(final TextView textView, ArrayList<AddGoodsNormsInfo> info, final AddGoodsNormRequestItem item, final int position) {
        if (mNormInfoWindow == null) {
            mNormInfoWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.add_goods_norm_window, null, false);
            mNormInfoWindow = PopupUtils.superPopup(this, mNormInfoWindowBinding.getRoot(), PopupUtils.POPUP_NOANIM, true, false);
            // The width is taken from the first text view only, when the popup is created.
            mNormInfoWindow.setWidth(textView.getWidth());
        }
        mNormInfoWindowBinding.recyclerNormWindow.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter and listener are made on each call so the listener captures the current
        // row and text view.
        NormWindowAdapter normWindowAdapter = new NormWindowAdapter(this, info);
        mNormInfoWindowBinding.recyclerNormWindow.setAdapter(normWindowAdapter);
        normWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddGoodsNormsInfo normsInfo = (AddGoodsNormsInfo) adapter.getData().get(position);
                // The Integer tag on the tapped text view picks the slot: 1, 2, or any other value
                // for slot 3. The spec id comes from the same slot of the adapter's map.
                if ((Integer) textView.getTag() == 1) {
                    item.normId1 = normsInfoAdapter.getNormsMap().get(1);
                    item.normName1 = getNormName(item.normId1);
                    item.normDetailName1 = normsInfo.normValue;
                    item.normDetailId1 = normsInfo.id;
                } else if ((Integer) textView.getTag() == 2) {
                    item.normId2 = normsInfoAdapter.getNormsMap().get(2);
                    item.normName2 = getNormName(item.normId2);
                    item.normDetailName2 = normsInfo.normValue;
                    item.normDetailId2 = normsInfo.id;
                } else {
                    item.normId3 = normsInfoAdapter.getNormsMap().get(3);
                    item.normName3 = getNormName(item.normId3);
                    item.normDetailName3 = normsInfo.normValue;
                    item.normDetailId3 = normsInfo.id;
                }
                // The row is found by identity in the adapter's data, so only that row is redrawn.
                normsInfoAdapter.notifyItemChanged(normsInfoAdapter.getData().indexOf(item));
                mNormInfoWindow.dismiss();
            }
        });

        mNormInfoWindow.showAsDropDown(textView);
    }

    /**
     * Linear search of the picker's spec list by id; returns null when nothing matches, and the id
     * must not be null.
     */
    private String getNormName(String id) {
        ArrayList<AddGoodsNormsItem> list = (ArrayList<AddGoodsNormsItem>) mSelectAdapter.getData();
        String normName;
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i).id)) {
                normName = list.get(i).normName;
                return normName;
            }
        }
        return null;
    }

    /**
     * A new category adapter is built on each open from mTypeList, with this activity as the
     * listener that gets selectType.
     */
    private void initTypePopupWindow() {
        if (mTypeWindow == null) {
            mWindowTypeBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.add_goods_type_window, null, false);
            mTypeWindow = PopupUtils.superPopup(this, mWindowTypeBinding.getRoot(), PopupUtils.POPUP_NOANIM, true, false);
            mTypeWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mTypeWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }
        mWindowTypeBinding.recyclerAddGoodsType.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads the isSelect flags that selectType sets, so the last choice is marked
        // when the popup opens again.
        AddGoodsTypeWindowAdapter mAdapter = new AddGoodsTypeWindowAdapter(this, mTypeList, this);
        mWindowTypeBinding.recyclerAddGoodsType.setAdapter(mAdapter);
        mTypeWindow.showAtLocation(mBinding.llyAddGoodsMain, Gravity.BOTTOM, 0, 0);
        PopupUtils.activityAlpha(this, true);
    }

    /**
     * The launching intent must hold a bundle under "bundle" with "charactes" and
     * "windowBrandData", plus a "goodsId" string; with no bundle, the next line throws on the null
     * bundle.
     */
    private void initIntent() {
        // 初始化品牌数据
        Bundle bundle = getIntent().getBundleExtra("bundle");
        charactes = (ArrayList<String>) bundle.getSerializable("charactes");
        windowBrandData = (List<ArrayList<GoodsBrandItem>>) bundle.getSerializable("windowBrandData");
        mGoodsId = getIntent().getStringExtra("goodsId");
    }


    /**
     * 初始化 品牌 的PopupWindow
     */
    private void initBrandWindow() {
        // The popup is built once; the indexed brand adapter is rebuilt on each open from the
        // letter list and brand groups passed in the intent.
        if (mBrandWindow == null) {
            mBrandBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.add_goods_brand_window, null, false);
            mBrandWindow = PopupUtils.superPopup(this, mBrandBinding.getRoot(), PopupUtils.POPUP_BOTTOM, true, false);
            mBrandWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mBrandWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }

        GoodsManageWindowAdapter windowAdapter = new GoodsManageWindowAdapter();
        windowAdapter.setData(this, charactes, windowBrandData);
        mBrandBinding.recyclerAddGoodsBrand.setIndexableAdapter(windowAdapter);
        windowAdapter.setOnItemClickListener(new GoodsManageWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemChildClick(IndexableListAdapter adapter, View view, int groupPosition, int position) {
                // With no brand data the tap only shows a toast and leaves the popup open.
                if (windowBrandData == null || windowBrandData.size() == 0) {
                    showToast("无品牌选择");
                } else {
                    ArrayList<GoodsBrandItem> groupList = windowBrandData.get(groupPosition);
                    GoodsBrandItem item = groupList.get(position);
                    // Tapping the chosen brand deselects it and clears the id and field; tapping
                    // another clears every flag first, so at most one brand stays selected.
                    if (item.isSelect) {
                        item.isSelect = false;
                        adapter.notifyDataSetChanged();
                        mBrandId = "";
                        mBinding.edtAddGoodsBrand.setText(null);
                    } else {
                        reSetWindowBrandData();
                        item.isSelect = true;
                        mBrandId = item.id;
                        mBinding.edtAddGoodsBrand.setText(item.nameCn);
                    }
                    mBrandWindow.dismiss();
                }
            }
        });

        mBrandWindow.showAtLocation(mBinding.llyAddGoodsMain, Gravity.BOTTOM, 0, 0);
        PopupUtils.activityAlpha(this, true);
    }

    // 重置品牌选择状态
    public void reSetWindowBrandData() {
        for (int i = 0; i < windowBrandData.size(); i++) {
            ArrayList<GoodsBrandItem> list = windowBrandData.get(i);
            for (int j = 0; j < list.size(); j++) {
                list.get(j).isSelect = false;
            }
        }
    }


    // 获取分类的结果
    @Override
    public void getCatTypeInfoResult(int resultType, ArrayList<GoodsWindowTypeBean> data) {
        // Only a successful result replaces mTypeList, the data for the category popup.
        if (resultType == 1) {
            mTypeList = data;
        }
    }


    // 根据商品id获取商品信息的结果
    @Override
    public void getGoodsInfoResult(int resultType, QueryGoodsForIdBean bean) {
        // Closes the progress dialog from initData; a failed query finishes the screen, since
        // there is nothing to edit.
        dismissDialog();
        // 成功后拿到信息刷新编辑界面，
        if (resultType == 1) {
            // Form fields first, then category and spec state, then extension values, description
            // blocks and images.
            updateGoodsInfo(bean.resGoods);
            initTypeInfo(bean);
            if (bean.resGoodsExtendsInfoVos != null) {
                for (int i = 0; i < bean.resGoodsExtendsInfoVos.size(); i++) {
                    GoodsExtendsInfo info = bean.resGoodsExtendsInfoVos.get(i);
                    if (info != null && info.resGoodsExtendsVal != null) {
                        goodsExtendsInfo.add(info.resGoodsExtendsVal);
                    }
                }
            }
            // 存储原来的详情，如果修改了，直接覆盖
            resGoodsDesc = bean.resGoodsDesc;
            if (resGoodsDesc != null && resGoodsDesc.goodsDetailAppDesc != null) {
                List<GoodsDetailBean> goodsDetailList = new ArrayList<>();
                // <p> texts and <img> sources are collected in document order.
                Document doc = Jsoup.parse(resGoodsDesc.goodsDetailAppDesc);
                Elements headlines = doc.select("p, img");
                // For example <p>Soft</p><img src="a.png"> gives a text block "Soft" and then an
                // image block "a.png".
                for (Element headline : headlines) {
                    if ("p".equals(headline.tagName())) {
                        GoodsDetailBean txtBean = new GoodsDetailBean();
                        txtBean.text = headline.text();
                        txtBean.type = "txt";
                        goodsDetailList.add(txtBean);
                    } else {
                        GoodsDetailBean imgBean = new GoodsDetailBean();
                        imgBean.image = headline.attr("src");
                        imgBean.type = "image";
                        goodsDetailList.add(imgBean);
                    }
                }
                detailList = goodsDetailList;
            }

            // The loaded image list replaces the field when there is one, and the placeholder is
            // always added at the end.
            if (bean.resGoodsImages != null && bean.resGoodsImages.size() > 0) {
                mPicLogoList = bean.resGoodsImages;
                mPicLogoList.add(new AddGoodsPicInfo("null"));
            } else {
                mPicLogoList.add(new AddGoodsPicInfo("null"));
            }

            // Re-points the adapter at the field, since the field may now be a different list from
            // the one the adapter was built with.
            logoAdapter.setNewData(mPicLogoList);

        } else {
            finish();
        }
    }


    /**
     * Sets the category field and id, shows the spec picker or the plain price panel, then
     * rebuilds the slot map and picker selections from the loaded spec rows.
     */
    private void initTypeInfo(QueryGoodsForIdBean bean) {
        if (bean.resGoodsCat != null) {
            mBinding.edtAddGoodsType.setText(bean.resGoodsCat.catName);
            mCatId = bean.resGoodsCat.id;
            if (bean.resGoodsNormProVos != null && bean.resGoodsNormProVos.size() > 0) {
                mGoodsNormList = bean.resGoodsNormProVos;
                getNormsInfoResult();
            } else {
                mBinding.llyNormsSelect.setVisibility(View.GONE);
                mBinding.llyAddGoodsPriceNum.setVisibility(View.VISIBLE);
            }

            // The field is replaced by the loaded rows. For each row, every filled value name puts
            // that row's spec id into its slot, so a later row overwrites an earlier one for the
            // same slot, and the matching spec is marked selected in the picker.
            if (bean.resGoodsNormDetailPrices != null && bean.resGoodsNormDetailPrices.size() > 0) {
                normsInfoAdapter.setNormsList(mGoodsNormList);
                resGoodsNormDetailPrices = bean.resGoodsNormDetailPrices;
                for (int i = 0; i < resGoodsNormDetailPrices.size(); i++) {
                    AddGoodsNormRequestItem item = resGoodsNormDetailPrices.get(i);
                    if (!CommonUtils.isStrEmpty(item.normDetailName1)) {
                        normsInfoAdapter.getNormsMap().put(1, item.normId1);
                        setNormSelect(item.normId1);
                    }
                    if (!CommonUtils.isStrEmpty(item.normDetailName2)) {
                        normsInfoAdapter.getNormsMap().put(2, item.normId2);
                        setNormSelect(item.normId2);
                    }
                    if (!CommonUtils.isStrEmpty(item.normDetailName3)) {
                        normsInfoAdapter.getNormsMap().put(3, item.normId3);
                        setNormSelect(item.normId3);
                    }
                }
                mBinding.llyNormsInfo.setVisibility(View.VISIBLE);
                mSelectAdapter.notifyDataSetChanged();
                // Hands the loaded rows to the adapter, so the adapter and
                // resGoodsNormDetailPrices work on the same rows.
                normsInfoAdapter.setNewData(resGoodsNormDetailPrices);
            }
        }
    }

    /**
     * Marks the first spec in mGoodsNormList whose id matches; the id must not be null.
     */
    private void setNormSelect(String id) {
        for (int i = 0; i < mGoodsNormList.size(); i++) {
            AddGoodsNormsItem item = mGoodsNormList.get(i);
            if (id.equals(item.id)) {
                item.isSelect = true;
                break;
            }
        }
    }

    /**
     * 用商品信息刷新编辑界面
     */

    private void updateGoodsInfo(AddGoodsInfo info) {

        // Copies the loaded goods into the form; the weight type is "0" only when the unit equals
        // the gram string, otherwise "1", including when the unit is null.
        mBinding.edtAddGoodsName.setText(info.goodsName);
        mBinding.edtAddGoodsCode.setText(info.goodsCode);
        mBinding.edtAddGoodsBarCode.setText(info.goodsSn);
        if ("克".equals(info.netWeightUnit)) {
            mWeightType = "0";
        } else {
            mWeightType = "1";
        }
        mBinding.txtAddGoodsWeight.setText(info.netWeightUnit);
        mBinding.edtAddGoodsWeight.setText(info.weight);

        // Checking a button triggers the sales radio group listener, which sets salesModel; a code
        // other than "0" or "1" checks the all-channels button.
        if (!CommonUtils.isStrEmpty(info.salesModel)) {
            if ("0".equals(info.salesModel)) {
                mBinding.btnAddGoodsOnline.setChecked(true);
            } else if ("1".equals(info.salesModel)) {
                mBinding.btnAddGoodsEntity.setChecked(true);
            } else {
                mBinding.btnAddGoodsAll.setChecked(true);
            }
        }

        mBinding.edtAddGoodsAmount.setText(info.shopPrice);
        mBinding.edtAddGoodsStock.setText(info.goodsStockNum);
        // isLimit "1" shows and fills the limit field; any other value selects unlimited and
        // empties it.
        if ("1".equals(info.isLimit)) {
            mBinding.btnAddGoodsLimit.setChecked(true);
            mBinding.llyAddGoodsLimit.setVisibility(View.VISIBLE);
            mBinding.edtAddGoodsLimit.setText(info.limitNumber);
        } else {
            mBinding.btnAddGoodsUnlimit.setChecked(true);
            mBinding.llyAddGoodsLimit.setVisibility(View.INVISIBLE);
            mBinding.edtAddGoodsLimit.setText("");
        }
    }

    /**
     * 规格信息返回的结果
     */
    public void getNormsInfoResult() {
        // Spec mode: the picker is shown with mGoodsNormList and the plain price and stock panel
        // is hidden.
        mBinding.llyNormsSelect.setVisibility(View.VISIBLE);
        mBinding.llyAddGoodsPriceNum.setVisibility(View.GONE);
        mSelectAdapter.setNewData(mGoodsNormList);
    }

    /**
     * 商品类型适配器返回的回调
     */
    @Override
    public void selectType(String catName, String catId) {
        // Sets the category name and id, asks for that category's specs, and records the choice in
        // mTypeList for the next time the popup opens.
        mTypeWindow.dismiss();
        mBinding.edtAddGoodsType.setText(catName);
        mCatId = catId;
        showProgress(null);
        mUpdateGoodsVM.getCatByNormInfo(new AddGoodsCatIdRequest(new AddGoodsCatIdRequestInfo(catId)), getToken());
        // A category with child categories has only its children compared with catId; one without
        // children is compared itself. With a parent A holding children B and C, picking C marks C
        // and unmarks B while A's flag stays as it was.
        for (int i = 0; i < mTypeList.size(); i++) {
            GoodsWindowTypeBean bean = mTypeList.get(i);
            if (bean.resGoodsCatVos != null && bean.resGoodsCatVos.size() > 0) {
                for (int j = 0; j < bean.resGoodsCatVos.size(); j++) {
                    GoodsWindowTypeBean itemBean = bean.resGoodsCatVos.get(j);
                    if (itemBean.id.equals(catId)) {
                        itemBean.isSelect = true;
                    } else {
                        itemBean.isSelect = false;
                    }

                }
            } else {
                if (bean.id.equals(catId)) {
                    bean.isSelect = true;
                } else {
                    bean.isSelect = false;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // txt_vip_cardNo picks kilograms and sets type "1"; txt_vip_phone picks grams and sets
        // type "0". The popup is dismissed first when it exists.
        switch (v.getId()) {
            case R.id.txt_vip_cardNo:
                if (mCardTypeWindow != null) {
                    mCardTypeWindow.dismiss();
                }
                mWeightType = "1";
                mBinding.txtAddGoodsWeight.setText("千克");
                break;
            case R.id.txt_vip_phone:
                if (mCardTypeWindow != null) {
                    mCardTypeWindow.dismiss();
                }
                mWeightType = "0";
                mBinding.txtAddGoodsWeight.setText("克");
                break;

        }
    }
}
