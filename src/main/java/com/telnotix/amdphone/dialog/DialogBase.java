/*
 * Base for bottom or centered dialogs that inflates a subclass layout once in the constructor and
 * sizes and shows its window in show. The constructor calls getLayoutResourceID before subclass
 * fields are assigned, so that method must return a value that needs no subclass state. show calls
 * bindView first and only then reads widthPer, showCenter and the two cancel flags, so subclasses
 * set those in bindView.
 */
package com.telnotix.amdphone.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.telnotix.amdphone.R;

public abstract class DialogBase extends Dialog {

    protected boolean isCancelable = true;
    protected boolean isCanceledOnTouchOutside = true;
    protected boolean showCenter = false;

    /**
     * Percent of the display width; 100 means match parent, and any other value is scaled against
     * the display width.
     */
    protected int widthPer = 100;
    protected View v;
    Context cnt;

    /**
     * 根据 getLayoutResourceID() 返回的布局id，加载对应Dialog布局
     */
    public DialogBase(Context context) {
        //父类构造方法中使用传入Style进行样式修饰
        super(context, R.style.DialogStyle);
        cnt = context;
        v = LayoutInflater.from(context).inflate(getLayoutResourceID(), null, false);
        ButterKnife.bind(this);
    }

    public abstract int getLayoutResourceID();

    public abstract void bindView(View v);

    @Override
    public void show() {
        bindView(v);
        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();

        if (widthPer == 100) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            // Any width other than 100 casts cnt to Activity, so a non-Activity context throws
            // here; for example 80 on a 1080-pixel-wide display gives 864.
            Display display = ((Activity) cnt).getWindowManager()
                    .getDefaultDisplay();
            lp.width = (int) ((display.getWidth() * widthPer) / 100.0);
        }
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        win.setAttributes(lp);
        win.setGravity(showCenter ? Gravity.CENTER : Gravity.BOTTOM);     //可设置dialog的位置

        setCancelable(isCancelable);        //用户可以通过返回键取消
        setCanceledOnTouchOutside(isCanceledOnTouchOutside);  //用户可以通过点击外部取消

        setContentView(v); // 这行一定要写在前面
        if (cnt instanceof Activity) {
            Activity activity = (Activity) cnt;
            // The window is not shown while its activity is finishing, so no window is added to a
            // closing activity.
            if (!activity.isFinishing()) {
                super.show();
            }
        } else {
            super.show();
        }
    }

    public interface LayoutChangedListener {
        public void callback();
    }
}
