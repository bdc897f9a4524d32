/*
 * Shows a centered dialog that closes when its confirm button is tapped. The constructor builds
 * the content through initView first, then sizes the window to 85% of the display width with
 * content height. Taps pass through a one-second throttle before reaching onAutoDismiss.
 */
package com.qd.gre.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;

import java.util.concurrent.TimeUnit;

public class AutoDismissDialog extends Dialog {

    public AutoDismissDialog(Context context) {
        super(context, R.style.BottomDialog);
        initView();
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.BottomDialogAnimStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is truncated to an int. For example, a 1080-pixel-wide display gives 1080 *
        // 0.85 = 918.0, so 918 pixels.
        lp.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_auto_dismiss, null);
        TextView confirmButton = contentView.findViewById(R.id.confirmButton);
        // throttleFirst passes the first tap and drops any others in the following second, so a
        // quick double tap calls dismiss only once.
        RxView.clicks(confirmButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onAutoDismiss);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Must run before setContentView on the next line, because Android rejects window features
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);
    }

    private void onAutoDismiss(e.n ignored) {
        dismiss();
    }

}
