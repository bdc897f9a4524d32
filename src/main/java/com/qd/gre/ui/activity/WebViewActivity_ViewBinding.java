/*
 * Sets the activity's webView field from a_2.d, given the source view, the view id, a field
 * description and the WebView class, after the base class constructor runs.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.b.a_2;

import com.qd.gre.R;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = a_2.d(source, R.id.webView, "field 'webView'", WebView.class);
  }
}
