/*
 * Shows and hides a single app-wide loading dialog held in a static field. showLoading inflates
 * the layout, starts a linear spinning animation on the image and sets the message. It dismisses
 * any dialog still showing before replacing the field, then shows the new one. dismissLoading acts
 * only while the stored dialog is showing.
 */
package com.norvarex.essousuojp.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easou.search.R;

public class LoadingDialogHelper {

    private static Dialog dialog;

    /**
     * A stored dialog that is no longer showing is neither dismissed nor cleared here. It stays
     * referenced until the next createLoadingDialog replaces it.
     */
    public static void dismissLoading() {
        if (isLoadingShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static void showLoading(Context context, String message) {
        createLoadingDialog(context, message).show();
    }

    private static Dialog createLoadingDialog(Context context, String message) {

        LayoutInflater inflater = LayoutInflater.from(context);
        //加载布局
        View v = inflater.inflate(R.layout.search_loading_dialog, null);
        // The dialog's content is the inner dialog_view layout rather than the inflated root, so
        // the spinner and text must sit inside it.
        LinearLayout layout = v.findViewById(R.id.dialog_view);
        ImageView proImg = v.findViewById(R.id.pro_img);
        TextView proMsg = v.findViewById(R.id.pro_msg);

        Animation proIndeterminateDrawable = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        // A linear interpolator keeps the spin at a constant speed instead of easing at each
        // repeat.
        LinearInterpolator interpolator = new LinearInterpolator();  //匀速
        //设置动画
        proIndeterminateDrawable.setInterpolator(interpolator);
        //设置动画
        proImg.startAnimation(proIndeterminateDrawable);
        //设置文本
        proMsg.setText(message);

        //创建自定义样式dialog
        dismissLoading();
        // The static field keeps this dialog, and the context it was built with, until
        // dismissLoading clears it.
        dialog = new Dialog(context, R.style.loading_dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);//设置居中
        }
        // Touches outside the dialog do not close it. Only code, through dismissLoading, hides it.
        dialog.setCanceledOnTouchOutside(false); //点击外部不消失
        dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));//设置布局

        return dialog;
    }

    private static boolean isLoadingShowing() {
        if (dialog != null && dialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

}
