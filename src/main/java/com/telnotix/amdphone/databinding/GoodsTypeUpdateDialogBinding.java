/*
 * Binds the goods type update dialog, exposing its title, type label, name edit field, spacer,
 * option bar, cancel and confirm texts, a button view and a selection recycler view as final
 * fields. The bind and inflate factories check the root tag and then call the constructor, which
 * maps the tree once into a ten-slot array. The binding has no variables, observed fields or
 * expressions. Its dirty flag only records that a rebind was asked for, and executeBindings clears
 * it.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

public class GoodsTypeUpdateDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_type_goods_type, 2);
        sViewsWithIds.put(R.id.edt_type_goods_name, 3);
        sViewsWithIds.put(R.id.view_weight, 4);
        sViewsWithIds.put(R.id.option_bar, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.sub_btn, 7);
        sViewsWithIds.put(R.id.tv_sure, 8);
        sViewsWithIds.put(R.id.recycler_goods_type_select, 9);
    }

    @NonNull
    public final EditText edtTypeGoodsName;
    /**
     * -1 sets all bits, so the binding is pending until its first pass; invalidateAll in the
     * constructor then narrows this to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout optionBar;
    @NonNull
    public final RecyclerView recyclerGoodsTypeSelect;
    @NonNull
    public final View subBtn;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTypeGoodsType;
    @NonNull
    public final View viewWeight;

    public GoodsTypeUpdateDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed field slots, matching onFieldChange, which accepts no notices.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.edtTypeGoodsName = (EditText) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root is kept private, and here only its layout marker tag is cleared.
        this.mboundView0.setTag(null);
        this.optionBar = (LinearLayout) bindings[5];
        this.recyclerGoodsTypeSelect = (RecyclerView) bindings[9];
        // The field is typed as View, so only View methods are reachable through it without a
        // cast.
        this.subBtn = (View) bindings[7];
        this.tvCancel = (TextView) bindings[6];
        this.tvSure = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[1];
        this.tvTypeGoodsType = (TextView) bindings[2];
        this.viewWeight = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static GoodsTypeUpdateDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsTypeUpdateDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted. Any other tag, or none,
        // throws with the tag in the message.
        if ("layout/goods_type_update_dialog_0".equals(view.getTag())) {
            return new GoodsTypeUpdateDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static GoodsTypeUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsTypeUpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so layout params declared on the root in XML are not applied against
        // one.
        return bind(inflater.inflate(R.layout.goods_type_update_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static GoodsTypeUpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsTypeUpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil resolving this layout to this binding class.
        return (GoodsTypeUpdateDialogBinding) DataBindingUtil.inflate(inflater, R.layout.goods_type_update_dialog, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set, although the class holds no variable fields to store anything
        // in.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flag is the whole pass, because there are no expressions to push into
            // views. After this, hasPendingBindings returns false.
            this.mDirtyFlags = 0;
        }
    }
}
