/*
 * Builds PopupWindows whose size, animation, outside-touch and back-key behaviour the caller
 * chooses, and dims or restores the hosting activity's window. superPopup's dismiss listener calls
 * activityAlpha(false), so a caller that dims with activityAlpha(true) before showing gets the
 * window restored on every dismiss. The context must be an Activity, since both the back-key
 * handler and the dismiss listener cast it.
 */
package com.telnotix.amdphone.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.telnotix.amdphone.R;

public class PopupUtils {
    /**
     * Values for superPopup's genre: 1, 2 and 3 pick an animation style, while any other value,
     * including POPUP_VIEWUP, sets none.
     */
    public static int POPUP_NOANIM=0;
    public static int POPUP_CENTER=1;
    public static int POPUP_BOTTOM=2;
    public static int POPUP_DROPDOWN=3;
    public static int POPUP_VIEWUP=4;

    /**
     * @param context activity
     * @param contentView popup布局
     * @param height -1（铺满） -2(自动高度) 其他值是屏幕高度的百分比
     * @return PopupWindow
     */
    public static PopupWindow superPopup(final Context context, View contentView, int genre, boolean closeFromPopupOutsideTouch, boolean isClose, int height, int width) {
        final PopupWindow popupWindow = new PopupWindow(context);
        // Positive sizes are percentages of the screen: height 40 on a 2000-pixel screen becomes
        // 800; 0 and negative layout constants such as WRAP_CONTENT pass through unchanged.
        if (height>0){
            int popupHeight = DisplayUtils.getScreenHeight();
            height = (int) (popupHeight*height/100.0);
        }
        if (width>0){
            int popupWidth = DisplayUtils.getScreenWidth();
            width = (int) (popupWidth*width/100.0);
        }
        //可弹出框的高
        popupWindow.setHeight(height);
        popupWindow.setWidth(width);
        //获取焦点，获取焦点后结合对应布局设置为可获取焦点
        popupWindow.setFocusable(true);
        //点击外部可关闭
        popupWindow.setOutsideTouchable(closeFromPopupOutsideTouch);
        //结合PopupWindow.setOutsideTouchable()使用
        popupWindow.setBackgroundDrawable(closeFromPopupOutsideTouch ? new ColorDrawable(Color.TRANSPARENT) : null);
        //设置动画
        if (genre== 1){
            popupWindow.setAnimationStyle(R.style.anim_popup_center);
        }else if (genre== 2){
            popupWindow.setAnimationStyle(R.style.anim_popup_bottom);
        }else if (genre==3){
            popupWindow.setAnimationStyle(R.style.anim_popup_dropdown);
        }
        //KEYCODE_BACK 监听不到问题
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // The second call replaces the first, so only ADJUST_RESIZE is in effect.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focusable in touch mode so the content view receives key events and its listener sees
        // the back key.
        contentView.setFocusableInTouchMode(true);
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean isReturn=false;
                // Back finishes the whole activity when isClose is true, otherwise only dismisses
                // the popup; other keys return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK&&isClose) {
                    isReturn=true;
                    ((Activity) context).finish();
                }else if (keyCode == KeyEvent.KEYCODE_BACK&&!isClose){
                    isReturn=true;
                    popupWindow.dismiss();
                }
                return isReturn;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                activityAlpha((Activity) context,false);
            }
        });
        popupWindow.setContentView(contentView);

        return popupWindow;
    }

    /**
     *
     * @param context activity
     * @param contentView popup布局
     * @return PopupWindow
     */
    public static PopupWindow superPopup(final Context context, View contentView,int genre, boolean closeFromPopupOutsideTouch, boolean isClose) {
        // Passes WRAP_CONTENT for both sides, which the size step leaves as is.
        return superPopup(context,contentView,genre,closeFromPopupOutsideTouch,isClose, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    /**
     * 设置activity透明度
     * @param context
     * @param isShow
     */
    public static void activityAlpha(Activity context, boolean isShow){
        Window window = context.getWindow();
        WindowManager.LayoutParams atts = window.getAttributes();
        if (isShow){
            atts.alpha = 0.5f;
        }else {
            atts.alpha = 1f;
        }
        // Alpha 0.5 makes the activity window half transparent and 1 restores it; FLAG_DIM_BEHIND
        // is added in both cases.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(atts);
    }
}
