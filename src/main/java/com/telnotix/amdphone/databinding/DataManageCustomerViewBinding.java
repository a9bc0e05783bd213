/*
 * Wraps the customer panel layout: a root container and six text views reached by id, with no
 * included layouts and no observed fields. Instances come from bind, after a tag check on the
 * root, or from the inflate overloads. The constructor maps the views into seven slots and marks
 * the binding dirty. After that, the refresh methods only set and clear a single dirty bit.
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

public class DataManageCustomerViewBinding extends ViewDataBinding
{
    /**
     * Stays null because this layout includes no other layouts, so mapBindings finds every view
     * through sViewsWithIds.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only the value 1 is ever written here by invalidateAll; executeBindings sets it back to 0.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtAddCustomer;
    @NonNull
    public final TextView txtAllCustomer;
    @NonNull
    public final TextView txtOrderAmount;
    @NonNull
    public final TextView txtReturnRate;
    @NonNull
    public final TextView txtTrueCustomer;
    @NonNull
    public final TextView txtVisitor;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.txt_add_customer, 1);
        DataManageCustomerViewBinding.sViewsWithIds.put(R.id.txt_visitor, 2);
        DataManageCustomerViewBinding.sViewsWithIds.put(R.id.txt_true_customer, 3);
        DataManageCustomerViewBinding.sViewsWithIds.put(R.id.txt_order_amount, 4);
        DataManageCustomerViewBinding.sViewsWithIds.put(R.id.txt_all_customer, 5);
        DataManageCustomerViewBinding.sViewsWithIds.put(R.id.txt_return_rate, 6);
    }
    
    public DataManageCustomerViewBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // No local fields are observed, which is why onFieldChange has no case to handle.
        super(dataBindingComponent, view, 0);
        // All bits stay set until invalidateAll, at the end of the constructor, replaces the mask
        // with 1.
        this.mDirtyFlags = -1L;
        // Seven slots: the root plus the six text views mapped by id.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 7, DataManageCustomerViewBinding.sIncludes, DataManageCustomerViewBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout)mapBindings[0];
        // Clears the root's binding tag now that bind has matched it.
        this.mboundView0.setTag(null);
        this.txtAddCustomer = (TextView)mapBindings[1];
        // Slot numbers follow the static block, not field order: txtAllCustomer is slot 5 and
        // txtOrderAmount is slot 4.
        this.txtAllCustomer = (TextView)mapBindings[5];
        this.txtOrderAmount = (TextView)mapBindings[4];
        this.txtReturnRate = (TextView)mapBindings[6];
        this.txtTrueCustomer = (TextView)mapBindings[3];
        this.txtVisitor = (TextView)mapBindings[2];
        // Attaches this binding to the root view so it can be found from the view later.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @NonNull
    public static DataManageCustomerViewBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DataManageCustomerViewBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any other tag, or none, throws with the found tag in the message; this is what a caller
        // hits when passing a view from a different layout.
        if ("layout/data_manage_customer_view_0".equals(view.getTag())) {
            return new DataManageCustomerViewBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static DataManageCustomerViewBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DataManageCustomerViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent or attachment, then lets bind check the root's tag.
        return bind(layoutInflater.inflate(R.layout.data_manage_customer_view, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static DataManageCustomerViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DataManageCustomerViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates into the optional parent and returns the binding for this
        // layout.
        return (DataManageCustomerViewBinding)DataBindingUtil.inflate(layoutInflater, R.layout.data_manage_customer_view, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroes the mask under the lock; with no expressions or children to run, clearing it
            // is the whole pass.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs, so repeated calls leave the same single bit.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every variableId is reported as handled with true, and nothing is stored.
        return true;
    }
}
