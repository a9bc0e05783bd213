/*
 * Binds the item_live_choose_goods layout, whose RelativeLayout root holds an image, name and
 * price texts, a Space, a check image, a shade view and a stock text. There is no included layout
 * and no observed field, so the dirty-flag word is touched only by invalidateAll and
 * executeBindings, and no values are bound to any view. The static inflate and bind overloads
 * create instances.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

public class ItemLiveChooseGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows the flags to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView btnCheck;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView price;
    @NonNull
    public final RelativeLayout rl;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView txtStock;
    @NonNull
    public final View viewShade;

    static {
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.btn_check, 5);
        sViewsWithIds.put(R.id.view_shade, 6);
        sViewsWithIds.put(R.id.txt_stock, 7);
    }

    public ItemLiveChooseGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange never receives anything to handle.
        super(bindingComponent, root, 0);
        // Returns an 8-entry array, with the root at index 0 and the id-mapped views at the
        // indices listed in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnCheck = (ImageView) bindings[5];
        this.img = (ImageView) bindings[1];
        this.name = (TextView) bindings[2];
        this.price = (TextView) bindings[3];
        // The root is also exposed as the public field rl.
        this.rl = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root after mapping.
        this.rl.setTag(null);
        this.space = (Space) bindings[4];
        this.txtStock = (TextView) bindings[7];
        this.viewShade = (View) bindings[6];
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 1 under the lock and requests a rebind; there is no child binding to forward to.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Pending exactly while any dirty bit is set.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Returns true for every input and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * There are no cases, so every call returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Only clears the flags, because no view here receives bound values.
     */
    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemLiveChooseGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLiveChooseGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping item_live_choose_goods to this class.
        return (ItemLiveChooseGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.item_live_choose_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLiveChooseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLiveChooseGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and does not attach, so the returned root still carries the
        // tag that bind checks.
        return bind(inflater.inflate(R.layout.item_live_choose_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLiveChooseGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLiveChooseGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that names the tag when the view is not this layout's root.
        if ("layout/item_live_choose_goods_0".equals(view.getTag())) {
            return new ItemLiveChooseGoodsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
