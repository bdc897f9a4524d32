/*
 * Dialog that shows a given layout resource on a transparent, title-less window with the given
 * theme, and stays open when touched outside.
 */
package com.qd.gre.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class LayoutDialog extends Dialog {
    private int layoutRes;

    public LayoutDialog(Context context, int themeResId, int layoutRes) {
        super(context, themeResId);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes);
        this.layoutRes = layoutRes;
        this.setCanceledOnTouchOutside(false);
    }


}
