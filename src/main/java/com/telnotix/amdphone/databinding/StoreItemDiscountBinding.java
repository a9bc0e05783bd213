/*
 * Wires a discount entry view layout to click handling. The constructor looks up twenty-five views
 * from the inflated tree, creates seventeen click listeners that each carry a numeric source id,
 * and marks the binding dirty so that the first executeBindings pass attaches those listeners. Two
 * variables, an EventUtils2 handler and an Integer position, are stored through setVariable or
 * their setters, and each setter sets its own dirty bit and requests a rebind. Every click is
 * routed through _internalCallbackOnClick, which reads the handler and the position at click time
 * and forwards the clicked view and the position to discountClick, so later changes to either
 * variable need no rewiring. The static inflate and bind methods are the ways to create an
 * instance.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.listener.EventUtils2;

/**
 * Implements OnClickListener.Listener so that each of the seventeen listener objects can call back
 * into this single instance with its own source id.
 */
public class StoreItemDiscountBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so null is passed on to mapBindings.
        sIncludes = null;
        // Views listed here are located by their resource id and stored at the given slot. Slots
        // 18 to 24 follow the root in slot 0 and the seventeen clickable views in slots 1 to 17.
        // None of these views ever receives a listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.tv_shopName, 19);
        sViewsWithIds.put(R.id.ll_1, 20);
        sViewsWithIds.put(R.id.et_count, 21);
        sViewsWithIds.put(R.id.tv_percentSign, 22);
        sViewsWithIds.put(R.id.rl_1, 23);
        sViewsWithIds.put(R.id.ll_chooseType, 24);
    }
    // views
    @NonNull
    public final EditText etCount;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final LinearLayout llChooseType;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rl1;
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
    public final TextView tvChooseCountPrice;
    @NonNull
    public final TextView tvChoosePercent;
    @NonNull
    public final TextView tvChooseType;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvPercentSign;
    @NonNull
    public final TextView tvPoint;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvX;
    // variables
    @Nullable
    private EventUtils2 mDiscountEvent;
    /**
     * This value is passed unchanged to discountClick. If setPosition was never called, the
     * handler receives null.
     */
    @Nullable
    private Integer mPosition;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener is final and created once, in the constructor. Its number matches the binding
     * slot of the view it is attached to; for example, mCallback2 goes on tv7, which is in slot 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The root must come from the store_item_discount layout. The super call's third argument of 0
     * registers no observable fields, which matches onFieldChange returning false for every id.
     */
    public StoreItemDiscountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 25 is the slot count: slot 0 is the root, 1 to 17 are the clickable views, and 18 to 24
        // are the id-only views from sViewsWithIds. Each cast below must match the view type at
        // that slot in the layout, or a ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.etCount = (android.widget.EditText) bindings[21];
        this.ll1 = (android.widget.LinearLayout) bindings[20];
        this.llChooseType = (android.widget.LinearLayout) bindings[24];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared on the root and on the seventeen clickable views once they have been
        // mapped. The id-only views in slots 18 to 24 are left as found.
        this.mboundView0.setTag(null);
        this.rl1 = (android.widget.RelativeLayout) bindings[23];
        this.tv0 = (android.widget.TextView) bindings[11];
        this.tv0.setTag(null);
        this.tv1 = (android.widget.TextView) bindings[8];
        this.tv1.setTag(null);
        this.tv2 = (android.widget.TextView) bindings[9];
        this.tv2.setTag(null);
        this.tv3 = (android.widget.TextView) bindings[10];
        this.tv3.setTag(null);
        this.tv4 = (android.widget.TextView) bindings[5];
        this.tv4.setTag(null);
        this.tv5 = (android.widget.TextView) bindings[6];
        this.tv5.setTag(null);
        this.tv6 = (android.widget.TextView) bindings[7];
        this.tv6.setTag(null);
        this.tv7 = (android.widget.TextView) bindings[2];
        this.tv7.setTag(null);
        this.tv8 = (android.widget.TextView) bindings[3];
        this.tv8.setTag(null);
        this.tv9 = (android.widget.TextView) bindings[4];
        this.tv9.setTag(null);
        this.tvCancel = (android.widget.TextView) bindings[14];
        this.tvCancel.setTag(null);
        this.tvChooseCountPrice = (android.widget.TextView) bindings[17];
        this.tvChooseCountPrice.setTag(null);
        this.tvChoosePercent = (android.widget.TextView) bindings[16];
        this.tvChoosePercent.setTag(null);
        this.tvChooseType = (android.widget.TextView) bindings[1];
        this.tvChooseType.setTag(null);
        this.tvOk = (android.widget.TextView) bindings[15];
        this.tvOk.setTag(null);
        this.tvPercentSign = (android.widget.TextView) bindings[22];
        this.tvPoint = (android.widget.TextView) bindings[12];
        this.tvPoint.setTag(null);
        this.tvShopName = (android.widget.TextView) bindings[19];
        this.tvTitle = (android.widget.TextView) bindings[18];
        this.tvX = (android.widget.TextView) bindings[13];
        this.tvX.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 15);
        mCallback2 = new OnClickListener(this, 2);
        mCallback16 = new OnClickListener(this, 16);
        mCallback9 = new OnClickListener(this, 9);
        mCallback1 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 13);
        mCallback8 = new OnClickListener(this, 8);
        mCallback14 = new OnClickListener(this, 14);
        mCallback7 = new OnClickListener(this, 7);
        mCallback11 = new OnClickListener(this, 11);
        mCallback6 = new OnClickListener(this, 6);
        mCallback12 = new OnClickListener(this, 12);
        mCallback5 = new OnClickListener(this, 5);
        mCallback17 = new OnClickListener(this, 17);
        mCallback4 = new OnClickListener(this, 4);
        mCallback10 = new OnClickListener(this, 10);
        mCallback3 = new OnClickListener(this, 3);
        // Sets only the 0x4 bit, so the first executeBindings pass attaches every listener. The
        // listener fields must already be assigned above, because that pass reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing into them, which discards any 0x1 or
                // 0x2 bits and the field's initial all-ones value. Nothing is lost, because
                // executeBindings acts only on 0x4 and the variables are read at click time.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts. After a setDiscountEvent or setPosition call this stays true
            // until the next executeBindings clears the flags, even though that pass does no work
            // for those bits.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns true only for variable ids 2 and 4, the same ids these setters pass to
     * notifyPropertyChanged. Any other id returns false and leaves the binding untouched, and a
     * value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setDiscountEvent((EventUtils2) variable);
        }
        else if (4 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the handler and sets bit 0x1. Because executeBindings does no work for 0x1, the new
     * handler takes effect on the next click through _internalCallbackOnClick, and passing null
     * turns every click into a no-op.
     */
    public void setDiscountEvent(@Nullable EventUtils2 DiscountEvent) {
        this.mDiscountEvent = DiscountEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Requests a rebind. If only 0x1 or 0x2 is set when it runs, listener wiring is skipped.
        super.requestRebind();
    }
    @Nullable
    public EventUtils2 getDiscountEvent() {
        return mDiscountEvent;
    }
    /**
     * Follows the same pattern as setDiscountEvent, with bit 0x2 and property id 4. The stored
     * Integer is handed to discountClick without any range check.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock the setters use. A setter that runs
            // afterwards sets its bit on the zeroed field and causes another pass, so its change
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // discountEvent
        com.telnotix.amdphone.listener.EventUtils2 discountEvent = mDiscountEvent;
        // position
        java.lang.Integer position = mPosition;

        // Only the 0x4 bit set by invalidateAll leads to work. For example, flags of 0x4 wire all
        // seventeen listeners, while flags of 0x1 or 0x2 from the setters fall through with
        // nothing to do.
        if ((dirtyFlags & 0x4L) != 0) {

            // Each view gets the listener whose number equals its slot. For example, tv0 is in
            // slot 11 and gets mCallback11, and tvChooseType is in slot 1 and gets mCallback1.
            this.tv0.setOnClickListener(mCallback11);
            this.tv1.setOnClickListener(mCallback8);
            this.tv2.setOnClickListener(mCallback9);
            this.tv3.setOnClickListener(mCallback10);
            this.tv4.setOnClickListener(mCallback5);
            this.tv5.setOnClickListener(mCallback6);
            this.tv6.setOnClickListener(mCallback7);
            this.tv7.setOnClickListener(mCallback2);
            this.tv8.setOnClickListener(mCallback3);
            this.tv9.setOnClickListener(mCallback4);
            this.tvCancel.setOnClickListener(mCallback14);
            this.tvChooseCountPrice.setOnClickListener(mCallback17);
            this.tvChoosePercent.setOnClickListener(mCallback16);
            this.tvChooseType.setOnClickListener(mCallback1);
            this.tvOk.setOnClickListener(mCallback15);
            this.tvPoint.setOnClickListener(mCallback12);
            this.tvX.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // discountEvent
        com.telnotix.amdphone.listener.EventUtils2 discountEvent = mDiscountEvent;
        // discountEvent != null
        boolean discountEventJavaLangObjectNull = false;
        // position
        java.lang.Integer position = mPosition;



        // All seventeen cases do the same thing. Each passes the clicked view and the position
        // read above to discountClick when a handler is set and does nothing when it is null, so
        // the handler must tell sources apart by the view argument. An id outside 1 to 17 matches
        // no case and is ignored.
        switch(sourceId) {
            // For example, a tap on tvChooseCountPrice arrives with source id 17, and
            // discountClick receives that TextView plus the current position.
            case 17: {
                // discountEvent != null
                discountEventJavaLangObjectNull = (discountEvent) != (null);
                if (discountEventJavaLangObjectNull) {


                    // The position can be null here and is passed through as is.
                    discountEvent.discountClick(callbackArg_0, position);
                }
                break;
            }
            case 16: {
                // discountEvent != null
                discountEventJavaLangObjectNull = (discountEvent) != (null);
                if (discountEventJavaLangObjectNull) {


                    discountEvent.discountClick(callbackArg_0, position);
                }
                break;
            }
            case 15: {
                // discountEvent != null
                discountEventJavaLangObjectNull = (discountEvent) != (null);
                if (discountEventJavaLangObjectNull) {


                    discountEvent.discountClick(callbackArg_0, position);
                }
                break;
            }
            case 14: {
                // discountEvent != null
                discountEventJavaLangObjectNull = (discountEvent) != (null);
                if (discountEventJavaLangObjectNull) {


                    discountEvent.discountClick(callbackArg_0, position);
                }
                break;
            }
            case 13: {
                // discountEvent != null
                discountEventJavaLangObjectNull = (discountEvent) != (null);
                if (discountEventJavaLangObjectNull) {


                    discountEvent.discountClick(callbackArg_0, position);
                }
                break;
            }
            case 12: {
                // discountEvent != null
                discountEventJavaLangObjectNull = (discountEvent) != (null);
                if (discountEventJavaLangObjectNull) {


                    discountEvent.discountClick(callbackArg_0, position);
                }
                break;
            }
            case 11: {
                // discountEvent != null
                discountEventJavaLangObjectNull = (discountEvent) != (null);
                if (discountEventJavaLangObjectNull) {


                    discountEvent.discountClick(callbackArg_0, position);
                }
                break;
            }
            case 10: {
                // discountEvent != null
                discountEventJavaLangObjectNull = (discountEvent) != (null);
                if (discountEventJavaLangObjectNull) {


                    discountEvent.discountClick(callbackArg_0, position);
                }
                break;
            }
            case 9: {
                // discountEvent != null
                discountEventJavaLangObjectNull = (discountEvent) != (null);
                if (discountEventJavaLangObjectNull) {


                    discountEvent.discountClick(callbackArg_0, position);
                }
                break;
            }
            case 8: {
                // discountEvent != null
                discountEventJavaLangObjectNull = (discountEvent) != (null);
                if (discountEventJavaLangObjectNull) {


                    discountEvent.discountClick(callbackArg_0, position);
                }
                break;
            }
            case 7: {
                // discountEvent != null
                discountEventJavaLangObjectNull = (discountEvent) != (null);
                if (discountEventJavaLangObjectNull) {


                    discountEvent.discountClick(callbackArg_0, position);
                }
                break;
            }
            case 6: {
                // discountEvent != null
                discountEventJavaLangObjectNull = (discountEvent) != (null);
                if (discountEventJavaLangObjectNull) {


                    discountEvent.discountClick(callbackArg_0, position);
                }
                break;
            }
            case 5: {
                // discountEvent != null
                discountEventJavaLangObjectNull = (discountEvent) != (null);
                if (discountEventJavaLangObjectNull) {


                    discountEvent.discountClick(callbackArg_0, position);
                }
                break;
            }
            case 4: {
                // discountEvent != null
                discountEventJavaLangObjectNull = (discountEvent) != (null);
                if (discountEventJavaLangObjectNull) {


                    discountEvent.discountClick(callbackArg_0, position);
                }
                break;
            }
            case 3: {
                // discountEvent != null
                discountEventJavaLangObjectNull = (discountEvent) != (null);
                if (discountEventJavaLangObjectNull) {


                    discountEvent.discountClick(callbackArg_0, position);
                }
                break;
            }
            case 2: {
                // discountEvent != null
                discountEventJavaLangObjectNull = (discountEvent) != (null);
                if (discountEventJavaLangObjectNull) {


                    discountEvent.discountClick(callbackArg_0, position);
                }
                break;
            }
            case 1: {
                // discountEvent != null
                discountEventJavaLangObjectNull = (discountEvent) != (null);
                if (discountEventJavaLangObjectNull) {


                    discountEvent.discountClick(callbackArg_0, position);
                }
                break;
            }
        }
    }

    /**
     * Uses the default component and delegates to the four-argument form, which attaches the
     * inflated layout to root only when attachToRoot is true.
     */
    @NonNull
    public static StoreItemDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoreItemDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates its binding; the cast expects that
        // binding to be of this class.
        return (StoreItemDiscountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.store_item_discount, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default component and delegates to the two-argument form, which has no parent view.
     */
    @NonNull
    public static StoreItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoreItemDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so that the root
        // tag is checked before any view is mapped.
        return bind(inflater.inflate(R.layout.store_item_discount, null, false), bindingComponent);
    }
    /**
     * Binds a view that is already inflated, using the default component.
     */
    @NonNull
    public static StoreItemDiscountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StoreItemDiscountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout. Any other tag, including null, throws a
        // RuntimeException that shows the tag, instead of mapping views that may not be present.
        if (!"layout/store_item_discount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call creates a new binding. Its listeners are attached only when the rebind
        // requested by invalidateAll in the constructor runs.
        return new StoreItemDiscountBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): discountEvent
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
