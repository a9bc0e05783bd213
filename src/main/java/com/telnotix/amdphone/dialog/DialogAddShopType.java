/*
 * Shows three choices: R.id.third sends ADD_TYPE_THIRD (1) and R.id.local sends ADD_TYPE_LOCAL (2)
 * to icallBack, while R.id.cancel only dismisses. The two choices leave the dialog open, so the
 * callback decides whether to dismiss it.
 */
package com.telnotix.amdphone.dialog;

import android.content.Context;
import android.view.View;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.interf.ICallBack;

public class DialogAddShopType extends DialogBase implements View.OnClickListener {
    public static final int ADD_TYPE_THIRD = 1;
    public static final int ADD_TYPE_LOCAL = 2;
    ICallBack<Integer> icallBack;

    public void setIcallBack(ICallBack<Integer> icallBack) {
        this.icallBack = icallBack;
    }

    public DialogAddShopType(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.dialog_add_shop_type;
    }

    @Override
    public void bindView(View v) {
        // Runs from DialogBase.show before the window is sized, so the listeners are set again on
        // each show.
        v.findViewById(R.id.third).setOnClickListener(this);
        v.findViewById(R.id.local).setOnClickListener(this);
        v.findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.local:
                // With no callback set, the two choices do nothing.
                if (icallBack != null) {
                    icallBack.callback(ADD_TYPE_LOCAL);
                }
                break;
            case R.id.third:
                if (icallBack != null) {
                    icallBack.callback(ADD_TYPE_THIRD);
                }
                break;
        }
    }
}
