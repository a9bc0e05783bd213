/*
 * Binds the ranking screen's view tree to typed fields and passes all rebinding work to the
 * included title binding. The static tables put the root LinearLayout at slot 0, the base_title
 * include at slot 1 and seven id'd views at slots 2 to 8. The constructor has mapBindings fill a
 * nine-slot array and casts each slot into its field. mDirtyFlags is read and written under the
 * instance lock: title changes set bit 0x1, invalidateAll sets 0x2, and executeBindings clears it
 * before it runs the title binding. Instances come from the inflate and bind factories, and bind
 * checks the root's layout tag first.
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

public class ActivityRankingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LoadRelativeLayout lrlLoad;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recycler;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView tvAllMoney;
    @NonNull
    public final TextView tvPeopleCount;
    @NonNull
    public final TextView tvRankDay;
    @NonNull
    public final TextView tvRankMonth;
    @NonNull
    public final TextView tvRankWeek;
    private long mDirtyFlags = -1;

    static {
        // Nine slots: 0 is the root, 1 the included title and 2 to 8 the id'd views. This count
        // must equal the 9 that the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits directly in slot 0, the root. Its binding goes to slot 1 and is
        // inflated from R.layout.base_title.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        // Maps each view id to the slot the constructor reads it from. For example
        // R.id.tv_rankMonth maps to 6, so tvRankMonth comes from bindings[6], even though
        // tvRankWeek (slot 5) is assigned after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_allMoney, 2);
        sViewsWithIds.put(R.id.tv_peopleCount, 3);
        sViewsWithIds.put(R.id.tv_rankDay, 4);
        sViewsWithIds.put(R.id.tv_rankWeek, 5);
        sViewsWithIds.put(R.id.tv_rankMonth, 6);
        sViewsWithIds.put(R.id.recycler, 7);
        sViewsWithIds.put(R.id.lrl_load, 8);
    }

    public ActivityRankingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable local fields. The only one is id 0, the title binding
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.lrlLoad = (LoadRelativeLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain layout tag once mapping has used it. After this, bind on the
        // same view fails the tag check.
        this.mboundView0.setTag(null);
        this.recycler = (RecyclerView) bindings[7];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Registers the title as a child binding so that its pending work counts toward this
        // one's.
        setContainedBinding(this.titleLayout);
        this.tvAllMoney = (TextView) bindings[2];
        this.tvPeopleCount = (TextView) bindings[3];
        this.tvRankDay = (TextView) bindings[4];
        this.tvRankMonth = (TextView) bindings[6];
        this.tvRankWeek = (TextView) bindings[5];
        setRootTag(root);
        // Marks everything dirty so that the first pass binds the title layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the whole-layout bit. Plain assignment drops a pending 0x1, because a full
            // pass covers it anyway.
            mDirtyFlags = 0x2L;
        }
        // The child must be invalidated as well, because executeBindings only runs the title
        // binding.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked under the same lock the writers use, then the child is asked.
        // If either has work pending, the method reports true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // Only fieldId 0, a change to all properties, marks this binding dirty. For example,
        // fieldId 0 sets bit 0x1 and returns true, while fieldId 5 returns false and leaves the
        // flags as they were.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting happen together under the lock. A change that arrives during
            // the pass then sets a fresh bit and schedules another pass instead of being wiped
            // out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is the only thing bound here. The id'd views keep whatever values the screen
        // code puts into them.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. DataBindingUtil resolves the layout id to this
        // class and casts the result.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRankingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ranking, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params. The result is then
        // validated through bind.
        return bind(inflater.inflate(R.layout.activity_ranking, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry this layout's tag. Any other tag, including the null left on a
        // root that is already bound, throws.
        if (!"layout/activity_ranking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRankingBinding(bindingComponent, view);
    }
}
