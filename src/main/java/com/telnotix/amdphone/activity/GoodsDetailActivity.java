/*
 * Edits a goods description as an ordered list of text and image entries, starting from any list
 * passed in under "detailList" and returning the edited list under the same key when saved. The
 * add button opens a bottom popup. Its text choice appends an empty text entry. Its image choice
 * picks a photo from the gallery, and upLoadImage downsamples it, Base64-encodes it and sends it
 * through GoodsDetailVM. upLoadLogoImageResult then appends an image entry holding the first
 * returned string, while the delete buttons on a row remove that entry from detailList by
 * position.
 */
package com.telnotix.amdphone.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.GoodsDetailAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.GoodsDetailBean;
import com.telnotix.amdphone.bean.RequestImgInfo;
import com.telnotix.amdphone.databinding.GoodsDetailActivityBinding;
import com.telnotix.amdphone.databinding.GoodsDetailAddWindowBinding;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.ImageUtils;
import com.telnotix.amdphone.utils.LogUtils;
import com.telnotix.amdphone.utils.PopupUtils;
import com.telnotix.amdphone.viewbase.GoodsDetailView;
import com.telnotix.amdphone.viewmodel.GoodsDetailVM;
import com.anlia.photofactory.factory.PhotoFactory;
import com.anlia.photofactory.result.ResultData;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener, GoodsDetailView {
    private GoodsDetailActivityBinding mBinding;
    private GoodsDetailAdapter adapter;
    /**
     * The entries being edited; every add, every delete and the saved result work on this list.
     */
    private List<GoodsDetailBean> detailList;
    private GoodsDetailAddWindowBinding mWindowBinding;
    private PopupWindow mAddWindow;
    private PhotoFactory photoFactory;
    private GoodsDetailVM goodsDetailVM;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.goods_detail_activity);
    }

    @Override
    public void initData() {
        photoFactory = new PhotoFactory(this);
        mBinding.titleLayout.title.setText("商品详情");
        mBinding.titleLayout.titleRight.setText("保存");
        mBinding.titleLayout.titleRight.setOnClickListener(this);
        goodsDetailVM = new GoodsDetailVM(this);

        initRecyclerView();

        // A missing extra leaves an empty list, and the adapter shows no rows until the first add.
        detailList = (List<GoodsDetailBean>) getIntent().getSerializableExtra("detailList");
        if (detailList == null) {
            detailList = new ArrayList<>();
        } else {
            adapter.setNewData(detailList);
        }
    }

    private void initRecyclerView() {
        mBinding.recyclerGoodsDetail.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsDetailAdapter(this, null);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both delete buttons remove the entry at the clicked position from detailList and
                // then refresh the whole list.
                switch (view.getId()){
                    case R.id.txt_goods_detail_delete:
                    case R.id.txt_goods_detail_img_delete:
                        detailList.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        mBinding.recyclerGoodsDetail.setAdapter(adapter);
    }

    @OnClick(R.id.txt_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_add:
                initPopupWindow();
                break;
        }
    }

    private void initPopupWindow() {
        // The popup and its binding are built once and reused; later taps only show it again.
        if (mAddWindow == null) {
            mWindowBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.goods_detail_add_window, null, false);

            mAddWindow = PopupUtils.superPopup(this, mWindowBinding.getRoot(),
                    PopupUtils.POPUP_BOTTOM, true, false);
            mAddWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mAddWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            mWindowBinding.btnTxt.setOnClickListener(this);
            mWindowBinding.btnImg.setOnClickListener(this);
        }

        mAddWindow.showAtLocation(mBinding.rlyMain, Gravity.BOTTOM, 0, 0);
        PopupUtils.activityAlpha(this, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_img:
                // Each popup choice dismisses the popup before acting.
                mAddWindow.dismiss();
                photoFactory.FromGallery().StartForResult(new PhotoFactory.OnResultListener() {
                    @Override
                    public void onCancel() {
                        Log.e("AddGoodsActivity", "取消从相册选择");
                    }

                    @Override
                    public void onSuccess(ResultData resultData) {
                        // The picked image URI goes to upLoadImage; cancel and error are only
                        // logged.
                        Uri imageUri = resultData.GetUri();
                        upLoadImage(imageUri);
                    }

                    @Override
                    public void onError(String message) {
                        Log.e("AddGoodsActivity", message);
                    }
                });
                break;
            case R.id.btn_txt:
                mAddWindow.dismiss();
                GoodsDetailBean txtBean = new GoodsDetailBean();
                txtBean.type = "txt";
                detailList.add(txtBean);
                // setNewData hands detailList to the adapter again so the new entry shows as a
                // row.
                adapter.setNewData(detailList);
                break;
            case R.id.titleRight:
                Intent intent = new Intent();
                // The list goes back under the same "detailList" key it arrived with, so the
                // caller can read it and open this screen again with it.
                intent.putExtra("detailList", (Serializable) detailList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void upLoadImage(Uri imageUri) {
        String imagePath = ImageUtils.getImageAbsolutePath(this, imageUri);
        // An image that yields no file path is rejected with a toast, and nothing is uploaded.
        if (CommonUtils.isStrEmpty(imagePath)) {
            showToast("图片路径不符合规范");
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, this decode only fills in width and height and returns
            // no bitmap.
            options.inJustDecodeBounds = true;
            Bitmap bm = BitmapFactory.decodeFile(imagePath, options);
            // 获取这个图片的宽和高
            int height = options.outHeight;
            int width = options.outWidth;
            int bitmapWidth = width;
            int bitmapHeight = height; // 缩放比
            int scale = 2;
            // 压缩后我们想要的宽度和高度
            int pageWidth = 500;
            // 缩放的最小边
            Log.w("image", "原图的最小边长: " + Math.min(bitmapHeight, bitmapWidth) + " width: " + bitmapWidth + " heigth:" + bitmapHeight);
            // scale defaults to 2 and is replaced by the shorter side divided by 500, truncated,
            // when that side exceeds 500: 3000x4000 gives 6, 800x600 gives 1, and 400x300 keeps 2.
            if (Math.min(bitmapHeight, bitmapWidth) > pageWidth) {
                scale = (int)(Math.min(bitmapHeight, bitmapWidth)/(pageWidth * 1.0f));
            }
            options.inJustDecodeBounds = false;
            // 缩放比，表示缩小到原来的 1/scale，inSampleSize最好是2的指数
            options.inSampleSize = scale;
            // The decoder rounds inSampleSize down to a power of two, so a scale of 6 decodes at a
            // quarter of each side.
            bm = BitmapFactory.decodeFile(imagePath, options);
            if (bm == null) {
                showToast("上传图片失败");
                return;
            }
            Log.w("image", "size: " + bm.getByteCount() + " width: " + bm.getWidth() + " heigth:" + bm.getHeight());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            try {
                // Closing a ByteArrayOutputStream keeps its bytes readable, so toByteArray still
                // works afterwards.
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            byte[] buffer = baos.toByteArray();
            LogUtils.defaultLog("图片的大小：" + buffer.length);
            String photo = Base64.encodeToString(buffer, 0, buffer.length, Base64.DEFAULT);
            // Base64.DEFAULT breaks lines every 76 characters; removing the newlines gives one
            // continuous string for the data URI.
            photo = photo.replace("\n", "");
            ArrayList<RequestImgInfo> list = new ArrayList<>();
            // Math.random() * 9 + 1 lies in [1, 10), so num is a seven-digit number from 1000000
            // to 9999999, used as the file name.
            int num = (int) ((Math.random() * 9 + 1) * 1000000);
            list.add(new RequestImgInfo("data:image/jpeg;base64," + photo, num + "" +".png"));

            showProgress(null);
            // The decoded bitmap's width and height are sent along; the progress dialog shown here
            // is closed in upLoadLogoImageResult.
            goodsDetailVM.upLoadImage(list,"" +bm.getWidth(),"" +bm.getHeight(), getToken());
        }
    }

    @Override
    public void upLoadLogoImageResult(int resultType, ArrayList<String> data) {
        dismissDialog();
        // Only a success with at least one returned string adds an entry, using the first string
        // as the image; anything else shows a failure toast.
        if (resultType ==1 && data != null && data.size()>0){
            GoodsDetailBean imgBean = new GoodsDetailBean();
            imgBean.type = "img";
            imgBean.image = data.get(0);
            detailList.add(imgBean);
            adapter.setNewData(detailList);
        }else {
            showToast("上传图片失败");
        }
    }
}
