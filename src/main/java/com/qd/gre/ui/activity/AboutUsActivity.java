/*
 * Shows the About screen: the installed version name, two rows that open web pages in
 * WebViewActivity, and a row that asks the server for the latest version. j() wires each tappable
 * view to its handler through a click stream that drops repeat taps within one second. A version
 * response with code 200 hands the returned VersionBean to UpdateChecker, and any other code shows
 * a toast saying the app is up to date.
 */
package com.qd.gre.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.manager.UpdateChecker;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.VersionBean;
import com.qd.gre.network.ApiClient;

import e.n;

import java.util.concurrent.TimeUnit;

/**
 * Extends XActivity directly rather than BaseActivity, so it binds and wires its own back button.
 */
public class AboutUsActivity extends XActivity {
    @BindView
    ImageView iv_back;
    @BindView
    RelativeLayout rl_privacy_agreement;
    @BindView
    RelativeLayout rl_user_policy;
    @BindView
    RelativeLayout rl_version;
    @BindView
    TextView tv_version;

    private void onVersionClick(n click) {
        checkVersion();
    }

    private void checkVersion() {
        // The request passes through the shared API transformer and scheduler, and through m(),
        // before it reaches the subscriber below.
        ApiClient.getApiService().getVersion(2).compose(XApi.getApiTransformer()).compose(XApi.getScheduler()).compose(m()).
                subscribe(new ApiSubscriber<OKBaseResponse<VersionBean>>() {
                    @Override
                    public void onNext(OKBaseResponse<VersionBean> response) {
                        // Any code other than 200 is read as "already the latest version", not as
                        // a failure. This check is asked for from Settings, so an up-to-date
                        // version is told to the user.
                        if (response.code == 200) {
                            UpdateChecker.getInstance().checkUpdate(AboutUsActivity.this.d, response.result, true);
                        }else {
                            Toast.makeText(AboutUsActivity.this.d, "已经是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });

    }

    private void onBackClick(n click) {
        finish();
    }

    private void onUserPolicyClick(n click) {
        // Both policy rows open WebViewActivity, which receives the page title under "title" and
        // the page address under "id".
        Router.newIntent(d).to(WebViewActivity.class).putString("title", "用户注册协议").putString("id", "https://m.studyhost.example/special/kpwxapp/grezcxy.html").launch();
    }

    private void onPrivacyClick(n click) {
        Router.newIntent(d).to(WebViewActivity.class).putString("title", "用户隐私保护政策").putString("id", "https://m.studyhost.example/special/kpwxapp/greysbh.html").launch();
    }


    @Override
    public int b() {
        return R.layout.activity_about_us;
    }

    @Override
    public Object h() {
        return null;
    }

    @Override
    public void j() {
        // throttleFirst passes the first tap and ignores further taps for one second, so a double
        // tap opens one page or runs one version check.
        RxView.clicks(iv_back).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> onBackClick(click));
        RxView.clicks(rl_user_policy).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> onUserPolicyClick(click));
        RxView.clicks(rl_privacy_agreement).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> onPrivacyClick(click));
        RxView.clicks(rl_version).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> onVersionClick(click));
    }

    @Override
    public void l(Bundle savedInstanceState) {
        // For version name 1.2.0 the label reads "For Android V1.2.0".
        tv_version.setText("For Android V"+UpdateChecker.getVersionName(d));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
