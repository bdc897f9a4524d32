/*
 * Centered confirm dialog sized to 85% of the display width, with one view that confirms and two
 * that only dismiss. Clicks are throttled to one per second through RxView; confirming calls
 * ConfirmListener, when set, before dismissing.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;

import java.util.concurrent.TimeUnit;

public class ConfirmDialog extends Dialog {
    private View rootView;
    private Context context;
    private ConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
        initView();

        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimStyle);
        WindowManager.LayoutParams windowLP = window.getAttributes();
        windowLP.gravity = Gravity.CENTER;
        // For a 1000-pixel-wide display the dialog is (int)(1000 * 0.85) = 850 pixels wide.
        windowLP.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        windowLP.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高使用默认
        window.setAttributes(windowLP);
    }

    /**
     * The listener runs before dismiss, so it is called while the dialog is still showing.
     */
    private void onConfirm(e.n event) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    /**
     * onCancel and onClose both only dismiss; neither tells the listener.
     */
    private void onCancel(e.n event) {
        dismiss();
    }

    private void onClose(e.n event) {
        dismiss();
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_brush_words_unit, null);

        // 控件
        ImageView closeButton = rootView.findViewById(R.id.iv_icon);
        TextView reselectButton = rootView.findViewById(R.id.tv_confirm);
        TextView continueButton = rootView.findViewById(R.id.tv_cancel);

        // 控件事件
        RxView.clicks(continueButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> onConfirm(event));
        RxView.clicks(reselectButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> onCancel(event));
        RxView.clicks(closeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> onClose(event));

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(rootView);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        public void onConfirm();
    }
}
