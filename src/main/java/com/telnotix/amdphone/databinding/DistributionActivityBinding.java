/*
 * Ties the distribution_activity layout to typed view fields: static tables tell mapBindings which
 * of 16 slots the root, the base_title include and fourteen tagged views occupy, and the
 * constructor casts those slots into final fields. The inflate overloads either defer to
 * DataBindingUtil or inflate a detached tree and call bind, which refuses a root with the wrong
 * tag. Shared state is mDirtyFlags under synchronized(this), where bit 0 means the title include
 * reported a change and bit 1 means everything was invalidated. Invalidation, the pending check
 * and the bindings pass all forward to titleLayout, so its state is refreshed along with this
 * binding.
 */
package com.telnotix.amdphone.databinding;

import android.support.annotation.Nullable;

public class DistributionActivityBinding extends android.databinding.ViewDataBinding  {

    /**
     * Holds the include description for the root, built once in the static block below.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 16 entries are the root in slot 0, the title include in slot 1 and the id-mapped
        // views in slots 2 to 15.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        // The parallel arrays say that slot 0 contains one include tagged base_title, bound into
        // slot 1 with layout R.layout.base_title; all three arrays must keep the same length and
        // order.
        sIncludes.setIncludes(0, 
            new String[] {"base_title"},
            new int[] {1},
            new int[] {com.telnotix.amdphone.R.layout.base_title});
        // Each put links a layout id to a slot; for example txt_money goes to slot 2 and
        // txt_distribution_5 to slot 15, and the constructor reads bindings[2] and bindings[15]
        // for those fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_money, 2);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.deal_money, 3);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.pay_money, 4);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.lly_distribution_goods, 5);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.lly_employee_manage, 6);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.rly_order, 7);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_distribution_1, 8);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.rly_distribution_2, 9);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_distribution_2, 10);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.rly_distribution_3, 11);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_distribution_3, 12);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.rly_distribution_4, 13);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_distribution_4, 14);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_distribution_5, 15);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView dealMoney;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llyDistributionGoods;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llyEmployeeManage;
    /**
     * The private root LinearLayout from slot 0 is used only to clear its layout tag.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView payMoney;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlyDistribution2;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlyDistribution3;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlyDistribution4;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlyOrder;
    /**
     * Binding of the included base_title layout from slot 1, dereferenced without null checks by
     * invalidateAll, hasPendingBindings and executeBindings.
     */
    @android.support.annotation.Nullable
    public final com.telnotix.amdphone.databinding.BaseTitleBinding titleLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtDistribution1;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtDistribution2;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtDistribution3;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtDistribution4;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtDistribution5;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtMoney;

    /**
     * Builds the binding over an already inflated root; bind and inflate perform the tag check
     * before reaching it.
     */
    public DistributionActivityBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // Tells the base class to observe one local field, the title include, delivered to
        // onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        // The count passed here must match the IncludedLayouts size and cover the highest slot,
        // 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.dealMoney = (android.widget.TextView) bindings[3];
        this.llyDistributionGoods = (android.widget.LinearLayout) bindings[5];
        this.llyEmployeeManage = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag after mapping, so the tag no longer marks an unbound
        // distribution_activity root.
        this.mboundView0.setTag(null);
        this.payMoney = (android.widget.TextView) bindings[4];
        this.rlyDistribution2 = (android.widget.RelativeLayout) bindings[9];
        this.rlyDistribution3 = (android.widget.RelativeLayout) bindings[11];
        this.rlyDistribution4 = (android.widget.RelativeLayout) bindings[13];
        this.rlyOrder = (android.widget.RelativeLayout) bindings[7];
        this.titleLayout = (com.telnotix.amdphone.databinding.BaseTitleBinding) bindings[1];
        // Makes this binding the container of the title binding, so the include's change
        // notifications and rebind requests come through here.
        setContainedBinding(this.titleLayout);
        this.txtDistribution1 = (android.widget.TextView) bindings[8];
        this.txtDistribution2 = (android.widget.TextView) bindings[10];
        this.txtDistribution3 = (android.widget.TextView) bindings[12];
        this.txtDistribution4 = (android.widget.TextView) bindings[14];
        this.txtDistribution5 = (android.widget.TextView) bindings[15];
        this.txtMoney = (android.widget.TextView) bindings[2];
        // Records this binding on the root view, so later lookups return this instance.
        setRootTag(root);
        // Comes last because it dereferences titleLayout and marks every flag dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the value outright leaves only bit 1 and discards the all-ones initial
                // value of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        // The title include tracks its own flags, so it needs its own invalidation call.
        titleLayout.invalidateAll();
        // Posts a rebind rather than binding immediately, so bursts of invalidations produce a
        // single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock used by every writer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work is reported as this binding's own, because executeBindings
        // runs it.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Stores nothing and answers true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the title include, is handled; anything else returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.telnotix.amdphone.databinding.BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.telnotix.amdphone.databinding.BaseTitleBinding TitleLayout, int fieldId) {
        // A report with field id 0 sets bit 0 and returns true to request a rebind; other field
        // ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the flags inside the lock lets a change that races with the
        // pass set a new bit and be handled next time.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no directly bound expressions, the pass simply runs whatever the title include has
        // pending.
        executeBindingsOn(titleLayout);
    }

    @android.support.annotation.NonNull
    public static DistributionActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DistributionActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout, using root for layout parameters and
        // attaching only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<DistributionActivityBinding>inflate(inflater, com.telnotix.amdphone.R.layout.distribution_activity, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DistributionActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DistributionActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, and sends the result through bind so the root tag
        // is verified.
        return bind(inflater.inflate(com.telnotix.amdphone.R.layout.distribution_activity, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DistributionActivityBinding bind(@android.support.annotation.NonNull android.view.View view) {
        // Without an explicit component, DataBindingUtil's default component is used.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DistributionActivityBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without the distribution_activity layout tag, including one with a null tag,
        // makes bind throw a RuntimeException naming the tag it found.
        if (!"layout/distribution_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DistributionActivityBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
