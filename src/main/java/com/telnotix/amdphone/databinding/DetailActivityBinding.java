/*
 * Ties the detail_activity layout to typed view fields: static tables tell mapBindings which of 16
 * slots each tagged view and the base_title include should fill, and the constructor copies those
 * slots into final fields. Instances come from the inflate overloads, which either defer to
 * DataBindingUtil or inflate a detached tree and pass it through bind, and bind checks the root
 * tag before constructing. The only mutable state is mDirtyFlags, read and written under
 * synchronized(this): bit 0 records a change reported by the title include and bit 1 a full
 * invalidation. invalidateAll, hasPendingBindings and executeBindings each also reach into
 * titleLayout, so the included title is refreshed in step with this binding.
 */
package com.telnotix.amdphone.databinding;

import android.support.annotation.Nullable;

public class DetailActivityBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots cover the root (slot 0), the title include (slot 1) and the fourteen
        // id-mapped views (slots 2–15), so this size must match the count passed to mapBindings in
        // the constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        // Declares that the view in slot 0 holds one include, tagged base_title, whose binding
        // goes into slot 1 and whose layout is R.layout.base_title; the three arrays are parallel,
        // so entry i of each describes the same include.
        sIncludes.setIncludes(0, 
            new String[] {"base_title"},
            new int[] {1},
            new int[] {com.telnotix.amdphone.R.layout.base_title});
        // Maps each layout id to its slot in the bindings array; for example txt_detail_vip lands
        // in slot 4, which the constructor reads back as txtDetailVip. A new view needs a new slot
        // number and a larger array size in both places.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telnotix.amdphone.R.id.img_detail_head, 2);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_detail_name, 3);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_detail_vip, 4);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_detail_coupon, 5);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_detail_payment, 6);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_detail_total_payment, 7);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_detail_payment_count, 8);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_detail_Crete_time, 9);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_detail_birthday, 10);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_detail_address, 11);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_detail_sex, 12);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.lly_detail_label, 13);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.recycler_detail_label, 14);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.load_detail_view, 15);
    }
    // views
    @android.support.annotation.NonNull
    public final com.telnotix.amdphone.view.RoundImageView imgDetailHead;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llyDetailLabel;
    @android.support.annotation.NonNull
    public final com.telnotix.amdphone.view.LoadRelativeLayout loadDetailView;
    /**
     * The root LinearLayout from slot 0 is kept private because it is only used to clear its
     * layout tag during construction.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerDetailLabel;
    /**
     * Binding of the base_title include, taken from slot 1; invalidateAll, hasPendingBindings and
     * executeBindings dereference it without a null check, so they rely on mapBindings having
     * filled that slot.
     */
    @android.support.annotation.Nullable
    public final com.telnotix.amdphone.databinding.BaseTitleBinding titleLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtDetailAddress;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtDetailBirthday;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtDetailCoupon;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtDetailCreteTime;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtDetailName;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtDetailPayment;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtDetailPaymentCount;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtDetailSex;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtDetailTotalPayment;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtDetailVip;

    /**
     * Builds the binding over an already inflated root; callers normally reach it through bind or
     * inflate so that the root tag has been checked first.
     */
    public DetailActivityBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The last argument tells the base class that this binding observes one local field, the
        // title include, which onFieldChange later receives as localFieldId 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns 16 objects indexed by the slot numbers from the
        // static tables, with the include's binding placed in slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.imgDetailHead = (com.telnotix.amdphone.view.RoundImageView) bindings[2];
        this.llyDetailLabel = (android.widget.LinearLayout) bindings[13];
        this.loadDetailView = (com.telnotix.amdphone.view.LoadRelativeLayout) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it, so the tag no longer marks the
        // view as an unbound detail_activity root.
        this.mboundView0.setTag(null);
        this.recyclerDetailLabel = (android.support.v7.widget.RecyclerView) bindings[14];
        this.titleLayout = (com.telnotix.amdphone.databinding.BaseTitleBinding) bindings[1];
        // Registers this binding as the container of the title binding, so changes and rebind
        // requests from the include are routed through this object.
        setContainedBinding(this.titleLayout);
        this.txtDetailAddress = (android.widget.TextView) bindings[11];
        this.txtDetailBirthday = (android.widget.TextView) bindings[10];
        this.txtDetailCoupon = (android.widget.TextView) bindings[5];
        this.txtDetailCreteTime = (android.widget.TextView) bindings[9];
        this.txtDetailName = (android.widget.TextView) bindings[3];
        this.txtDetailPayment = (android.widget.TextView) bindings[6];
        this.txtDetailPaymentCount = (android.widget.TextView) bindings[8];
        this.txtDetailSex = (android.widget.TextView) bindings[12];
        this.txtDetailTotalPayment = (android.widget.TextView) bindings[7];
        this.txtDetailVip = (android.widget.TextView) bindings[4];
        // Stores this binding on the root view, so later lookups of the root return this instance
        // instead of binding it again.
        setRootTag(root);
        // Must run after every field is assigned, because it marks everything dirty and touches
        // titleLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 1 (full invalidation) set; this also
                // replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty state, so it has to be invalidated separately; this
        // object's flags do not cover it.
        titleLayout.invalidateAll();
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with the writes in invalidateAll,
        // onChangeTitleLayout and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too, since executeBindings is what
        // runs it.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // No variable is stored by this binding; every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only observed field, matching the count of 1 given to the base
        // constructor; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.telnotix.amdphone.databinding.BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.telnotix.amdphone.databinding.BaseTitleBinding TitleLayout, int fieldId) {
        // Only field id 0 sets bit 0 and returns true, which tells the caller a rebind is needed;
        // other field ids from the include are ignored.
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
        // Flags are copied and zeroed inside the lock, so a change that arrives while bindings run
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view in this layout is bound directly, so the pass consists of running the include's
        // pending bindings.
        executeBindingsOn(titleLayout);
    }

    @android.support.annotation.NonNull
    public static DetailActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DetailActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When a parent is given, inflation goes through DataBindingUtil, which uses root for
        // layout parameters and attaches the view only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<DetailActivityBinding>inflate(inflater, com.telnotix.amdphone.R.layout.detail_activity, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DetailActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DetailActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the tree to bind for the tag
        // check.
        return bind(inflater.inflate(com.telnotix.amdphone.R.layout.detail_activity, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DetailActivityBinding bind(@android.support.annotation.NonNull android.view.View view) {
        // Overloads that take no component fall back to DataBindingUtil's default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DetailActivityBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the detail_activity layout tag; a null or different tag throws a
        // RuntimeException naming the tag found, so a view from another layout fails here rather
        // than at a bad cast.
        if (!"layout/detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailActivityBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
