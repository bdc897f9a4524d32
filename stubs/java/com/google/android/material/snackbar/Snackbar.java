// Stand-in for Material's Snackbar: a bar laid over the anchor's content view until dismissed.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    private final View anchor;
    private final SnackbarLayout view;

    private Snackbar(View anchor, CharSequence text) {
        this.anchor = anchor;
        view = new SnackbarLayout(anchor.getContext());
        TextView message = new TextView(anchor.getContext());
        message.setText(text);
        view.addView(message);
    }

    /** Only LENGTH_INDEFINITE is used, so the bar stays until dismissed. */
    public static Snackbar make(View anchor, CharSequence text, int duration) {
        return new Snackbar(anchor, text);
    }

    public View getView() {
        return view;
    }

    /** Adds the bar to the content view (android.R.id.content) of the anchor's window. */
    public void show() {
        ((ViewGroup) anchor.getRootView().findViewById(android.R.id.content)).addView(view);
    }

    public void dismiss() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static class SnackbarLayout extends FrameLayout {
        SnackbarLayout(Context context) {
            super(context);
        }
    }
}
