/*
 * Exposes the manage_fragment layout's sixteen buttons and banner as typed fields, with the scroll
 * view root as a field of its own. mapBindings walks the root and fills a 17-slot array, using a
 * static map from view id to slot. The constructor casts each slot into place and then
 * invalidates, so the first executePendingBindings runs a pass that only clears flags. There are
 * no variables and no observed fields, so nothing reruns that pass except another invalidateAll.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telnotix.amdphone.R;

public class ManageFragmentBinding extends ViewDataBinding {

    /**
     * The layout has no include tags, so the include table is null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 to 16 in this order, and the root fills slot 0, so mapBindings is asked
     * for 17 slots. Adding an id means extending both this table and that count.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_payment_manage, 1);
        sViewsWithIds.put(R.id.btn_use_coupon, 2);
        sViewsWithIds.put(R.id.btn_money_manage, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.btn_manage_shop, 5);
        sViewsWithIds.put(R.id.btn_manage_goods, 6);
        sViewsWithIds.put(R.id.btn_manage_shopper, 7);
        sViewsWithIds.put(R.id.btn_manage_order, 8);
        sViewsWithIds.put(R.id.btn_manage_delivery, 9);
        sViewsWithIds.put(R.id.btn_manage_comment, 10);
        sViewsWithIds.put(R.id.btn_manage_book, 11);
        sViewsWithIds.put(R.id.btn_manage_data, 12);
        sViewsWithIds.put(R.id.btn_manage_sell, 13);
        sViewsWithIds.put(R.id.btn_manage_brokerage, 14);
        sViewsWithIds.put(R.id.btn_manage_distribution, 15);
        sViewsWithIds.put(R.id.btn_manage_all_distribution, 16);
    }
    /**
     * All bits set at start, so the binding reads as pending before the first pass; invalidateAll
     * narrows this to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final com.telnotix.amdphone.view.banner.view.CMBBanner banner;
    @NonNull
    public final android.widget.Button btnManageAllDistribution;
    @NonNull
    public final android.widget.Button btnManageBook;
    @NonNull
    public final android.widget.Button btnManageBrokerage;
    @NonNull
    public final android.widget.Button btnManageComment;
    @NonNull
    public final android.widget.Button btnManageData;
    @NonNull
    public final android.widget.Button btnManageDelivery;
    @NonNull
    public final android.widget.Button btnManageDistribution;
    @NonNull
    public final android.widget.Button btnManageGoods;
    @NonNull
    public final android.widget.Button btnManageOrder;
    @NonNull
    public final android.widget.Button btnManageSell;
    @NonNull
    public final android.widget.Button btnManageShop;
    @NonNull
    public final android.widget.Button btnManageShopper;
    @NonNull
    public final android.widget.Button btnMoneyManage;
    @NonNull
    public final android.widget.Button btnPaymentManage;
    @NonNull
    public final android.widget.Button btnUseCoupon;
    @NonNull
    public final android.widget.ScrollView slvManageMain;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset together under the lock, so a concurrent
            // invalidateAll cannot be lost between the read and the reset. No expression consumes
            // the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the synchronized block.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means the flag word is nonzero. This layout has no included bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Any variable id is accepted and dropped, and the method returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the super call passed zero local fields, so no observable is registered.
        return false;
    }

    public ManageFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // The banner sits in slot 4 because banner is the fourth entry in the id table.
        this.banner = (com.telnotix.amdphone.view.banner.view.CMBBanner) bindings[4];
        // Slot 16 holds btn_manage_all_distribution, the last id in the table and the highest
        // index the 17-slot array allows.
        this.btnManageAllDistribution = (android.widget.Button) bindings[16];
        this.btnManageBook = (android.widget.Button) bindings[11];
        this.btnManageBrokerage = (android.widget.Button) bindings[14];
        this.btnManageComment = (android.widget.Button) bindings[10];
        this.btnManageData = (android.widget.Button) bindings[12];
        this.btnManageDelivery = (android.widget.Button) bindings[9];
        this.btnManageDistribution = (android.widget.Button) bindings[15];
        this.btnManageGoods = (android.widget.Button) bindings[6];
        this.btnManageOrder = (android.widget.Button) bindings[8];
        this.btnManageSell = (android.widget.Button) bindings[13];
        this.btnManageShop = (android.widget.Button) bindings[5];
        this.btnManageShopper = (android.widget.Button) bindings[7];
        this.btnMoneyManage = (android.widget.Button) bindings[3];
        this.btnPaymentManage = (android.widget.Button) bindings[1];
        this.btnUseCoupon = (android.widget.Button) bindings[2];
        // The root ScrollView is slot 0 and has no table entry; unlike a private root field, it is
        // public here.
        this.slvManageMain = (android.widget.ScrollView) bindings[0];
        // The root's layout tag is nulled once mapping is done, because bind only used it for
        // validation.
        this.slvManageMain.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, setting 0x1 so the first pass is pending.
        invalidateAll();
    }

    @NonNull
    public static ManageFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ManageFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and attach flag, then builds
        // this binding from the result.
        return android.databinding.DataBindingUtil.<ManageFragmentBinding>inflate(inflater, com.telnotix.amdphone.R.layout.manage_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ManageFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ManageFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and no attach, and then validates the root through
        // bind.
        return bind(inflater.inflate(com.telnotix.amdphone.R.layout.manage_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static ManageFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ManageFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag throws before construction. For example,
        // layout/marketing_activity_0 is refused here.
        if (!"layout/manage_fragment_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ManageFragmentBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
