/*
 * Runs phone-number sign-in in two steps. The user enters a number and ticks the agreement, then a
 * captcha page in a WebView reports its result through console messages. sendSmsCode then requests
 * an SMS code and swaps ll_1 for ll_2, while a countdown blocks resending. login posts the code
 * with the number that sendSmsCode saved; depending on the response code it stores the token,
 * resends the fields to the register endpoint, or asks in a dialog before retrying with
 * isTerminateWriteOff set to 1. Success ends in fetchUserInfo, which stores the user, posts on the
 * bus and closes the screen, and the flags canResend and canLogin gate repeated taps.
 */
package com.qd.gre.ui.activity;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import c.d.b.e_2;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.App;
import com.qd.gre.R;
import com.qd.gre.base.HomePresenter;
import com.qd.gre.dialog.MessageDialog;
import com.qd.gre.manager.CountdownTimer;
import com.qd.gre.manager.CountryCodePicker;
import com.qd.gre.manager.LoadingTransformer;
import com.qd.gre.manager.UserActionTracker;
import com.qd.gre.manager.UserSession;
import com.qd.gre.model.BaseModel;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.TokenBean;
import com.qd.gre.model.UserBean;
import com.qd.gre.network.ApiClient;

import e.n;

import f.d0;
import f.x;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * getPresenter returns null, so every request is built and subscribed directly in this activity
 * through ApiClient.
 */
public class LoginActivity extends BaseActivity {

    @BindView
    ImageView iv_icon;
    @BindView
    TextView tv_btn;
    @BindView
    LinearLayout ll_1;
    @BindView
    LinearLayout ll_2;
    @BindView
    TextView tv_btn_1;
    @BindView
    EditText et_phone;
    @BindView
    TextView tv_area;
    @BindView
    TextView tv_phone;
    @BindView
    TextView tv_time;
    @BindView
    EditText et_code;
    @BindView
    TextView tv_user_agreement;
    @BindView
    TextView tv_user_agreement_1;
    /**
     * Set by sendSmsCode when a code is requested; login and loginWithWriteOff send this value
     * rather than the current et_phone text, so it is null until a code has been requested and
     * later edits to et_phone are not sent.
     */
    String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Object getPresenter() {

        return null;
    }

    @Override
    public void initListeners(){

        RxView.clicks(iv_back)
                .throttleFirst(1L, TimeUnit.SECONDS) // 1秒内只允许点击1次
                .subscribe(event -> {
                    onBackClick(event);
                });

        RxView.clicks(iv_icon)
                .throttleFirst(1L, TimeUnit.SECONDS) // 1秒内只允许点击1次
                .subscribe(event -> {
                    toggleAgreement(event);
                });

        RxView.clicks(tv_btn)
                .throttleFirst(1L, TimeUnit.SECONDS) // 1秒内只允许点击1次
                .subscribe(event -> {
                    onSendCodeClick(event);
                });

        RxView.clicks(tv_btn_1)
                .throttleFirst(2L, TimeUnit.SECONDS) // 2秒内只允许点击1次
                .subscribe(event -> {
                    onLoginClick(event);
                });

        RxView.clicks(tv_area)
                .throttleFirst(1L, TimeUnit.SECONDS) // 1秒内只允许点击1次
                .subscribe(event -> {
                    onAreaClick(event);
                });

        RxView.clicks(tv_user_agreement)
                .throttleFirst(1L, TimeUnit.SECONDS) // 1秒内只允许点击1次
                .subscribe(event -> {
                    openUserAgreement(event);
                });

        RxView.clicks(tv_user_agreement_1)
                .throttleFirst(1L, TimeUnit.SECONDS) // 1秒内只允许点击1次
                .subscribe(event -> {
                    openPrivacyPolicy(event);
                });

        RxView.clicks(tv_time)
                .throttleFirst(1L, TimeUnit.SECONDS) // 1秒内只允许点击1次
                .subscribe(event -> {
                    onResendClick(event);
                });

    }


    @Override
    public void onComplete() {

    }

    /**
     * 切换协议勾选状态
     */
    private void toggleAgreement(n event) {
        // The selected state of iv_icon is the only record of agreement consent, and
        // onSendCodeClick reads it before opening the captcha.
        iv_icon.setSelected(!iv_icon.isSelected());
    }

