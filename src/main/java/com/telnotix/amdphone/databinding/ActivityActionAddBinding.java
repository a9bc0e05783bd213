/*
 * Data binding class for the activity_action_add layout. The constructor maps the layout's 22
 * slots into typed view fields once, and the class keeps no variables of its own. Its only binding
 * work is for the included title layout: invalidateAll, hasPendingBindings and executeBindings
 * pass the work on to titleLayout, and a change reported by the title marks this binding dirty.
 * The static inflate and bind methods create it, and bind throws when the view's tag does not name
 * this layout.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telnotix.amdphone.R;

/** Binds the activity_action_add layout, which includes base_title. */
public class ActivityActionAddBinding extends ViewDataBinding {

    /**
     * sIncludes tells mapBindings which slot holds an included layout, and sViewsWithIds maps view
     * ids to slot indices. Both are filled once in the static block.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set, so everything counts as pending before the first rebind.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final EditText actionName;
    @NonNull
    public final TextView actionRileAdd;
    @NonNull
    public final TextView actionRileNo;
    @NonNull
    public final TextView actionRileReduce;
    @NonNull
    public final RecyclerView actionRileRv;
    @NonNull
    public final TextView actionTimeBegin;
    @NonNull
    public final TextView actionTimeEnd;
    @NonNull
    public final EditText actionTimesEdit;
    @NonNull
    public final EditText actionTimesEditT;
    @NonNull
    public final RadioButton actionTimesLimit;
    @NonNull
    public final RadioGroup actionTimesLimitRg;
    @NonNull
    public final RadioGroup actionTimesLimitRgT;
    @NonNull
    public final RadioButton actionTimesLimitT;
    @NonNull
    public final RadioButton actionTimesNoLimit;
    @NonNull
    public final RadioButton actionTimesNoLimitT;
    @NonNull
    public final RadioButton actionTypeAll;
    @NonNull
    public final RadioButton actionTypeOffline;
    @NonNull
    public final RadioButton actionTypeOnline;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnOk;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final BaseTitleBinding titleLayout;

    public ActivityActionAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields. There is only the title binding, as local
        // field id 0.
        super(bindingComponent, root, 1);
        // Fills an array of 22 by slot: 0 is the root, 1 is the included title, and 2 to 21 come
        // from sViewsWithIds. Each field below is cast from its fixed slot.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        actionName = ((EditText) bindings[2]);
        actionRileAdd = ((TextView) bindings[18]);
        actionRileNo = ((TextView) bindings[17]);
        actionRileReduce = ((TextView) bindings[16]);
        actionRileRv = ((RecyclerView) bindings[19]);
        actionTimeBegin = ((TextView) bindings[3]);
        actionTimeEnd = ((TextView) bindings[4]);
        actionTimesEdit = ((EditText) bindings[11]);
        actionTimesEditT = ((EditText) bindings[15]);
        actionTimesLimit = ((RadioButton) bindings[10]);
        actionTimesLimitRg = ((RadioGroup) bindings[8]);
        actionTimesLimitRgT = ((RadioGroup) bindings[12]);
        actionTimesLimitT = ((RadioButton) bindings[14]);
        actionTimesNoLimit = ((RadioButton) bindings[9]);
        actionTimesNoLimitT = ((RadioButton) bindings[13]);
        actionTypeAll = ((RadioButton) bindings[5]);
        actionTypeOffline = ((RadioButton) bindings[7]);
        actionTypeOnline = ((RadioButton) bindings[6]);
        btnCancel = ((Button) bindings[20]);
        btnOk = ((Button) bindings[21]);
        mboundView0 = ((LinearLayout) bindings[0]);
        // Clears the layout tag on the root once mapping has used it.
        mboundView0.setTag(null);
        titleLayout = ((BaseTitleBinding) bindings[1]);
        // Registers the title binding as a child, so its rebinds are driven from this binding.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included title is invalidated too, so both rebind in the same pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when this binding has any dirty bit, or when the title binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored, yet true is returned for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding registered through super(..., 1), is handled.
        // Every other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // Only field id 0 sets bit 0x1. Returning true then requests a rebind, and other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during
        // execution sets a fresh bit and triggers another pass. The copy is not read afterwards,
        // because no expressions are bound here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending work, which is the only binding this class performs.
        executeBindingsOn(titleLayout);
    }

    static {
        // Must equal the slot count of 22 passed to mapBindings in the constructor.
        sIncludes = new IncludedLayouts(22);
        // The base_title layout is included at slot 1, inside the root at slot 0.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 21 follow the order of the layout, and the constructor reads fields at these
        // same indices. Adding a view with an id means changing both places and both counts.
        sViewsWithIds.put(R.id.action_name, 2);
        sViewsWithIds.put(R.id.action_time_begin, 3);
        sViewsWithIds.put(R.id.action_time_end, 4);
        sViewsWithIds.put(R.id.action_type_all, 5);
        sViewsWithIds.put(R.id.action_type_online, 6);
        sViewsWithIds.put(R.id.action_type_offline, 7);
        sViewsWithIds.put(R.id.action_times_limit_rg, 8);
        sViewsWithIds.put(R.id.action_times_no_limit, 9);
        sViewsWithIds.put(R.id.action_times_limit, 10);
        sViewsWithIds.put(R.id.action_times_edit, 11);
        sViewsWithIds.put(R.id.action_times_limit_rg_t, 12);
        sViewsWithIds.put(R.id.action_times_no_limit_t, 13);
        sViewsWithIds.put(R.id.action_times_limit_t, 14);
        sViewsWithIds.put(R.id.action_times_edit_t, 15);
        sViewsWithIds.put(R.id.action_rile_reduce, 16);
        sViewsWithIds.put(R.id.action_rile_no, 17);
        sViewsWithIds.put(R.id.action_rile_add, 18);
        sViewsWithIds.put(R.id.action_rile_rv, 19);
        sViewsWithIds.put(R.id.btn_cancel, 20);
        sViewsWithIds.put(R.id.btn_ok, 21);
    }

    @NonNull
    public static ActivityActionAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActionAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityActionAddBinding) DataBindingUtil.inflate(inflater, R.layout.activity_action_add, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityActionAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActionAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check applies here as well.
        return bind(inflater.inflate(R.layout.activity_action_add, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityActionAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActionAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or a root whose tag was already cleared, throws here instead
        // of having its slots cast to the wrong types.
        if (!"layout/activity_action_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityActionAddBinding(bindingComponent, view);
    }
}
