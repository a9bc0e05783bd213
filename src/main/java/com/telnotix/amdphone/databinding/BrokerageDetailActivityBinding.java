/*
 * Wraps the brokerage detail screen: two total-count texts, receive and use labels each with an
 * underline view, a RecyclerView, a LoadRelativeLayout and a contained BaseTitleBinding for the
 * included title bar. The constructor maps ten slots, attaches the title binding as a child and
 * invalidates both. Dirty bit 0x2 stands for a full invalidate and bit 0x1 for a change reported
 * by the title binding. Pending checks and binding passes cover the child as well as this binding,
 * so the title bar is refreshed together with the screen.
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
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

/** Binds the brokerage_detail_activity layout, which includes base_title. */
public class BrokerageDetailActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set at first, so the binding reads as pending until the constructor's invalidateAll
     * replaces this with 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final View lineReceiveDetail;
    @NonNull
    public final View lineUseDetail;
    @NonNull
    public final LoadRelativeLayout loadMain;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerBrokerageDetail;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView txtReceiveDetail;
    @NonNull
    public final TextView txtTotalNum;
    @NonNull
    public final TextView txtTotalNumber;
    @NonNull
    public final TextView txtUseDetail;

    public BrokerageDetailActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field is declared; its id 0 is the title binding, as the switch in
        // onFieldChange expects.
        super(bindingComponent, root, 1);
        // Slot 0 is the root, slot 1 the include created from sIncludes, and slots 2 to 9 follow
        // sViewsWithIds, so for example recyclerBrokerageDetail is slot 8 and loadMain slot 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        lineReceiveDetail = ((View) bindings[5]);
        lineUseDetail = ((View) bindings[7]);
        loadMain = ((LoadRelativeLayout) bindings[9]);
        mboundView0 = ((LinearLayout) bindings[0]);
        mboundView0.setTag(null);
        recyclerBrokerageDetail = ((RecyclerView) bindings[8]);
        titleLayout = ((BaseTitleBinding) bindings[1]);
        // Registers this binding as the title binding's parent, so a rebind the child requests is
        // scheduled through this binding.
        setContainedBinding(this.titleLayout);
        txtReceiveDetail = ((TextView) bindings[4]);
        txtTotalNum = ((TextView) bindings[2]);
        txtTotalNumber = ((TextView) bindings[3]);
        txtUseDetail = ((TextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so the title part is rebound along with this binding.
        titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so either side being dirty keeps the pair
        // pending.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports success for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Id 0 is the title binding, the one observed local field; all other ids return
                // false.
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which prompts the base class to request a
        // rebind; other field ids change nothing.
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
        // Drives the contained title binding's pending work from this pass instead of leaving it
        // to schedule itself.
        executeBindingsOn(titleLayout);
    }

    static {
        // The include entry maps the base_title include under the root to slot 1 and names
        // R.layout.base_title as its layout.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_total_num, 2);
        sViewsWithIds.put(R.id.txt_total_number, 3);
        sViewsWithIds.put(R.id.txt_receive_detail, 4);
        sViewsWithIds.put(R.id.line_receive_detail, 5);
        sViewsWithIds.put(R.id.txt_use_detail, 6);
        sViewsWithIds.put(R.id.line_use_detail, 7);
        sViewsWithIds.put(R.id.recycler_brokerage_detail, 8);
        sViewsWithIds.put(R.id.load_main, 9);
    }

    @NonNull
    public static BrokerageDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BrokerageDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BrokerageDetailActivityBinding) DataBindingUtil.inflate(inflater, R.layout.brokerage_detail_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BrokerageDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BrokerageDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent passed, the root stays unattached and its XML layout params are not
        // applied.
        return bind(inflater.inflate(R.layout.brokerage_detail_activity, null, false), bindingComponent);
    }

    @NonNull
    public static BrokerageDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BrokerageDetailActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example a brokerage_activity view, tagged layout/brokerage_activity_0, is rejected
        // here with a RuntimeException naming its tag.
        if (!"layout/brokerage_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BrokerageDetailActivityBinding(bindingComponent, view);
    }
}
