/*
 * Binds MineFragment's eight TextViews by id and clears them on unbind, so the fragment does not
 * keep its views after release; both methods must cover the same fields.
 */
package com.qd.gre.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.gre.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not a TextView, naming the
    // field in the message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_user_info = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_active = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tv_active'", TextView.class);
    target.tv_sub_live = Utils.findRequiredViewAsType(source, R.id.tv_sub_live, "field 'tv_sub_live'", TextView.class);
    target.tv_watch_live = Utils.findRequiredViewAsType(source, R.id.tv_watch_live, "field 'tv_watch_live'", TextView.class);
    target.tv_brushing_setting = Utils.findRequiredViewAsType(source, R.id.tv_brushing_setting, "field 'tv_brushing_setting'", TextView.class);
    target.tv_setting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tv_setting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A null target means unbind already ran; the throw stops a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field bound above; a view touched after this gives a NullPointerException.
    target.tv_name = null;
    target.tv_user_info = null;
    target.tv_message = null;
    target.tv_active = null;
    target.tv_sub_live = null;
    target.tv_watch_live = null;
    target.tv_brushing_setting = null;
    target.tv_setting = null;
  }
}
