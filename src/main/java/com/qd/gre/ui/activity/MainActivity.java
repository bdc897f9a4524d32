/*
 * Screen setup runs in order: l fills two parallel arrays, tabs and fragments, adds every fragment
 * in one transaction, shows index 0, refreshes the user and may show the consent dialog. j then
 * ties each tab's clicks to showTab with its own index. showTab is the only place that changes
 * which fragment is visible and which tab is selected, and it relies on both arrays sharing
 * indices. onDestroy sends the exit report only when the activity is really finishing.
 */
package com.qd.gre.ui.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.App;
import com.qd.gre.R;
import com.qd.gre.dialog.PrivacyDialog;
import com.qd.gre.manager.UserActionTracker;
import com.qd.gre.manager.UserSession;
import com.qd.gre.ui.fragment.CourseFragment;
import com.qd.gre.ui.fragment.HomeFragment;
import com.qd.gre.ui.fragment.MineFragment;

import java.util.concurrent.TimeUnit;

/**
 * Launcher: three tabs (home, course, mine) in fl_container, switched by show/hide. On first
 * launch the privacy dialog comes first; it stores the consent itself, agreeing starts usage
 * tracking and refusing finishes this activity. A stored user is refreshed at start.
 */
public class MainActivity extends XActivity {
    @BindView
    TextView tv_tab_1;
    @BindView
    TextView tv_tab_2;
    @BindView
    TextView tv_tab_3;
    /**
     * Index i of tabs belongs to index i of fragments, so the order Home, Course, Mine must match
     * tv_tab_1 to tv_tab_3.
     */
    TextView[] tabs;
    Fragment[] fragments;

    @Override
    public int b() {
        return R.layout.activity_main;
    }

    @Override
    public Object h() {
        return null;
    }

    @Override
    public void l(Bundle savedInstanceState) {
        tabs = new TextView[]{tv_tab_1, tv_tab_2, tv_tab_3};
        fragments = new Fragment[]{new HomeFragment(), new CourseFragment(), new MineFragment()};
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Adding all fragments up front means switching later only toggles visibility, and no
        // fragment is recreated.
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_container, fragment);
        }
        transaction.commit();
        // Added fragments start visible, so without this call all three would overlap in the
        // container.
        showTab(0);
        UserSession.getInstance().refreshUser();
        // isShowIntro is read with default true, so a fresh install with nothing stored shows the
        // dialog.
        if (cn.droidlover.xdroidmvp.c.a_2.c(this).b("isShowIntro", true)) {
            PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.setListener(App::startTracking);
            dialog.show();
        }
    }

    @Override
    public void j() {
        for (int i = 0; i < tabs.length; i++) {
            // i is copied into an effectively final local so each lambda captures its own tab
            // number; throttleFirst drops further clicks within one second of the first.
            int index = i;
            RxView.clicks(tabs[i]).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> showTab(index));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the app reports its exit, after consent like the rest of the tracking.
        if (isFinishing() && !cn.droidlover.xdroidmvp.c.a_2.c(this).b("isShowIntro", true)) {
            UserActionTracker.getInstance().reportAppExit(this);
        }
    }

    /**
     * One transaction shows the chosen fragment and hides the rest, and each tab's selected state
     * follows. For example, index 2 shows MineFragment, hides the other two and selects only
     * tv_tab_3.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            tabs[i].setSelected(i == index);
        }
        transaction.commit();
    }
}
