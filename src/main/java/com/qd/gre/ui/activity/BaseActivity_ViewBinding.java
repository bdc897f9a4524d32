/*
 * Binds the shared header views. The title uses an optional lookup that leaves the field null when
 * the layout lacks it, and the back button uses a required lookup that makes ButterKnife throw
 * when it is absent.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.gre.R;

public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;
        target.tv_header_title = Utils.findOptionalViewAsType(source, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }
}
