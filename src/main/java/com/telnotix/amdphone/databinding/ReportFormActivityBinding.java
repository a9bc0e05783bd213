/*
 * Wraps the report_form_activity view tree, whose root LinearLayout holds a base_title include
 * plus tab labels, divider lines and two name/value text pairs. mapBindings fills ten slots,
 * building the included BaseTitleBinding in slot 1 from sIncludes and placing the eight views from
 * sViewsWithIds in slots 2 to 9. setContainedBinding makes the title binding observed local field
 * 0, so its changes set bit 0x1 through onFieldChange, while invalidateAll sets bit 0x2.
 * invalidateAll, hasPendingBindings and executeBindings all pass on to the child, which is the
 * only binding work done here.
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

/** Binds the report_form_activity layout, which includes base_title as a nested binding. */
public class ReportFormActivityBinding extends ViewDataBinding {

    /**
     * Holds the include description: the view in slot 0 contains base_title, which becomes the
     * child binding in slot 1.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit set, so both the title-change bit 0x1 and the invalidate bit 0x2 start pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final View lineReportFormReceive;
    @NonNull
    public final View lineReportFormUse;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView txtReportFormName1;
    @NonNull
    public final TextView txtReportFormName2;
    @NonNull
    public final TextView txtReportFormReceive;
    @NonNull
    public final TextView txtReportFormUse;
    @NonNull
    public final TextView txtReportFormValue1;
    @NonNull
    public final TextView txtReportFormValue2;

    public ReportFormActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, the title binding, later reported to
        // onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        lineReportFormReceive = ((View) bindings[3]);
        // Divider lines are typed as plain View, so the layout may use any view class for them.
        lineReportFormUse = ((View) bindings[5]);
        mboundView0 = ((LinearLayout) bindings[0]);
        mboundView0.setTag(null);
        titleLayout = ((BaseTitleBinding) bindings[1]);
        // Registers the child for observation; without it a title change would not mark this
        // binding dirty.
        setContainedBinding(this.titleLayout);
        txtReportFormName1 = ((TextView) bindings[6]);
        txtReportFormName2 = ((TextView) bindings[8]);
        txtReportFormReceive = ((TextView) bindings[2]);
        txtReportFormUse = ((TextView) bindings[4]);
        txtReportFormValue1 = ((TextView) bindings[7]);
        txtReportFormValue2 = ((TextView) bindings[9]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any title-change bit with bit 0x2, this binding's own invalidate bit.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full rebind refresh the title layout too.
        titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the child keeps this binding pending even when its own flags are
        // zero.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists, so any other id falls through and reports no change.
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // fieldId 0 means the child changed as a whole; only then is bit 0x1 set and true
        // returned, which asks for a rebind.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared; nothing else
        // is written.
        executeBindingsOn(titleLayout);
    }

    static {
        // Sized to match the ten slots mapBindings fills.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // The order here fixes each view's slot; the constructor's casts depend on these numbers,
        // not on field order.
        sViewsWithIds.put(R.id.txt_report_form_receive, 2);
        sViewsWithIds.put(R.id.line_report_form_receive, 3);
        sViewsWithIds.put(R.id.txt_report_form_use, 4);
        sViewsWithIds.put(R.id.line_report_form_use, 5);
        sViewsWithIds.put(R.id.txt_report_form_name1, 6);
        sViewsWithIds.put(R.id.txt_report_form_value1, 7);
        sViewsWithIds.put(R.id.txt_report_form_name2, 8);
        sViewsWithIds.put(R.id.txt_report_form_value2, 9);
    }

    @NonNull
    public static ReportFormActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportFormActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ReportFormActivityBinding) DataBindingUtil.inflate(inflater, R.layout.report_form_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReportFormActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportFormActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation with no parent, then the tag check in bind.
        return bind(inflater.inflate(R.layout.report_form_activity, null, false), bindingComponent);
    }

    @NonNull
    public static ReportFormActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportFormActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root's tag is another layout's marker or missing; a null tag shows as
        // "null".
        if (!"layout/report_form_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReportFormActivityBinding(bindingComponent, view);
    }
}
