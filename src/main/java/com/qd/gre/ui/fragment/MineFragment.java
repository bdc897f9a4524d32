/*
 * j connects throttled clicks on eight entries to openPage, each with a screen class. openPage
 * lets UserSession.requireLogin decide and calls NavigationManager only when it returns true.
 * onResume reads the session user on every resume, so the name line follows logins and logouts
 * made on other screens. l is empty and h returns null.
 */
package com.qd.gre.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.manager.NavigationManager;
import com.qd.gre.manager.UserSession;
import com.qd.gre.model.UserBean;
import com.qd.gre.ui.activity.ActiveActivity;
import com.qd.gre.ui.activity.BrushingSettingActivity;
import com.qd.gre.ui.activity.MessageListActivity;
import com.qd.gre.ui.activity.SettingActivity;
import com.qd.gre.ui.activity.SubLiveActivity;
import com.qd.gre.ui.activity.UserInfoActivity;
import com.qd.gre.ui.activity.WatchLiveActivity;

import java.util.concurrent.TimeUnit;

/**
 * Mine tab: the user's nickname (a login prompt while logged out) and entries to the personal
 * screens, each behind requireLogin.
 */
public class MineFragment extends XFragment {
    /**
     * Every field here is filled by MineFragment_ViewBinding from the view id of the same name.
     */
    @BindView
    TextView tv_name;
    @BindView
    TextView tv_user_info;
    @BindView
    TextView tv_message;
    @BindView
    TextView tv_active;
    @BindView
    TextView tv_sub_live;
    @BindView
    TextView tv_watch_live;
    @BindView
    TextView tv_brushing_setting;
    @BindView
    TextView tv_setting;

    @Override
    public Object h() {
        return null;
    }

    @Override
    public int b() {
        return R.layout.fragment_mine;
    }

    @Override
    public void j() {
        // tv_name and tv_user_info both open UserInfoActivity; throttleFirst keeps only the first
        // click in each second, so a double tap opens one screen.
        RxView.clicks(tv_name).throttleFirst(1L, TimeUnit.SECONDS).subscribe(n1 -> openPage(UserInfoActivity.class));
        RxView.clicks(tv_user_info).throttleFirst(1L, TimeUnit.SECONDS).subscribe(n1 -> openPage(UserInfoActivity.class));
        RxView.clicks(tv_message).throttleFirst(1L, TimeUnit.SECONDS).subscribe(n1 -> openPage(MessageListActivity.class));
        RxView.clicks(tv_active).throttleFirst(1L, TimeUnit.SECONDS).subscribe(n1 -> openPage(ActiveActivity.class));
        RxView.clicks(tv_sub_live).throttleFirst(1L, TimeUnit.SECONDS).subscribe(n1 -> openPage(SubLiveActivity.class));
        RxView.clicks(tv_watch_live).throttleFirst(1L, TimeUnit.SECONDS).subscribe(n1 -> openPage(WatchLiveActivity.class));
        RxView.clicks(tv_brushing_setting).throttleFirst(1L, TimeUnit.SECONDS).subscribe(n1 -> openPage(BrushingSettingActivity.class));
        RxView.clicks(tv_setting).throttleFirst(1L, TimeUnit.SECONDS).subscribe(n1 -> openPage(SettingActivity.class));
    }

    /**
     * c0 goes to both calls; the page opens only when requireLogin returns true, and a false
     * result ends the tap here.
     */
    private void openPage(Class<?> page) {
        if (UserSession.getInstance().requireLogin(c0)) {
            NavigationManager.getInstance().openPage(c0, page);
        }
    }

    /**
     * Nothing is set up here; the name text is set in onResume.
     */
    @Override
    public void l(Bundle bundle) {
    }

    // Runs again whenever the host comes back, e.g. from login, profile editing or logout.
    @Override
    public void onResume() {
        super.onResume();
        UserBean user = UserSession.getInstance().getUser();
        // A null user shows the 登录/注册 prompt; otherwise nickName is shown, and a null nickName
        // leaves the TextView empty.
        tv_name.setText(user == null ? "登录/注册" : user.nickName);
    }
}
