/*
 * Centered dialog at 85% of the display width showing a caller-supplied title and message with
 * confirm and cancel buttons. Both buttons are throttled to one click per second; confirm calls
 * MessageListener, when set, then dismisses, while cancel only dismisses.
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

public class MessageDialog extends Dialog {
    private View rootView;
    private Context context;
    private MessageListener listener;
    private String message;
    private String title;

    public MessageDialog(Context context, String title, String message) {
        super(context, R.style.BottomDialog);
        this.context = context;
        // Title and message are stored before initView because initView copies them into the text
        // views.
        this.title = title;
        this.message = message;
        initView();

        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimStyle);
        WindowManager.LayoutParams windowLP = window.getAttributes();
        windowLP.gravity = Gravity.CENTER;
        // For a 1080-pixel-wide display: (int)(1080 * 0.85) = 918 pixels.
        windowLP.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        windowLP.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高使用默认
        window.setAttributes(windowLP);
    }

    /**
     * The listener is called before dismiss, so it runs while the dialog is still showing.
     */
    private void onConfirm(e.n event) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    private void onCancel(e.n event) {
        dismiss();
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common, null);

        // 控件
        TextView confirmButton = rootView.findViewById(R.id.tv_confirm);
        TextView messageText = rootView.findViewById(R.id.tv_common_msg);
        TextView titleText = rootView.findViewById(R.id.tv_title);
        TextView cancelButton = rootView.findViewById(R.id.tv_cancel);

        // 初始化数据
        messageText.setText(message);
        titleText.setText(title);

        // 控件事件
        RxView.clicks(confirmButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> onConfirm(event));
        RxView.clicks(cancelButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> onCancel(event));

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The title feature must be requested before setContentView adds the inflated view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(rootView);
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public interface MessageListener {
        public void onConfirm();
    }
}
