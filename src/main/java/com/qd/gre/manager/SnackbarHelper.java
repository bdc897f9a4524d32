/*
 * Shows a custom title-and-content banner built on a Material Snackbar that stays until it is
 * dismissed. showCustomSnackbar removes the Snackbar's background, elevation and padding, pins its
 * layout to the top with an 80px margin, and adds an inflated snackbar_custom view. The most
 * recent Snackbar is kept so that dismiss can close it.
 */
package com.qd.gre.manager;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.qd.gre.R;

public class SnackbarHelper {

    /**
     * Refers only to the most recently shown Snackbar, which is the one dismiss acts on.
     */
    private Snackbar snackbar;

    private static SnackbarHelper instance;

    public static synchronized SnackbarHelper getInstance() {
        if (instance == null) {
            instance = new SnackbarHelper();
        }
        return instance;
    }

    public void dismiss() {
        if (snackbar != null) {
            snackbar.dismiss();
        }

    }

    public void showCustomSnackbar(Activity activity, View view,String title, String content) {
        // Any exception during setup, such as a failed cast or a view id that is not found, is
        // caught and ignored, and no banner is shown.
        try {
            // 创建自定义Snackbar
            snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE);

            // 获取Snackbar的布局
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                snackbar.getView().setElevation(0);//去掉阴影
            }
            snackbar.getView().setBackgroundColor(Color.TRANSPARENT); // 设置背景为透明

            // 获取 Snackbar 布局,去掉默认的外边距
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
            snackbarLayout.setPadding(0, 0, 0, 0);

            // 添加自定义视图
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // Pins the banner to the top instead of the Snackbar's usual position; topMargin is in
            // pixels.
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL; // 顶部水平居中
            params.topMargin = 80;
            snackbarLayout.setLayoutParams(params);
            View customView = LayoutInflater.from(activity).inflate(R.layout.snackbar_custom, null);
            TextView tv_title = customView.findViewById(R.id.snack_title);
            TextView tv_content = customView.findViewById(R.id.snack_content);
            tv_title.setText(title);
            tv_content.setText(content);

            snackbarLayout.addView(customView);

            // 显示Snackbar
            snackbar.show();
        } catch (Exception e) {
        }
    }
}
