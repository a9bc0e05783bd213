/*
 * Wraps the order panel layout: a root container and six text views reached by id, with no
 * included layouts and no observed fields. A caller gets an instance from bind, which first checks
 * the root's tag, or from one of the inflate overloads. The constructor fills seven slots and
 * marks the binding dirty. From then on, the refresh methods only set and clear one dirty bit.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

public class DataManageOrderViewBinding extends ViewDataBinding
{
    /**
     * Stays null because this layout includes nothing, so every view is located through
     * sViewsWithIds.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds 1 after invalidateAll and 0 after executeBindings; no other value is written after
     * construction.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtPayAmount;
    @NonNull
    public final TextView txtPayOrder;
    @NonNull
    public final TextView txtPayReta;
    @NonNull
    public final TextView txtRefundAmount;
    @NonNull
    public final TextView txtRefundRate;
    @NonNull
    public final TextView txtYesterdayAmount;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.txt_pay_order, 1);
        DataManageOrderViewBinding.sViewsWithIds.put(R.id.txt_pay_amount, 2);
        DataManageOrderViewBinding.sViewsWithIds.put(R.id.txt_yesterday_amount, 3);
        DataManageOrderViewBinding.sViewsWithIds.put(R.id.txt_refund_amount, 4);
        DataManageOrderViewBinding.sViewsWithIds.put(R.id.txt_pay_reta, 5);
        DataManageOrderViewBinding.sViewsWithIds.put(R.id.txt_refund_rate, 6);
    }
    
    public DataManageOrderViewBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Zero observed local fields, so onFieldChange never receives a case it must handle.
        super(dataBindingComponent, view, 0);
        // Every bit stays set until the constructor's closing invalidateAll writes 1.
        this.mDirtyFlags = -1L;
        // Seven slots: the root and the six text views listed in the static block.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 7, DataManageOrderViewBinding.sIncludes, DataManageOrderViewBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout)mapBindings[0];
        // Clears the root's binding tag once bind has matched it.
        this.mboundView0.setTag(null);
        // Slots follow the static block rather than field order, for example txtPayAmount is slot
        // 2 and txtPayOrder slot 1.
        this.txtPayAmount = (TextView)mapBindings[2];
        this.txtPayOrder = (TextView)mapBindings[1];
        this.txtPayReta = (TextView)mapBindings[5];
        this.txtRefundAmount = (TextView)mapBindings[4];
        this.txtRefundRate = (TextView)mapBindings[6];
        this.txtYesterdayAmount = (TextView)mapBindings[3];
        // Attaches this binding to the root view so it can be found from the view later.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @NonNull
    public static DataManageOrderViewBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DataManageOrderViewBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A missing or different tag throws, and the message includes whatever tag was found.
        if ("layout/data_manage_order_view_0".equals(view.getTag())) {
            return new DataManageOrderViewBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static DataManageOrderViewBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DataManageOrderViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and no attachment, then relies on bind for the tag check.
        return bind(layoutInflater.inflate(R.layout.data_manage_order_view, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static DataManageOrderViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DataManageOrderViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates into the optional parent and returns the binding for this
        // layout.
        return (DataManageOrderViewBinding)DataBindingUtil.inflate(layoutInflater, R.layout.data_manage_order_view, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is zeroed under the lock, and with nothing to bind that is all the pass
            // does.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until the first executeBindings after construction or after any
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes the single bit directly, so calling it twice has the same effect as once.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so the answer is always false.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any variableId while storing nothing.
        return true;
    }
}
