/*
 * Base for screens with a header. Subclasses set title inside onComplete, which l() calls before
 * copying title into the header text. The back button closes the screen, and repeat taps within
 * one second are ignored.
 */
package com.qd.gre.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.callback.ActionListener;

import e.n;

import java.util.concurrent.TimeUnit;

public abstract class BaseActivity extends XActivity implements ActionListener {
    public String title;
    @BindView
    public ImageView iv_back;
    @BindView
    public TextView tv_header_title;

    private void onBackClick(n click) {
        finish();
    }

    @Override
    public void j() {
        RxView.clicks(iv_back).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> onBackClick(click));
    }

    @Override
    public void l(Bundle savedInstanceState) {
        onComplete();
        // The header view is bound as optional, so a layout without it leaves the field null.
        if (tv_header_title != null) {
            tv_header_title.setText(title);
        }
    }

    @Override
    public Object h() {
        return null;
    }
}
