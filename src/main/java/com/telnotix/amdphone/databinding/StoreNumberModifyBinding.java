/*
 * Connects the store_number_modify layout to two variables: an EventUtils click handler and an
 * Integer position. Each of its fourteen text views gets its own listener carrying a source id
 * from 1 to 14. A click goes through _internalCallbackOnClick, which reads both variables at that
 * moment and calls eventClick2 on the handler if one is set. Setting a variable marks a dirty bit
 * and requests a rebind. executeBindings acts only on bit 0x4, which invalidateAll sets, to attach
 * the listeners. Instances come from inflate or bind, and bind first checks the root view's layout
 * tag.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.listener.EventUtils;

public class StoreNumberModifyBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no include slots to fill for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the et_count view id to slot 15 of the bindings array. The other slots are filled by
     * mapBindings from the views' binding tags, which the constructor then clears with
     * setTag(null).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_count, 15);
    }
    @NonNull
    public final EditText etCount;
    /**
     * Handler that receives every click. While it is null, clicks are ignored.
     */
    @Nullable
    private EventUtils mNumberEvent;
    /**
     * Passed unchanged as the second argument of eventClick2 and may be null.
     */
    @Nullable
    private Integer mPosition;

    /**
     * Bit 0x1 marks numberEvent, 0x2 marks position and 0x4 marks a full rebind. The field starts
     * with all bits set until the constructor's invalidateAll overwrites it with 4. Every read and
     * write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tv0;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tv6;
    @NonNull
    public final TextView tv7;
    @NonNull
    public final TextView tv8;
    @NonNull
    public final TextView tv9;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvX;
    /**
     * Each callback field's number is 17 more than the source id it is built with, so mCallback18
     * carries id 1 and mCallback31 carries id 14.
     */
    @Nullable
    private final View.OnClickListener mCallback27;
    @Nullable
    private final View.OnClickListener mCallback30;
    @Nullable
    private final View.OnClickListener mCallback28;
    @Nullable
    private final View.OnClickListener mCallback31;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback26;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback29;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback22;
    @Nullable
    private final View.OnClickListener mCallback18;

    /**
     * Passing 0 to super means no observable fields are tracked. mapBindings fills 16 slots,
     * numbered 0 to 15.
     */
    public StoreNumberModifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.etCount = (EditText) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv0 = (TextView) bindings[10];
        this.tv0.setTag(null);
        this.tv1 = (TextView) bindings[7];
        this.tv1.setTag(null);
        this.tv2 = (TextView) bindings[8];
        this.tv2.setTag(null);
        this.tv3 = (TextView) bindings[9];
        this.tv3.setTag(null);
        this.tv4 = (TextView) bindings[4];
        this.tv4.setTag(null);
        this.tv5 = (TextView) bindings[5];
        this.tv5.setTag(null);
        this.tv6 = (TextView) bindings[6];
        this.tv6.setTag(null);
        // In the slot order, each text view's slot equals the source id of the callback it later
        // receives. For example, tv7 sits in slot 1 and gets mCallback18, which has id 1.
        this.tv7 = (TextView) bindings[1];
        this.tv7.setTag(null);
        this.tv8 = (TextView) bindings[2];
        this.tv8.setTag(null);
        this.tv9 = (TextView) bindings[3];
        this.tv9.setTag(null);
        this.tvCancel = (TextView) bindings[13];
        this.tvCancel.setTag(null);
        this.tvDelete = (TextView) bindings[12];
        this.tvDelete.setTag(null);
        this.tvOk = (TextView) bindings[14];
        this.tvOk.setTag(null);
        this.tvX = (TextView) bindings[11];
        this.tvX.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 10);
        mCallback30 = new OnClickListener(this, 13);
        mCallback28 = new OnClickListener(this, 11);
        mCallback31 = new OnClickListener(this, 14);
        mCallback25 = new OnClickListener(this, 8);
        mCallback26 = new OnClickListener(this, 9);
        mCallback23 = new OnClickListener(this, 6);
        mCallback19 = new OnClickListener(this, 2);
        mCallback24 = new OnClickListener(this, 7);
        mCallback21 = new OnClickListener(this, 4);
        mCallback29 = new OnClickListener(this, 12);
        mCallback20 = new OnClickListener(this, 3);
        mCallback22 = new OnClickListener(this, 5);
        mCallback18 = new OnClickListener(this, 1);
        // Sets bit 0x4 so that the first executeBindings attaches all fourteen click listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than OR-ing it in. executeBindings never reads bits 0x1
     * and 0x2, so nothing is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Id 3 selects numberEvent and id 4 selects position. Any other id returns false and changes
     * nothing. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setNumberEvent((EventUtils) variable);
        } else if (4 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the handler before marking bit 0x1, notifying property 3 and requesting a rebind.
     * Clicks read mNumberEvent when they happen, so the next click uses the new handler even
     * before the rebind runs.
     */
    public void setNumberEvent(@Nullable EventUtils numberEvent) {
        this.mNumberEvent = numberEvent;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public EventUtils getNumberEvent() {
        return mNumberEvent;
    }

    /**
     * Same sequence as setNumberEvent, with bit 0x2 and property 4. The new value reaches the next
     * eventClick2 directly.
     */
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * The constructor registered no observable fields, so no field change ever needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // sets fresh bits, which the next pass picks up.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // numberEvent
        EventUtils numberEvent = mNumberEvent;
        // position
        Integer position = mPosition;

        // Only a full invalidation rewires the listeners. Changes to numberEvent or position need
        // no view updates here, because the click path reads them live.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tv0.setOnClickListener(mCallback27);
            this.tv1.setOnClickListener(mCallback24);
            this.tv2.setOnClickListener(mCallback25);
            this.tv3.setOnClickListener(mCallback26);
            this.tv4.setOnClickListener(mCallback21);
            this.tv5.setOnClickListener(mCallback22);
            this.tv6.setOnClickListener(mCallback23);
            this.tv7.setOnClickListener(mCallback18);
            this.tv8.setOnClickListener(mCallback19);
            this.tv9.setOnClickListener(mCallback20);
            this.tvCancel.setOnClickListener(mCallback30);
            this.tvDelete.setOnClickListener(mCallback29);
            this.tvOk.setOnClickListener(mCallback31);
            this.tvX.setOnClickListener(mCallback28);
        }
    }

    /**
     * sourceId comes from the OnClickListener wrappers built in the constructor, from 1 to 14.
     * Every case does the same thing: it reads mPosition and mNumberEvent at click time, does
     * nothing if the handler is null, and otherwise calls eventClick2 with the clicked view and
     * the position. The handler tells the keys apart by that view. Any id outside 1 to 14 does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            // Source id 1 belongs to mCallback18, the listener on tv7, so tapping tv7 lands here.
            case 1: {
                boolean numberEventJavaLangObjectNull = false;
                java.lang.Integer position = mPosition;
                EventUtils numberEvent = mNumberEvent;
                numberEventJavaLangObjectNull = (numberEvent) != (null);
                if (numberEventJavaLangObjectNull) {


                    numberEvent.eventClick2(view, position);
                }
                break;
            }
            case 2: {
                boolean numberEventJavaLangObjectNull = false;
                java.lang.Integer position = mPosition;
                EventUtils numberEvent = mNumberEvent;
                numberEventJavaLangObjectNull = (numberEvent) != (null);
                if (numberEventJavaLangObjectNull) {


                    numberEvent.eventClick2(view, position);
                }
                break;
            }
            case 3: {
                boolean numberEventJavaLangObjectNull = false;
                java.lang.Integer position = mPosition;
                EventUtils numberEvent = mNumberEvent;
                numberEventJavaLangObjectNull = (numberEvent) != (null);
                if (numberEventJavaLangObjectNull) {


                    numberEvent.eventClick2(view, position);
                }
                break;
            }
            case 4: {
                boolean numberEventJavaLangObjectNull = false;
                java.lang.Integer position = mPosition;
                EventUtils numberEvent = mNumberEvent;
                numberEventJavaLangObjectNull = (numberEvent) != (null);
                if (numberEventJavaLangObjectNull) {


                    numberEvent.eventClick2(view, position);
                }
                break;
            }
            case 5: {
                boolean numberEventJavaLangObjectNull = false;
                java.lang.Integer position = mPosition;
                EventUtils numberEvent = mNumberEvent;
                numberEventJavaLangObjectNull = (numberEvent) != (null);
                if (numberEventJavaLangObjectNull) {


                    numberEvent.eventClick2(view, position);
                }
                break;
            }
            case 6: {
                boolean numberEventJavaLangObjectNull = false;
                java.lang.Integer position = mPosition;
                EventUtils numberEvent = mNumberEvent;
                numberEventJavaLangObjectNull = (numberEvent) != (null);
                if (numberEventJavaLangObjectNull) {


                    numberEvent.eventClick2(view, position);
                }
                break;
            }
            case 7: {
                boolean numberEventJavaLangObjectNull = false;
                java.lang.Integer position = mPosition;
                EventUtils numberEvent = mNumberEvent;
                numberEventJavaLangObjectNull = (numberEvent) != (null);
                if (numberEventJavaLangObjectNull) {


                    numberEvent.eventClick2(view, position);
                }
                break;
            }
            case 8: {
                boolean numberEventJavaLangObjectNull = false;
                java.lang.Integer position = mPosition;
                EventUtils numberEvent = mNumberEvent;
                numberEventJavaLangObjectNull = (numberEvent) != (null);
                if (numberEventJavaLangObjectNull) {


                    numberEvent.eventClick2(view, position);
                }
                break;
            }
            case 9: {
                boolean numberEventJavaLangObjectNull = false;
                java.lang.Integer position = mPosition;
                EventUtils numberEvent = mNumberEvent;
                numberEventJavaLangObjectNull = (numberEvent) != (null);
                if (numberEventJavaLangObjectNull) {


                    numberEvent.eventClick2(view, position);
                }
                break;
            }
            // Source id 10 is tv0, reached through mCallback27.
            case 10: {
                boolean numberEventJavaLangObjectNull = false;
                java.lang.Integer position = mPosition;
                EventUtils numberEvent = mNumberEvent;
                numberEventJavaLangObjectNull = (numberEvent) != (null);
                if (numberEventJavaLangObjectNull) {


                    numberEvent.eventClick2(view, position);
                }
                break;
            }
            case 11: {
                boolean numberEventJavaLangObjectNull = false;
                java.lang.Integer position = mPosition;
                EventUtils numberEvent = mNumberEvent;
                numberEventJavaLangObjectNull = (numberEvent) != (null);
                if (numberEventJavaLangObjectNull) {


                    numberEvent.eventClick2(view, position);
                }
                break;
            }
            case 12: {
                boolean numberEventJavaLangObjectNull = false;
                java.lang.Integer position = mPosition;
                EventUtils numberEvent = mNumberEvent;
                numberEventJavaLangObjectNull = (numberEvent) != (null);
                if (numberEventJavaLangObjectNull) {


                    numberEvent.eventClick2(view, position);
                }
                break;
            }
            case 13: {
                boolean numberEventJavaLangObjectNull = false;
                java.lang.Integer position = mPosition;
                EventUtils numberEvent = mNumberEvent;
                numberEventJavaLangObjectNull = (numberEvent) != (null);
                if (numberEventJavaLangObjectNull) {


                    numberEvent.eventClick2(view, position);
                }
                break;
            }
            // Source id 14 is tvOk, reached through mCallback31.
            case 14: {
                boolean numberEventJavaLangObjectNull = false;
                java.lang.Integer position = mPosition;
                EventUtils numberEvent = mNumberEvent;
                numberEventJavaLangObjectNull = (numberEvent) != (null);
                if (numberEventJavaLangObjectNull) {


                    numberEvent.eventClick2(view, position);
                }
                break;
            }
        }
    }
    /**
     * Uses the default DataBindingComponent. When attachToRoot is true, the inflated layout is
     * added to root.
     */
    @NonNull
    public static StoreNumberModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates R.layout.store_number_modify and creates this binding type for it.
     */
    @NonNull
    public static StoreNumberModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<StoreNumberModifyBinding>inflate(inflater, R.layout.store_number_modify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StoreNumberModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then passes the result through the tag check
     * in bind.
     */
    @NonNull
    public static StoreNumberModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.store_number_modify, null, false), bindingComponent);
    }
    @NonNull
    public static StoreNumberModifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag "layout/store_number_modify_0". Any other tag, including null,
     * throws a RuntimeException that names the tag it found.
     */
    @NonNull
    public static StoreNumberModifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/store_number_modify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreNumberModifyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): numberEvent
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
