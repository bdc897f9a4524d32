/*
 * Fills CourseFragment's five view fields from a source view by id and clears them again on
 * unbind. The constructor must run before the fragment uses those fields, and unbind may run only
 * once.
 */
package com.qd.gre.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;
import com.youth.banner.Banner;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  @UiThread
  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    target.banner = a_2.d(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_go_live = a_2.d(source, R.id.ll_go_live, "field 'll_go_live'", LinearLayout.class);
    target.rv_1 = a_2.d(source, R.id.rv_1, "field 'rv_1'", RecyclerView.class);
    target.rv_2 = a_2.d(source, R.id.rv_2, "field 'rv_2'", RecyclerView.class);
    target.ll_btn = a_2.d(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // A second unbind finds target already null and throws, because the reference is cleared
    // before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ll_go_live = null;
    target.rv_1 = null;
    target.rv_2 = null;
    target.ll_btn = null;
  }
}
