/*
 * Binds the About screen's five views from the inflated layout into AboutUsActivity's fields by
 * resource id. Each lookup is required, so ButterKnife throws an IllegalStateException if the
 * layout lacks one of these ids or if a view has a different type.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.gre.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;
        target.iv_back = Utils.findRequiredViewAsType(source,R.id.iv_back, "field 'iv_back'",ImageView.class);
        target.rl_privacy_agreement = Utils.findRequiredViewAsType(source,R.id.rl_privacy_agreement, "field 'rl_privacy_agreement'",RelativeLayout.class);
            target.rl_user_policy = Utils.findRequiredViewAsType(source,R.id.rl_user_policy, "field 'rl_user_policy'",RelativeLayout.class);
        target.rl_version = Utils.findRequiredViewAsType(source,R.id.rl_version, "field 'rl_version'",RelativeLayout.class);
        target.tv_version = Utils.findRequiredViewAsType(source,R.id.tv_version, "field 'tv_version'",TextView.class);
    }
}
