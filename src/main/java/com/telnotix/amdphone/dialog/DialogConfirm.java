/*
 * A centered confirm dialog at 80 percent of the display width showing a title and a message. OK
 * sends 1 to icallBack, when set, and dismisses; cancel dismisses without any callback. The
 * one-text constructor uses the fixed title 提示.
 */
package com.telnotix.amdphone.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.interf.ICallBack;

public class DialogConfirm extends DialogBase implements View.OnClickListener {
    String title;
    /**
     * Here cnt is the message text; inside this class it hides DialogBase's Context field of the
     * same name.
     */
    String cnt;
    ICallBack<Integer> icallBack;

    public void setIcallBack(ICallBack<Integer> icallBack) {
        this.icallBack = icallBack;
    }

    public DialogConfirm(Context context, String title, String cnt) {
        super(context);
        this.title = title;
        this.cnt = cnt;
    }

    public DialogConfirm(Context context, String cnt) {
        super(context);
        this.title = "提示";
        this.cnt = cnt;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.dialog_confim;
    }

    @Override
    public void bindView(View v) {
        // Set here because DialogBase.show reads them right after bindView returns.
        widthPer = 80;
        showCenter = true;
        v.findViewById(R.id.btn_cancel).setOnClickListener(this);
        v.findViewById(R.id.btn_ok).setOnClickListener(this);
        TextView txtTitle = (TextView) v.findViewById(R.id.title);
        TextView txtMsg = (TextView) v.findViewById(R.id.msg);
        // An empty or null title or message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            txtTitle.setText(title);
        }
        if (!TextUtils.isEmpty(cnt)) {
            txtMsg.setText(cnt);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                if (icallBack != null) {
                    icallBack.callback(1);
                }
                dismiss();
                break;
        }
    }
}
