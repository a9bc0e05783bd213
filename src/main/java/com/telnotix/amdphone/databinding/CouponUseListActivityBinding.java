/*
 * Wraps a view tree of the coupon_use_list_activity layout: a root LinearLayout, the included
 * base_title as a nested BaseTitleBinding in slot 1, and seven id-bearing views. Among them are a
 * RecyclerView and a LoadRelativeLayout, all resolved once into final fields. No variables are
 * bound. Invalidation, pending checks and binding passes only manage the dirty flags and forward
 * work to the title binding, whose changes arrive through onFieldChange as local field 0. The
 * static inflate and bind methods verify the layout tag before constructing.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

public class CouponUseListActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root in slot 0 holds one include tagged base_title, bound into slot 1 from
        // R.layout.base_title.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 8. For example, R.id.recycler_coupon_use maps to 7, which the
        // constructor reads back as recyclerCouponUse.
        sViewsWithIds.put(R.id.rly_start_time, 2);
        sViewsWithIds.put(R.id.txt_start_time, 3);
        sViewsWithIds.put(R.id.rly_end_time, 4);
        sViewsWithIds.put(R.id.txt_end_time, 5);
        sViewsWithIds.put(R.id.txt_coupon_use_num, 6);
        sViewsWithIds.put(R.id.recycler_coupon_use, 7);
        sViewsWithIds.put(R.id.load_coupon, 8);
    }

    @NonNull
    public final LoadRelativeLayout loadCoupon;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerCouponUse;
    @NonNull
    public final RelativeLayout rlyEndTime;
    @NonNull
    public final RelativeLayout rlyStartTime;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView txtCouponUseNum;
    @NonNull
    public final TextView txtEndTime;
    @NonNull
    public final TextView txtStartTime;
    /**
     * Bit 0x1 records a title-binding change and bit 0x2 a full invalidation; access is under this
     * object's lock.
     */
    private long mDirtyFlags;

    public CouponUseListActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, for the included title.
        super(bindingComponent, root, 1);
        // All bits set, so the binding stays pending until the first executeBindings.
        this.mDirtyFlags = -1;

        // One tree walk fills all nine slots; later field reads only index this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.loadCoupon = (LoadRelativeLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerCouponUse = (RecyclerView) bindings[7];
        this.rlyEndTime = (RelativeLayout) bindings[4];
        this.rlyStartTime = (RelativeLayout) bindings[2];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Registers the nested binding so its changes come back through onFieldChange as local
        // field 0.
        setContainedBinding(this.titleLayout);
        this.txtCouponUseNum = (TextView) bindings[6];
        this.txtEndTime = (TextView) bindings[5];
        this.txtStartTime = (TextView) bindings[3];
        // Records this binding against the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation replaces any pending 0x1 title bit instead of adding to it.
            mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the title rebinds in the same pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title's pending work counts, because executeBindings flushes it through
        // executeBindingsOn.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, ignores the value and reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id is reported as not handled.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true; other field ids leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset share one lock, so a change arriving mid-pass sets a new bit and
            // leads to a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending work; this binding has nothing of its own to write.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static CouponUseListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponUseListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CouponUseListActivityBinding) DataBindingUtil.<CouponUseListActivityBinding>inflate(inflater, R.layout.coupon_use_list_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CouponUseListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponUseListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, leaving the caller to place the returned
        // view.
        return bind(inflater.inflate(R.layout.coupon_use_list_activity, null, false), bindingComponent);
    }

    @NonNull
    public static CouponUseListActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponUseListActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a missing or different tag throws here instead of being mapped against the
        // wrong slot layout.
        if (!"layout/coupon_use_list_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponUseListActivityBinding(bindingComponent, view);
    }
}
