/*
 * Binds the label_activity layout: a RelativeLayout root with an included base_title, a
 * RecyclerView, a LoadRelativeLayout and a confirm Button. The constructor maps five slots,
 * attaches the included BaseTitleBinding and invalidates everything. invalidateAll,
 * hasPendingBindings, onChangeTitleLayout and executeBindings share a flag word guarded by
 * synchronized(this) and pass their work on to titleLayout. The static inflate and bind overloads
 * create instances, and bind checks the root's layout tag.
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
import android.widget.RelativeLayout;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

public class LabelActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnLabelOk;
    @NonNull
    public final LoadRelativeLayout loadLabel;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Dirty bits are 2 after invalidateAll, and bit 1 is set when the included title binding
     * changes.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final RecyclerView recyclerLabel;
    @Nullable
    public final BaseTitleBinding titleLayout;

    static {
        // Five slots: the root in 0, the title in 1, recycler_label in 2, load_label in 3 and
        // btn_label_ok in 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view in slot 0 includes base_title, and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_label, 2);
        sViewsWithIds.put(R.id.load_label, 3);
        sViewsWithIds.put(R.id.btn_label_ok, 4);
    }

    public LabelActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, slot 0, for titleLayout.
        super(bindingComponent, root, 1);
        // The casts below depend on mapBindings putting each view at its listed index in this
        // 5-entry array.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnLabelOk = (Button) bindings[4];
        this.loadLabel = (LoadRelativeLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping is done.
        this.mboundView0.setTag(null);
        this.recyclerLabel = (RecyclerView) bindings[2];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Registers the included binding as a child so that it rebinds with this one.
        setContainedBinding(this.titleLayout);
        // Stores this binding on the root view so that it can be retrieved from the view.
        setRootTag(root);
        // Comes last because it dereferences titleLayout.
        invalidateAll();
    }

    /**
     * Sets the flags to 2, invalidates the title binding, then schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags first and the included binding's pending state second; false
     * only when neither has work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true for any id and value and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only local field 0, titleLayout, is handled; other ids return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Marks bit 1 for fieldId 0 only and returns true; other ids leave the flags unchanged and
     * return false.
     */
    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock, then executes the title binding's pending bindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static LabelActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LabelActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps label_activity to this class.
        return (LabelActivityBinding) DataBindingUtil.inflate(inflater, R.layout.label_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LabelActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LabelActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and does not attach, then binds the resulting root.
        return bind(inflater.inflate(R.layout.label_activity, null, false), bindingComponent);
    }

    @NonNull
    public static LabelActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LabelActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException that names the tag.
        if ("layout/label_activity_0".equals(view.getTag())) {
            return new LabelActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
