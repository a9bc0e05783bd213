/*
 * Binds the activity_qrcode layout so a screen can set its text fields, images, progress bar and
 * button through final fields instead of looking views up. The static tables assign the root to
 * slot 0, the included base_title layout to slot 1 and nine views to slots 2 to 10; the
 * constructor reads them from the array mapBindings returns and registers the title binding as a
 * child. A dirty-flag word, guarded by the object's own lock, links invalidateAll,
 * onChangeTitleLayout, hasPendingBindings and executeBindings, and a rebind only forwards to the
 * title binding since no variables are bound.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnotix.amdphone.R;

public class ActivityQrcodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnQrcodeBill;
    @NonNull
    public final ImageView ivQrcode;
    @NonNull
    public final LinearLayout llColor;
    @NonNull
    public final ImageView llyQrcodeIcon;
    /**
     * Root LinearLayout, private here, so callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar pbLoading;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView txtPrice;
    @NonNull
    public final TextView txtQrcodeName;
    @NonNull
    public final TextView txtQrcodeShop;

    /**
     * -1L sets every bit so the binding starts out pending; afterwards bit 1 marks a full
     * invalidation and bit 0 a change in the title binding.
     */
    private long mDirtyFlags = -1L;

    static {
        // Eleven slots in all: the include on the root fills slot 1 and the nine ids below fill
        // slots 2 to 10, matching the size handed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_color, 2);
        sViewsWithIds.put(R.id.txt_qrcode_shop, 3);
        sViewsWithIds.put(R.id.txt_qrcode_name, 4);
        sViewsWithIds.put(R.id.txt_price, 5);
        sViewsWithIds.put(R.id.iv_qrcode, 6);
        sViewsWithIds.put(R.id.pb_loading, 7);
        sViewsWithIds.put(R.id.lly_qrcode_icon, 8);
        sViewsWithIds.put(R.id.tv_description, 9);
        sViewsWithIds.put(R.id.btn_qrcode_bill, 10);
    }

    public ActivityQrcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument 1 is the number of locally observed objects, the title binding at
        // local id 0.
        super(bindingComponent, root, 1);
        // One pass over the tree places each view at its slot; the casts below fail if a view's
        // type at that slot changes.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnQrcodeBill = (Button) bindings[10];
        this.ivQrcode = (ImageView) bindings[6];
        this.llColor = (LinearLayout) bindings[2];
        this.llyQrcodeIcon = (ImageView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag that bind verified, leaving the root untagged after binding.
        this.mboundView0.setTag(null);
        this.pbLoading = (ProgressBar) bindings[7];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        this.setContainedBinding(this.titleLayout);
        this.tvDescription = (TextView) bindings[9];
        this.txtPrice = (TextView) bindings[5];
        this.txtQrcodeName = (TextView) bindings[4];
        this.txtQrcodeShop = (TextView) bindings[3];
        // Attaches this binding to the root view so it can be retrieved from that view later.
        this.setRootTag(root);
        // Marks all flags dirty and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 overwrites any pending bit 0; the child keeps its own flags and is
            // invalidated next.
            this.mDirtyFlags = 2;
        }
        this.titleLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked outside the lock since the title binding guards its own state; its pending work
        // makes this binding pending too.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed object; every other id returns false.
        switch (localFieldId) {
            case 0:
                return this.onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(final BaseTitleBinding TitleLayout, final int fieldId) {
        // A change with field id 0 sets bit 0 and returns true to request a rebind; other field
        // ids leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a change arriving mid-pass sets new bits
        // and leads to another pass; no values are set on this layout's own views, so the work is
        // rebinding the title layout.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching only if attachToRoot is true,
        // and returns its binding.
        return (ActivityQrcodeBinding) DataBindingUtil.<ActivityQrcodeBinding>inflate(inflater, R.layout.activity_qrcode, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then sent through bind, so the tag check
        // applies to this path as well.
        return bind(inflater.inflate(R.layout.activity_qrcode, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityQrcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with exactly this string is accepted; a different or null tag throws
        // a RuntimeException that includes the tag found.
        if (!"layout/activity_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQrcodeBinding(bindingComponent, view);
    }
}
