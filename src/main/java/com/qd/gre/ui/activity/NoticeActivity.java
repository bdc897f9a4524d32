/*
 * Shows whether the system lets this app post notifications, and sends the user to the app's
 * details page in system settings to change that. The status text is set from
 * NotificationManagerCompat.areNotificationsEnabled when the screen is set up, and set again in
 * onActivityResult because the setting may have changed while the user was away.
 */
package com.qd.gre.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;

import e.n;

import java.util.concurrent.TimeUnit;

public class NoticeActivity extends BaseActivity{

    @BindView
    RelativeLayout rl_notice;
    @BindView
    TextView tv_status;

    /**
     * Opens the app-details settings screen for this package; starting it for a result makes
     * onActivityResult run when the user returns.
     */
    private void openAppSettings(n event) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 0);
    }

    @Override
    public void onComplete() {
        title = "学习提醒";

        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            tv_status.setText("已开启");
        } else {
            tv_status.setText("未开启");
        }
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        // throttleFirst passes the first click and drops any others within the next second, so a
        // double tap opens settings only once.
        RxView.clicks(rl_notice).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            openAppSettings(event);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked, so any return refreshes the text.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            tv_status.setText("已开启");
        } else {
            tv_status.setText("未开启");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }
}
