/*
 * Builds a loading popup in code: a horizontal row holding an animated image and a message, shown
 * in a plain Dialog. One Dialog reference is held at a time. creatDialog dismisses any showing
 * dialog before building a new one, and dismiss closes the current one and clears the reference.
 * Both methods synchronize on the instance, so a show and a dismiss cannot interleave.
 */
package com.telnotix.amdphone.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.utils.LogUtils;

public class LoadingDialog {

    private Dialog dialog = null;

    /**
     * hasBg selects the background, the image drawables and the dialog style. The two flags
     * control Back-key and outside-touch cancelling.
     */
    public void show(Context context, String msg, boolean hasBg, boolean isCancelable, boolean isCanceledOnTouchOutside) {
        creatDialog(context, msg, hasBg, isCancelable, isCanceledOnTouchOutside);
    }

    public synchronized void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                LogUtils.defaultLog(e);
            } finally {
                dialog = null;
            }
        }
    }

    private synchronized void creatDialog(Context context, String msg, boolean hasBg, boolean isCancelable, boolean isCanceledOnTouchOutside) {
        // A dialog that exists but is no longer showing is not dismissed; its reference is simply
        // overwritten below.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        // Only null selects the loading string resource; an empty string is shown as is.
        if (msg == null) {
            msg = context.getResources().getString(R.string.loading_str);
        }
        LinearLayout.LayoutParams layoutParams_WW = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParams_Pic = new LinearLayout.LayoutParams(
                context.getResources().getDimensionPixelSize(
                        R.dimen.dp30),
                context.getResources().getDimensionPixelSize(
                        R.dimen.dp30));

        LinearLayout llyLoadingMain = new LinearLayout(context);
        llyLoadingMain.setOrientation(LinearLayout.HORIZONTAL);
        llyLoadingMain.setGravity(Gravity.CENTER);

        // Margins are raw pixels, while the image size comes from the dp30 dimension resource.
        layoutParams_WW.setMargins(10, 0, 35, 0);
        layoutParams_Pic.setMargins(35, 15, 0, 15);

        ImageView image = new ImageView(context);
        if (hasBg) {
            llyLoadingMain.setBackgroundResource(R.drawable.bg_loading);
            image.setBackgroundResource(R.drawable.icon_loading_circle);
            image.setImageResource(R.drawable.icon_loading);
            dialog = new Dialog(context, R.style.loading_bg_dialog);
        } else {
            image.setImageResource(R.drawable.icon_no_bg_loading);
            dialog = new Dialog(context, R.style.loading_dialog);
        }
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        TextView tipTextView = new TextView(context);
        tipTextView.setText(msg);
        tipTextView.setTextColor(0xff202020);


        Animation animation = AnimationUtils.loadAnimation(context,
                R.anim.loading_animation);
        image.startAnimation(animation);
        llyLoadingMain.addView(image,
                layoutParams_Pic);
        llyLoadingMain.addView(tipTextView, layoutParams_WW);

        LinearLayout.LayoutParams layoutParams_FF = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Failures from setting the content or showing the dialog, such as a missing window token,
        // are logged, and the dialog reference stays set.
        try {
            dialog.setContentView(llyLoadingMain, layoutParams_FF);
            dialog.show();
        } catch (Exception e) {
            LogUtils.defaultLog(e);
        }
    }
}
