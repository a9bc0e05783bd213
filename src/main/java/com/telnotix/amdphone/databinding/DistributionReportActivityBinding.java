/*
 * Binds the distribution report screen: an included title bar, start and end time texts, a name
 * field, a query text, a recycler list and a loading container. The constructor maps eight slots,
 * links the title as a contained binding and marks the whole binding dirty. One lock-guarded long
 * tracks pending work. A full invalidate sets bit 0x2 and a title change sets bit 0x1, and
 * executeBindings resets both before running the title's own bindings.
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
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

/** Binds the distribution_report_activity layout, which includes base_title. */
public class DistributionReportActivityBinding extends ViewDataBinding {

    /**
     * Places base_title at slot 1 under the root at slot 0.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit set, so the binding is pending before the constructor replaces this with 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final EditText edtName;
    @NonNull
    public final LoadRelativeLayout loadMain;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerReport;
    /**
     * Filled from slot 1. It is used without null checks in invalidateAll, hasPendingBindings and
     * executeBindings, so the layout must contain the include.
     */
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView txtQuery;
    @NonNull
    public final TextView txtTimeEnd;
    @NonNull
    public final TextView txtTimeStart;

    public DistributionReportActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 1 reserves id 0 for observing the title binding.
        super(bindingComponent, root, 1);
        // Eight slots, with 2 to 7 taken from the id table. For example, R.id.txt_time_start goes
        // to slot 2 and R.id.load_main to slot 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        edtName = ((EditText) bindings[4]);
        loadMain = ((LoadRelativeLayout) bindings[7]);
        mboundView0 = ((LinearLayout) bindings[0]);
        // Drops the root's layout tag, so bind() on this root a second time throws.
        mboundView0.setTag(null);
        recyclerReport = ((RecyclerView) bindings[6]);
        titleLayout = ((BaseTitleBinding) bindings[1]);
        // Makes this binding the container of the title binding.
        setContainedBinding(this.titleLayout);
        txtQuery = ((TextView) bindings[5]);
        txtTimeEnd = ((TextView) bindings[3]);
        txtTimeStart = ((TextView) bindings[2]);
        setRootTag(root);
        // Runs after every field is assigned, because it reaches into titleLayout.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and is kept apart from the 0x1 title-change bit.
            mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the next pass redraws the title too.
        titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true when only the title has pending work.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared. Any id returns true without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is routed. Other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to request a rebind. Other field ids change
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together under the lock, so changes made during the pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes the title's pending bindings in this same pass.
        executeBindingsOn(titleLayout);
    }

    static {
        // Size 8 matches the slot count passed to mapBindings.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        // Slot numbers here pair with the casts in the constructor, so edit both together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_time_start, 2);
        sViewsWithIds.put(R.id.txt_time_end, 3);
        sViewsWithIds.put(R.id.edt_name, 4);
        sViewsWithIds.put(R.id.txt_query, 5);
        sViewsWithIds.put(R.id.recycler_report, 6);
        sViewsWithIds.put(R.id.load_main, 7);
    }

    @NonNull
    public static DistributionReportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DistributionReportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DistributionReportActivityBinding) DataBindingUtil.inflate(inflater, R.layout.distribution_report_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DistributionReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DistributionReportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then takes the tag-checked bind path.
        return bind(inflater.inflate(R.layout.distribution_report_activity, null, false), bindingComponent);
    }

    @NonNull
    public static DistributionReportActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DistributionReportActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the untouched root of distribution_report_activity. Otherwise the
        // method throws with the found tag.
        if (!"layout/distribution_report_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DistributionReportActivityBinding(bindingComponent, view);
    }
}