    /**
     * 请求验证码按钮点击事件
     */
    private void onSendCodeClick(n event) {
        // Only emptiness is checked here; the number's format is not validated in this class.
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            getToastHelper().show("手机号不能为空");
            return;
        }
        if (!iv_icon.isSelected()) {
            com.luck.picture.lib.f1.n.b(context, "请先勾选用户服务协议~");
            return;
        }
        // Both checks passed; the SMS request itself waits for the captcha result delivered to the
        // console handler set up in showCaptcha.
        showCaptcha();

    }

    /**
     * 登录按钮点击事件
     */
    private void onLoginClick(n event) {
        if (TextUtils.isEmpty(et_code.getText().toString())) {
            getToastHelper().show("请输入验证码");
            return;
        }
        // canLogin is false while a login or register request is pending, so taps during that time
        // are dropped without a message.
        if (canLogin) {
            // 0 is sent as isTerminateWriteOff; only the confirm button of the 10013 dialog calls
            // login(1).
            login(0);
        }
    }

    /**
     * 选择地区按钮点击事件
     */
    private void onAreaClick(n event) {
        // tv_area is handed to the picker; its text is later split at '+' by sendSmsCode, login
        // and loginWithWriteOff.
        CountryCodePicker.getInstance().showPickerFor(tv_area);
    }

    /**
     * 打开用户协议点击事件
     */
    private void openUserAgreement(n event) {
        // The page address travels under the "id" key together with a title for WebViewActivity.
        Router.newIntent(context)
                .to(WebViewActivity.class)
                .putString("title", "用户注册协议")
                .putString("id", "https://m.portal.example/special/kpwxapp/grezcxy.html")
                .launch();
    }

    /**
     * 打开隐私保护策略点击事件
     */
    private void openPrivacyPolicy(n event) {
        Router.newIntent(context)
                .to(WebViewActivity.class)
                .putString("title", "用户隐私保护政策")
                .putString("id", "https://m.portal.example/special/kpwxapp/greysbh.html")
                .launch();
    }

    /**
     * Value shown by the next onTick, which decrements it; onFinish resets it to 60 for the next
     * run.
     */
    private int countdown = 60;
    /**
     * False from the countdown's onStart until its onFinish, which makes onResendClick ignore taps
     * during that time.
     */
    private boolean canResend = true;
    /**
     * Cleared when login sends a request and set again in every response path except code 10015,
     * where the response to loginWithWriteOff restores it.
     */
    private boolean canLogin = true;
    /**
     * 重发验证码点击事件
     */
    private void onResendClick(n event) {
        // Once the countdown has finished, this returns to the phone layout, so a new code must
        // pass the agreement check and the captcha again.
        if (canResend) {
            ll_1.setVisibility(View.VISIBLE);
            ll_2.setVisibility(View.GONE);
        }
    }

    private void startCountdown() {
        // A new timer replaces the field each time a code is sent; onDestroy and onFinish cancel
        // whichever timer the field holds at that moment.
        countdownHelper = new CountdownTimer();
        countdownHelper.tickOnUiThread = true;
        countdownHelper.finishOnUiThread = true;
        countdownHelper.start(60L, 1L, new CountdownCallback());
    }

    private CountdownTimer countdownHelper;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps the timer from calling back into tv_time after the activity has
        // been destroyed.
        if (countdownHelper != null) {
            countdownHelper.cancel();
            countdownHelper = null;
        }
    }

    /**
     * showCaptcha loads this page, and isCaptchaPage compares URLs only against its host.
     */
    private static final String CAPTCHA_PAGE_URL = "https://m.portal.example/Special/kpwxapp/GraphicVerification.html?CaptchaAppId=YOUR_CAPTCHA_APP_ID&platform=Android";

    /**
     * Returns true when url uses https and its host equals this constant's host, ignoring case;
     * path and query are not compared, so any https page on that host counts. A null url gives
     * false.
     */
    private static boolean isCaptchaPage(String url) {
        if (url == null) {
            return false;
        }
        Uri expected = Uri.parse(CAPTCHA_PAGE_URL);
        Uri actual = Uri.parse(url);
        return "https".equalsIgnoreCase(actual.getScheme())
                && expected.getHost() != null
                && expected.getHost().equalsIgnoreCase(actual.getHost());
    }

    // 倒计时回调接口实现
    private class CountdownCallback implements CountdownTimer.TimerListener {

        /**
         * The text shows the count before it is decremented, so the first tick reads 60重新发送 and
         * the next reads 59重新发送.
         */
        @Override
        public void onTick() {
            tv_time.setText(countdown-- + "重新发送");
        }

        @Override
        public void onFinish() {
            // Re-enables onResendClick, resets the count for the next run and restores the label
            // and its color.
            canResend = true;
            countdown = 60;
            tv_time.setText("获取验证码");
            tv_time.setTextColor(getResources().getColor(R.color.code_text));
            if (countdownHelper != null) {
                countdownHelper.cancel();
            }
        }

        @Override
        public void onStart() {
            // Resending is blocked from the moment the timer starts.
            canResend = false;
            tv_time.setText("60s重新发送");
        }
    }

    /**
     * 点击返回按钮时返回
     */
    private void onBackClick(n event) {
        finish();
    }

    /**
     * Called from the captcha console handler with the ticket and random string; it saves the
     * phone number for the later login, posts the SMS request and, on success, switches from ll_1
     * to ll_2 and starts the countdown.
     */
    public void sendSmsCode(String ticket,String randStr) {
        phone = et_phone.getText().toString();
        // The area picked in tv_area, read as login reads it: "Name+86" gives "86".
        String area = tv_area.getText().toString();
        String areaCode = area.substring(area.indexOf("+") + 1);
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("areaCode", areaCode);
        map.put("systemPaaS", 30);
        map.put("paaSPort", 4);
        map.put("codeType", 4);
        map.put("captchaType", 1);
        map.put("signName", "星河学苑");
        // Spaces are stripped from both captcha values; ticket must be non-null here, which holds
        // only if the callback: message arrived before callback_randstr:.
        map.put("ticket", ticket.replace(" ",""));
        map.put("randstr", randStr.replace(" ",""));

        e_2 gson = new e_2();
        String jsonBody = gson.r(map);

        // 创建RequestBody
        d0 requestBody = d0.d(
                x.e("application/json;charset=UTF-8"),
                jsonBody
        );
        ApiClient.getApiService()
                .sendSmsCode(requestBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .compose(LoadingTransformer.<BaseModel>bindLoading(context))
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Error type 1 gets the no-network text; every other failure shows its own
                        // message.
                        if (error.getType() == 1) {
                            getToastHelper().show("无网络连接");
                        } else {
                            getToastHelper().show("请求错误" + error.getMessage());

                        }
                    }

                    @Override
                    public void onNext(BaseModel response) {
                        // The server message is shown whether or not succ is set; the layouts
                        // change and the countdown starts only on success.
                        getToastHelper().show(response.msg);
                        if (response.succ) {
                            ll_1.setVisibility(View.GONE);
                            ll_2.setVisibility(View.VISIBLE);
                            // Example: with area code "86" and phone "5550100" this shows
                            // 已发送至+865550100.
                            tv_phone.setText("已发送至+" + areaCode + phone);
                            startCountdown();
                        }
                    }
                });
    }

    /**
     * Runs only after a token has been stored. On code 200 it saves the user, reports the launch,
     * posts a HomePresenter on the bus and closes the screen; failures and other codes are
     * ignored, so the activity stays open with the token already saved.
     */
    public void fetchUserInfo() {
        ApiClient.getApiService()
                .getUser()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<UserBean>>() {

                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(OKBaseResponse<UserBean> response) {
                        if (response.code == 200) {
                            UserSession.getInstance().setUser(response.result);
                            UserActionTracker.getInstance().reportAppLaunch(context);
                            BusProvider.getBus().post(new HomePresenter());
                            finish();
                        }
                    }
                });
    }

    /**
     * Shows and configures the WebView again on every call, then loads the captcha page; from
     * there the page's console output drives the rest of the flow.
     */
    public void showCaptcha() {

        WebView webView = findViewById(R.id.webView);
        webView.setVisibility(View.VISIBLE);

        // 获取WebView设置
        WebSettings settings = webView.getSettings();
        // 开启DOM storage
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        // 启用JavaScript
        settings.setJavaScriptEnabled(true);

        // 启用缩放功能
        settings.setSupportZoom(true); // 启用缩放功能
        settings.setBuiltInZoomControls(true); // 启用内置缩放控制
        settings.setDisplayZoomControls(true); // 显示缩放控件
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);


        // 允许 JS 打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 设置WebViewClient处理页面加载
        webView.setWebViewClient(new WebViewClient() {
            // Returning true keeps every navigation inside this handler: https URLs are loaded
            // into the same view, and URLs with any other scheme are dropped.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在当前WebView中加载URL
                if (url != null && "https".equalsIgnoreCase(Uri.parse(url).getScheme())) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // 设置WebChromeClient，通过控制台消息接收验证结果
        webView.setWebChromeClient(new WebChromeClient() {


            // Holds the ticket from the last callback: message until callback_randstr: arrives;
            // each showCaptcha call creates a new client, so it starts out null.
            String ticket;
            @Override
            public boolean onConsoleMessage(android.webkit.ConsoleMessage consoleMessage) {
                // Messages are passed through untouched unless the view's current URL passes
                // isCaptchaPage.
                if (!isCaptchaPage(webView.getUrl())) {
                    return super.onConsoleMessage(consoleMessage);
                }
                // The prefixes are checked separately, but "callback_randstr:" and
                // "callbackClose:" differ from "callback:" at the ninth character, so a message
                // matches at most one branch.
                if (consoleMessage.message().startsWith("callback:")) {
                    // 记录验证返回的票据
                    ticket = consoleMessage.message().substring(9);
                }
                if (consoleMessage.message().startsWith("callback_randstr:")) {
                    // 收到随机串后发送短信验证码
                    sendSmsCode(ticket,consoleMessage.message().substring(17));
                    // The captcha view is hidden once the SMS request has been issued.
                    webView.setVisibility(View.GONE);
                }
                // Closing the captcha hides it without sending any request.
                if (consoleMessage.message().startsWith("callbackClose:")) {
                    webView.setVisibility(View.GONE);
                }
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

            // 拦截文件选择
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true without ever calling filePathCallback means the page never
                // receives a file.
                return true;
            }
        });
        // Android 5.0及以上以兼容模式处理混合内容
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // WebView加载验证码
        webView.loadUrl(CAPTCHA_PAGE_URL);

    }

    /**
     * Sends the code together with the number saved by sendSmsCode, and writeOff becomes
     * isTerminateWriteOff. canLogin stays false until a response path resets it.
     */
    public void login(int writeOff) {
        canLogin = false;
        Map<String, Object> map = new HashMap<>();
        String area = tv_area.getText().toString();
        String areaCode = area.substring(area.indexOf("+") + 1);
        // The text before '+' is the country name, so "Name+86" gives "Name"; if there is no '+',
        // indexOf returns -1 and this substring throws.
        String countryName = area.substring(0, area.indexOf("+"));
        map.put("paaSPort", 4);
        map.put("areaCode", areaCode);
        map.put("countryName", countryName);
        map.put("mobile", phone);
        map.put("mobileCode", et_code.getText().toString());
        map.put("isTerminateWriteOff", writeOff);
        map.put("channelVal", cn.droidlover.xdroidmvp.c.a_2.c(context).f("channelVal", "kp_wk_gre_app_xsseo1"));

        e_2 gson = new e_2();
        String jsonBody = gson.r(map);

        // 创建RequestBody
        d0 requestBody = d0.d(
                x.e("application/json;charset=UTF-8"),
                jsonBody
        );
        ApiClient.getApiService()
                .loginByMobileCode(requestBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .compose(LoadingTransformer.<OKBaseResponse<TokenBean>>bindLoading(context))
                .subscribe(new ApiSubscriber<OKBaseResponse<TokenBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                        canLogin = true;
                        if (error.getType() == 1) {
                            getToastHelper().show("无网络连接");
                        } else {
                            getToastHelper().show("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKBaseResponse<TokenBean> response) {
                        // Code 200 stores the token and loads the user, 10015 resends the same
                        // fields to the register endpoint, 10013 asks before retrying with
                        // writeOff 1, and any other code just shows the message.
                        switch (response.code) {
                            case 200:
                                canLogin = true;
                                getToastHelper().show(response.message);
                                // 将登录时间存到本地
                                cn.droidlover.xdroidmvp.c.a_2.c(App.getAppContext()).j("loginTime", new Date(System.currentTimeMillis()).toString());
                                // fetchUserInfo is started only after the token has been saved.
                                UserSession.getInstance().setToken(response.result.token);
                                fetchUserInfo();
                                break;
                            case 10015:
                                // canLogin stays false here until the response to
                                // loginWithWriteOff sets it back; the 0 is passed through as
                                // isTerminateWriteOff.
                                loginWithWriteOff(0);
                                break;
                            case 10013:
                                canLogin = true;
                                // The 1000L literal makes the multiplication produce a long.
                                MessageDialog dialog = new MessageDialog(context, "温馨提示", "您已于" +
                                        cn.droidlover.xdroidmvp.f.a_2.d(response.result.writeOffTime * 1000L) + "申请该账号注销，继续登录将注销失败，是否继续登录？");
                                dialog.setListener(new MessageDialog.MessageListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Confirming repeats the login with isTerminateWriteOff
                                        // set to 1; dismissing leaves canLogin true, so the user
                                        // can tap login again.
                                        login(1);
                                    }
                                });
                                dialog.show();
                                break;
                            default:
                                canLogin = true;
                                getToastHelper().show(response.message);
                                break;
                        }
                    }
                });
    }

    /**
     * Builds the same body as login but posts it to registerByMobileCode; login reaches it on code
     * 10015 with writeOff 0.
     */
    public void loginWithWriteOff(int writeOff) {
        Map<String, Object> map = new HashMap<>();
        String area = tv_area.getText().toString();
        String areaCode = area.substring(area.indexOf("+") + 1);
        String countryName = area.substring(0, area.indexOf("+"));
        map.put("paaSPort", 4);
        map.put("areaCode", areaCode);
        map.put("countryName", countryName);
        map.put("mobile", phone);
        map.put("mobileCode", et_code.getText().toString());
        map.put("isTerminateWriteOff", writeOff);
        map.put("channelVal", cn.droidlover.xdroidmvp.c.a_2.c(context).f("channelVal", "kp_wk_gre_app_xsseo1"));


        e_2 gson = new e_2();
        String jsonBody = gson.r(map);

        // 创建RequestBody
        d0 requestBody = d0.d(
                x.e("application/json;charset=UTF-8"),
                jsonBody
        );
        ApiClient.getApiService()
                .registerByMobileCode(requestBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .compose(LoadingTransformer.<OKBaseResponse<TokenBean>>bindLoading(context))
                .subscribe(new ApiSubscriber<OKBaseResponse<TokenBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                        canLogin = true;
                        if (error.getType() == 1) {
                            getToastHelper().show("无网络连接");
                        } else {
                            getToastHelper().show("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKBaseResponse<TokenBean> response) {
                        // canLogin is reset and the message is shown for every code; codes other
                        // than 200 and 10013 trigger nothing more.
                        canLogin = true;
                        getToastHelper().show(response.message);
                        switch (response.code) {
                            case 200:
                                // 将登录时间存到本地
                                cn.droidlover.xdroidmvp.c.a_2.c(App.getAppContext()).j("loginTime", new Date(System.currentTimeMillis()).toString());
                                UserSession.getInstance().setToken(response.result.token);
                                fetchUserInfo();
                                break;
                            case 10013:
                                MessageDialog dialog = new MessageDialog(context, "温馨提示", "您已于" +
                                        cn.droidlover.xdroidmvp.f.a_2.d(response.result.writeOffTime * 1000L) + "申请该账号注销，继续登录将注销失败，是否继续登录？");
                                dialog.setListener(new MessageDialog.MessageListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Confirming goes back through login, not through this
                                        // method, with isTerminateWriteOff set to 1.
                                        login(1);
                                    }
                                });
                                dialog.show();
                                break;
                        }

                    }
                });

    }
}
