/*
 * Lists a store's goods categories and lets the user add, edit or delete them, with adding and
 * editing done through one reusable popup form. initData requests the categories.
 * getCatTypeInfoResult fills the list and caches it in typeList, which the popup also uses as its
 * parent-category picker. Rows report edit and delete through updateTypeCat, because the activity
 * is passed to the adapter as its listener, and the bottom bar opens an empty add form. Every
 * change goes through updateCatType with operation code 0 for add, 1 for modify and 2 for delete.
 * updateCatTypeResult then reloads the whole list on success.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.adapter.GoodsTypeManageAdapter;
import com.telnotix.amdphone.adapter.GoodsTypeSelectAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.GoodsTypeStateBean;
import com.telnotix.amdphone.bean.GoodsWindowTypeBean;
import com.telnotix.amdphone.databinding.GoodsTypeManageActivityBinding;
import com.telnotix.amdphone.databinding.GoodsTypeUpdateDialogBinding;
import com.telnotix.amdphone.listener.GoodsTypeUpdateListener;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.utils.PopupUtils;
import com.telnotix.amdphone.view.DialogFragment;
import com.telnotix.amdphone.view.LoadRelativeLayout.DataStatus;
import com.telnotix.amdphone.viewbase.GoodsTypeManageView;
import com.telnotix.amdphone.viewmodel.GoodsTypeManageVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class GoodsTypeManageActivity extends BaseActivity implements
        GoodsTypeManageView, GoodsTypeUpdateListener {

    private GoodsTypeManageVM typeManageVM;
    private GoodsTypeManageAdapter mAdapter;
    private GoodsTypeManageActivityBinding mBinding;
    /**
     * Created on the first popup opening together with mSelectWindow, then reused for every later
     * add or edit.
     */
    private GoodsTypeUpdateDialogBinding mWindowBinding;
    private PopupWindow mSelectWindow;
    /**
     * Holds the same list object that was given to the main adapter, so isSelect flags set in the
     * popup are set on those row objects too.
     */
    private ArrayList<GoodsWindowTypeBean> typeList;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.goods_type_manage_activity);
    }

    @Override
    public void initData() {
        typeManageVM = new GoodsTypeManageVM(this);
        mBinding.titleLayout.title.setText("分类管理");

        initRecyclerView();

        // The loading state stays until getCatTypeInfoResult reports the outcome.
        mBinding.loadGoodsTypeManage.setDataStatus(DataStatus.LOADING);
        typeManageVM.getCatTypeInfo(getStoreId(), getToken());
    }


    private void initRecyclerView() {
        mBinding.recyclerGoodsTypeManage.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as the listener, so rows call back into updateTypeCat.
        mAdapter = new GoodsTypeManageAdapter(this, null, this);
        mBinding.recyclerGoodsTypeManage.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        mBinding.recyclerGoodsTypeManage.setAdapter(mAdapter);
    }

    /**
     * 获取分类列表
     *
     * @param resultType
     * @param data
     */
    @Override
    public void getCatTypeInfoResult(int resultType, ArrayList<GoodsWindowTypeBean> data) {
        if (resultType == 1) {
            mBinding.loadGoodsTypeManage.setDataStatus(DataStatus.FINISH);
            // typeList is replaced only on success; a failed reload leaves the previous list for
            // the picker.
            typeList = data;
            mAdapter.setNewData(data);
        } else {
            mBinding.loadGoodsTypeManage.setDataStatus(DataStatus.EMPTY);
        }
    }

    /**
     * 修改分类接口回调
     *
     * @param resultType
     * @param msg
     */
    @Override
    public void updateCatTypeResult(int resultType, String msg) {
        // This runs before the branch, so it happens on both success and failure.
        dismissDialog();
        if (resultType == 1) {
            CommonUtils.showToast(this, msg);
            mBinding.loadGoodsTypeManage.setDataStatus(DataStatus.LOADING);
            // On success the list is fetched again rather than patched, so typeList and the picker
            // match the server.
            typeManageVM.getCatTypeInfo(getStoreId(), getToken());
        } else {
            CommonUtils.showToast(this, "请求失败，请重试");
        }
    }

    @OnClick(R.id.lly_goods_type_bottom)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_goods_type_bottom:
                // stateType 0 with all values null opens an empty add form, whose parent falls to
                // the top-level tag "0".
                initUpdateDialog(0, null, null, null, null);
                break;
            default:
        }
    }

    /**
     * 修改分类
     *
     * @param type        0：修改分类；1：删除分类
     * @param catName     分类名称
     * @param catId       分类id
     * @param version     分类版本
     * @param catParentId 父分类id
     */
    @Override
    public void updateTypeCat(int type, String catName, String catId, String version, String catParentId) {
        // Type 0 opens the form in modify mode, with the parent id moved to the second argument.
        // Type 1 asks for confirmation and then sends delete code 2 with only the category id. Any
        // other type does nothing.
        if (type == 0) {
            initUpdateDialog(1, catParentId, catName, catId, version);

        } else if (1 == type) {
            showDefault2BtnDialog("确认删除？", new DialogFragment.DialogClickListener() {
                @Override
                public void clickListener() {
                    // The progress is shown only after the user confirms the delete.
                    showProgress(null);
                    typeManageVM.updateCatType(2,
                            new GoodsTypeStateBean(catId), getUserId_2(), getStoreId(), getSupplierId(),
                            getToken());

                }
            });
        }
    }

    /**
     * @param stateType 状态：0——添加；1——修改；
     * @param catName   分类名称
     * @param id        分类id
     * @param version   分类版本
     * @description 添加 or 修改 分类 弹窗
     */
    private void initUpdateDialog(int stateType, String catParentId, String catName,
                                  String id, String version) {
        // The popup, its size and its background are set up only once. Later calls reuse the
        // window but reassign the adapter, texts and listeners.
        if (mSelectWindow == null) {
            mWindowBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.goods_type_update_dialog, null, false);
            mSelectWindow = PopupUtils.superPopup(this,
                    mWindowBinding.getRoot(), PopupUtils.POPUP_CENTER, true, false);
            mSelectWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_dialog_corners));
            mSelectWindow.setWidth(DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(80));
            mSelectWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        // The picker starts collapsed each time the popup opens; tapping the parent field toggles
        // it when that field is enabled.
        mWindowBinding.recyclerGoodsTypeSelect.setVisibility(View.GONE);
        mWindowBinding.recyclerGoodsTypeSelect.setLayoutManager(new LinearLayoutManager(this));
        // The picker marks only the parent passed to this call.
        if (typeList != null) {
            for (GoodsWindowTypeBean item : typeList) {
                item.isSelect = catParentId != null && catParentId.equals(item.id);
            }
        }
        // A new adapter is built over the same typeList each time the popup opens.
        GoodsTypeSelectAdapter selectAdapter = new GoodsTypeSelectAdapter(this, typeList);
        mWindowBinding.recyclerGoodsTypeSelect.setAdapter(selectAdapter);

        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes typeList directly because the adapter was built on that
                // list. The picked name is shown, and its id is stored as the tag that submit
                // reads. Clearing every other flag keeps a single selection, and the picker then
                // collapses.
                GoodsWindowTypeBean bean = typeList.get(position);
                mWindowBinding.tvTypeGoodsType.setText(bean.catName);
                mWindowBinding.tvTypeGoodsType.setTag(bean.id);
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).isSelect = false;
                }
                bean.isSelect = true;
                adapter.notifyDataSetChanged();
                mWindowBinding.recyclerGoodsTypeSelect.setVisibility(View.GONE);
            }
        });

        // For an add the value is null, which TextView shows as an empty field.
        mWindowBinding.edtTypeGoodsName.setText(catName);
        if (stateType == 0) {
            mWindowBinding.tvTitle.setText("添加分类");
        } else {
            mWindowBinding.tvTitle.setText("修改分类");
        }
        // With a parent id, the label and tag come from the matching entry and the picker is
        // enabled. With no parent, the field shows the top-level label with tag "0". In add mode
        // it can still be changed; in modify mode it is greyed out and cannot be tapped.
        if (!CommonUtils.isStrEmpty(catParentId)) {
            for (int i = 0; i < typeList.size(); i++) {
                if (catParentId.equals(typeList.get(i).id)) {
                    mWindowBinding.tvTypeGoodsType.setText(typeList.get(i).catName);
                    mWindowBinding.tvTypeGoodsType.setTag(typeList.get(i).id);
                    // Stops at the first entry whose id matches.
                    break;
                }
            }
            mWindowBinding.tvTypeGoodsType.setTextColor(getResources().getColor(R.color.c33));
            mWindowBinding.tvTypeGoodsType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mWindowBinding.recyclerGoodsTypeSelect.getVisibility() == View.VISIBLE) {
                        mWindowBinding.recyclerGoodsTypeSelect.setVisibility(View.GONE);
                    } else {
                        mWindowBinding.recyclerGoodsTypeSelect.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            mWindowBinding.tvTypeGoodsType.setText("顶级分类");
            // "0" is the parent id sent for a top-level category.
            mWindowBinding.tvTypeGoodsType.setTag("0");

            if (stateType == 0) {
                mWindowBinding.tvTypeGoodsType.setTextColor(getResources().getColor(R.color.c33));
                mWindowBinding.tvTypeGoodsType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mWindowBinding.recyclerGoodsTypeSelect.getVisibility() == View.VISIBLE) {
                            mWindowBinding.recyclerGoodsTypeSelect.setVisibility(View.GONE);
                        } else {
                            mWindowBinding.recyclerGoodsTypeSelect.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else {
                mWindowBinding.tvTypeGoodsType.setTextColor(getResources().getColor(R.color.c99));
                // Clears the toggle listener left by an earlier opening of the reused popup.
                mWindowBinding.tvTypeGoodsType.setOnClickListener(null);
            }

        }

        mWindowBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectWindow.dismiss();
            }
        });

        mWindowBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name and parent id are read when Sure is pressed. Add sends code 0 with the
                // name and parent. Modify sends code 1 and also passes the id and version from the
                // call that opened the form. The window closes at once, and the progress stays
                // until updateCatTypeResult.
                showProgress(null);
                if (stateType == 0) {
                    typeManageVM.updateCatType(0,
                            new GoodsTypeStateBean(mWindowBinding.edtTypeGoodsName.getText().toString(),
                                    (String) mWindowBinding.tvTypeGoodsType.getTag()),
                            getUserId_2(), getStoreId(), getSupplierId(), getToken());

                    mSelectWindow.dismiss();
                } else {
                    typeManageVM.updateCatType(1,
                            new GoodsTypeStateBean(mWindowBinding.edtTypeGoodsName.getText().toString(),
                                    (String) mWindowBinding.tvTypeGoodsType.getTag(), id, version),
                            getUserId_2(), getStoreId(), getSupplierId(), getToken());
                    mSelectWindow.dismiss();
                }
            }
        });

        // The popup is centred over the main layout.
        mSelectWindow.showAtLocation(mBinding.llyGoodsTypeMain, Gravity.CENTER, 0, 0);
        PopupUtils.activityAlpha(this, true);
    }
}
