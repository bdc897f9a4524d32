/*
 * Shows the settings screen. Its rows open the notice page, account management and the about-us
 * page, and the switch opens the system details page for this app. iv_select shows whether
 * notifications are enabled for the app; it is set when the screen is built and again on every
 * resume.
 */
package com.qd.gre.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.manager.NavigationManager;

import e.n;

import java.util.concurrent.TimeUnit;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.rl_study)
    RelativeLayout rl_study;

    @BindView(R.id.rl_phone)
    RelativeLayout rl_phone;

    @BindView(R.id.rl_about_us)
    RelativeLayout rl_about_us;

    @BindView(R.id.iv_select)
    ImageView iv_select;

    @Override
    public int b() {
        return R.layout.activity_setting;
    }

    @Override
    public void c() {
        title = "设置";
        if (NotificationManagerCompat.from(d).areNotificationsEnabled()) {
            iv_select.setSelected(true);
        } else {
            iv_select.setSelected(false);
        }
    }

    @Override
    public void j() {
        super.j();
        // rl_study opens NoticeActivity. rl_phone opens account management.
        RxView.clicks(rl_study).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openNotice);
        RxView.clicks(rl_phone).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openAccountManagement);
        RxView.clicks(rl_about_us).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openAboutUs);
        RxView.clicks(iv_select).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openAppSettings);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume so that a change made in system settings shows on return; tapping
        // iv_select never flips it directly.
        if (NotificationManagerCompat.from(d).areNotificationsEnabled()) {
            iv_select.setSelected(true);
        } else {
            iv_select.setSelected(false);
        }
    }

    private void openNotice(n aVoid) {
        NavigationManager.getInstance().openPage(d, NoticeActivity.class);
    }

    private void openAccountManagement(n aVoid) {
        NavigationManager.getInstance().openPage(d, LoginOutActivity.class);
        // The settings page finishes after opening account management, so going back from there
        // skips this screen.
        finish();
    }

    private void openAboutUs(n aVoid) {
        NavigationManager.getInstance().openPage(d, AboutUsActivity.class);
    }

    private void openAppSettings(n aVoid) {
        Intent localIntent = new Intent();
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI with this app's package name makes the system open this app's details
        // page.
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(localIntent, 0);
    }
}
