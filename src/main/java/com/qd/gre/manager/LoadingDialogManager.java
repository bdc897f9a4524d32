/*
 * Shows one full-screen loading dialog at a time, with an optional message. showLoading closes any
 * previous dialog first, then builds a new one that cannot be cancelled and does not dim what is
 * behind it. dismissLoading closes the dialog and forgets it. updateLoadingMessage changes the
 * text only while the current dialog is showing.
 */
package com.qd.gre.manager;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qd.gre.R;

public class LoadingDialogManager {

    static LoadingDialogManager instance;

    /**
     * 单例 ,获取实例
     *
     * @return instance
     */
    public static LoadingDialogManager getInstance() {

        if (instance == null) {
            synchronized (LoadingDialogManager.class) {
                instance = new LoadingDialogManager();
            }
        }

        return instance;
    }

    private Dialog dialog;

    public void dismissLoading() {
        if (dialog != null) {
            try {
                // Any exception from dismiss is dropped. The reference is cleared either way, so
                // the next showLoading starts fresh.
                dialog.dismiss();
            } catch (Exception ignored) {
            }
            dialog = null;
        }
    }

    public void showLoading(Context context, String message) {

        dismissLoading();

        LayoutInflater inflater = LayoutInflater.from(context);

        // 得到加载view
        View v = inflater.inflate(R.layout.dialog_loading_layout, null, false);

        dialog = new Dialog(context, R.style.TransparentDialog);

        messageView = v.findViewById(R.id.messageText);

        // A null or empty message keeps the layout's own text.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        // set cancel false ,外部不能取消
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCancelable(false);

        dialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        dialog.show();
    }

    /**
     * Points at the text view of the latest dialog. It is not cleared on dismiss, but
     * updateLoadingMessage only uses it while dialog is showing.
     */
    private TextView messageView;

    public void updateLoadingMessage(String message) {
        if (dialog != null && dialog.isShowing()) {
            messageView.setText(message);
        }
    }
}
