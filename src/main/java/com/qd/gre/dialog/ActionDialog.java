/*
 * Bottom-anchored dialog offering two actions plus a close control, reporting the chosen action
 * through ActionListener. The constructor builds the view in initView first, then sizes the window
 * to 95% of the display width and pins it to the bottom; each action button dismisses the dialog
 * before calling the listener.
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

import com.qd.gre.R;

public class ActionDialog extends Dialog {
    private View rootView;
    private Context context;
    ActionListener listener;
    private TextView primaryButton;
    private TextView secondaryButton;
    private TextView closeButton;

    public ActionDialog(Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
        initView();

        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimStyle);
        WindowManager.LayoutParams windowLP = window.getAttributes();
        windowLP.gravity = Gravity.BOTTOM;
        // Width is 95% of the display; for a 1080-pixel-wide screen, 1080 * 0.95 = 1026 after the
        // int cast truncates.
        windowLP.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.95);
        windowLP.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高使用默认
        window.setAttributes(windowLP);
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_get_pic_style, null);

        // 控件
        closeButton = rootView.findViewById(R.id.tv_cancel);
        primaryButton = rootView.findViewById(R.id.tv_select_pic);
        secondaryButton = rootView.findViewById(R.id.tv_take_photo);

        // 控件事件
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setListener must be called
                // before either action button can be tapped.
                dismiss();
                listener.onSecondaryClick();
            }
        });

        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onPrimaryClick();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The no-title feature has to be requested before setContentView on the next line adds
        // content, or the window rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(rootView);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
    }

    public interface ActionListener {
        public void onPrimaryClick();

        public void onSecondaryClick();
    }
}
