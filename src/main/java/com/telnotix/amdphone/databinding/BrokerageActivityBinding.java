/*
 * Wraps the brokerage screen's view tree: two switches, a balance text, a warning-limit row with
 * its input, a phone input, a save text and a LoadRelativeLayout, plus a BaseTitleBinding for the
 * included title bar. The constructor maps all ten slots, registers the title binding as a
 * contained child, and invalidates both itself and the child. Its dirty-flag word uses bit 0x2 for
 * a full invalidate and bit 0x1 for a change reported by the title binding. hasPendingBindings and
 * executeBindings both also reach into the child, so parent and title rebind as one unit.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

/** Binds the brokerage_activity layout, which includes base_title. */
public class BrokerageActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Begins with every bit set, so both the full-invalidate bit and the title bit count as
     * pending until the first invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final EditText edtBrokeragePhone;
    @NonNull
    public final LinearLayout llyBrokerageWarningLimit;
    @NonNull
    public final LoadRelativeLayout loadBrokerage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Switch switchBrokerage;
    @NonNull
    public final TextView switchBrokerageBalance;
    @NonNull
    public final Switch switchBrokerageWarning;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView txtBrokerageSave;
    @NonNull
    public final EditText txtBrokerageWarningLimit;

    public BrokerageActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed local field, id 0, which onFieldChange treats as
        // the title binding.
        super(bindingComponent, root, 1);
        // Ten slots: 0 is the root, 1 is the included base_title registered in sIncludes, and 2 to
        // 9 are the views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        edtBrokeragePhone = ((EditText) bindings[7]);
        llyBrokerageWarningLimit = ((LinearLayout) bindings[5]);
        loadBrokerage = ((LoadRelativeLayout) bindings[9]);
        mboundView0 = ((LinearLayout) bindings[0]);
        mboundView0.setTag(null);
        switchBrokerage = ((Switch) bindings[2]);
        switchBrokerageBalance = ((TextView) bindings[3]);
        switchBrokerageWarning = ((Switch) bindings[4]);
        // mapBindings already built a BaseTitleBinding for slot 1 from the include entry;
        // setContainedBinding makes this binding its parent so the child's rebind requests are
        // routed through here.
        titleLayout = ((BaseTitleBinding) bindings[1]);
        setContainedBinding(this.titleLayout);
        txtBrokerageSave = ((TextView) bindings[8]);
        txtBrokerageWarningLimit = ((EditText) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks everything dirty; bit 0x1 stays reserved for changes reported by the
            // title binding.
            mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the title's own dirty flag is set too and both rebind on
        // the next pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the title binding counts as pending here, even when this binding's
        // own flags are already zero.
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
        // Local field 0 is the only observed field; any other id falls through and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // Only fieldId 0 is acted on: it sets bit 0x1 and returns true, which tells the base class
        // a rebind is needed; any other field id is ignored.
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
        // Runs the title binding's pending work within this pass, since as a contained child it
        // relies on its parent to drive its bindings.
        executeBindingsOn(titleLayout);
    }

    static {
        // Sized for the ten binding slots; the entry says the include found under slot 0 becomes
        // slot 1 and is inflated from R.layout.base_title.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_brokerage, 2);
        sViewsWithIds.put(R.id.switch_brokerage_balance, 3);
        sViewsWithIds.put(R.id.switch_brokerage_warning, 4);
        sViewsWithIds.put(R.id.lly_brokerage_warning_limit, 5);
        sViewsWithIds.put(R.id.txt_brokerage_warning_limit, 6);
        sViewsWithIds.put(R.id.edt_brokerage_phone, 7);
        sViewsWithIds.put(R.id.txt_brokerage_save, 8);
        sViewsWithIds.put(R.id.load_brokerage, 9);
    }

    @NonNull
    public static BrokerageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BrokerageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BrokerageActivityBinding) DataBindingUtil.inflate(inflater, R.layout.brokerage_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BrokerageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BrokerageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root is not attached and its XML layout params are not
        // applied against a container.
        return bind(inflater.inflate(R.layout.brokerage_activity, null, false), bindingComponent);
    }

    @NonNull
    public static BrokerageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BrokerageActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, such as brokerage_detail_activity with tag
        // layout/brokerage_detail_activity_0, fails this comparison and raises a RuntimeException
        // naming that tag.
        if (!"layout/brokerage_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BrokerageActivityBinding(bindingComponent, view);
    }
}
