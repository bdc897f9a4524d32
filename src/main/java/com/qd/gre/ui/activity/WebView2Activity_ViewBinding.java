/*
 * Fills webView, tv_btn_1 and tv_btn_2 on the activity once the base class constructor has run,
 * each from an a_2.d call given the source view, the view id, a field description and the expected
 * class.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.b.a_2;

import com.qd.gre.R;

public class WebView2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private WebView2Activity target;

  public WebView2Activity_ViewBinding(WebView2Activity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = a_2.d(source, R.id.webView, "field 'webView'", WebView.class);
    target.tv_btn_1 = a_2.d(source, R.id.tv_btn_1, "field 'tv_btn_1'", TextView.class);
    target.tv_btn_2 = a_2.d(source, R.id.tv_btn_2, "field 'tv_btn_2'", TextView.class);
  }
}
