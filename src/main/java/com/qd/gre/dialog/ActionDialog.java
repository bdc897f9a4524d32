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

/**
 * Bottom dialog at 95% of screen width with two actions and a close button.
 */
public class ActionDialog extends Dialog {
    private View rootView;
    private Context context;
    ActionListener listener;
    private TextView primaryButton;
    private TextView secondaryButton;
    private TextView closeButton;

    public ActionDialog(Context context) {
        super(context, 2131951816);
        this.context = context;
        initView();

        Window window = getWindow();
        window.setWindowAnimations(2131951819);
        WindowManager.LayoutParams windowLP = window.getAttributes();
        windowLP.gravity = Gravity.BOTTOM;
        // For example, a display 1080 px wide gives a dialog 1026 px wide.
        windowLP.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.95);
        windowLP.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高使用默认
        window.setAttributes(windowLP);
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(2131558528, null);

        // 控件
        closeButton = rootView.findViewById(2131362466);
        primaryButton = rootView.findViewById(2131362529);
        secondaryButton = rootView.findViewById(2131362541);

        // 控件事件
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // setListener must be called before either action button is tapped, because the
                // listener is used here without a null check.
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
                // Close only dismisses and does not notify the listener.
                dismiss();
            }
        });

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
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
