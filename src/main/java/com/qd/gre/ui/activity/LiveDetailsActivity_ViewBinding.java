/*
 * Fills the activity's view fields from the inflated layout. The superclass constructor binds the
 * base fields first. Then each LiveDetailsActivity field is assigned from a_2.d, which is given
 * the source view, the view id, a description naming the field and the expected view class. The
 * target is kept in target8.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.b.a_2;

import com.qd.gre.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class LiveDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LiveDetailsActivity target8;

    public LiveDetailsActivity_ViewBinding(LiveDetailsActivity target, View source) {
        super(target, source);
        target8 = target;
        target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_time = a_2.d(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_size = a_2.d(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        target.tv_day_1 = a_2.d(source, R.id.tv_day_1, "field 'tv_day_1'", TextView.class);
        target.tv_day_2 = a_2.d(source, R.id.tv_day_2, "field 'tv_day_2'", TextView.class);
        target.tv_m_1 = a_2.d(source, R.id.tv_m_1, "field 'tv_m_1'", TextView.class);
        target.tv_m_2 = a_2.d(source, R.id.tv_m_2, "field 'tv_m_2'", TextView.class);
        target.tv_h_1 = a_2.d(source, R.id.tv_h_1, "field 'tv_h_1'", TextView.class);
        target.tv_h_2 = a_2.d(source, R.id.tv_h_2, "field 'tv_h_2'", TextView.class);
        target.iv_icon = a_2.d(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.web_view = a_2.d(source, R.id.web_view, "field 'web_view'", WebView.class);
        target.ll_teacher = a_2.d(source, R.id.ll_teacher, "field 'll_teacher'", LinearLayout.class);
        target.rl_no_video = a_2.d(source, R.id.rl_no_video, "field 'rl_no_video'", RelativeLayout.class);
        target.rl_video = a_2.d(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
        target.rv_teacher = a_2.d(source, R.id.rv_teacher, "field 'rv_teacher'", RecyclerView.class);
        target.recycler_view = a_2.d(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.videoPlayer = a_2.d(source, R.id.videoPlayer, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    }
}
