/*
 * Shows a page or document whose address comes from the "id" intent extra, in a WebView with
 * JavaScript and DOM storage enabled. Addresses ending in .ppt, .pptx, .xls, .xlsx, .doc or .docx
 * are wrapped in an online viewer address. Links that mention a PDF, or match one fixed preview
 * prefix, go to the bundled pdf.html asset, and a case-insensitive samiorderurl: prefix is
 * stripped before loading. Console messages from the page act as signals to open sign-up or to
 * close. A file chooser request becomes a camera permission check and a video capture, and
 * onActivityResult returns the result through filePathCallback.
 */
package com.qd.gre.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.manager.NavigationManager;
import com.qd.gre.manager.SnackbarHelper;
import com.qd.gre.manager.UserSession;

import e.n;

import java.util.concurrent.TimeUnit;

public class WebView2Activity extends BaseActivity {

    @BindView(R.id.tv_btn_1)
    TextView tv_btn_1;
    @BindView(R.id.tv_btn_2)
    TextView tv_btn_2;

    @BindView(R.id.webView)
    WebView webView;

    private String url;
    /**
     * Kept separate from the inherited title so that onReceivedTitle can tell whether the intent
     * supplied one.
     */
    String title2;

    /**
     * Set only when a video capture starts; onActivityResult reads it to return the recorded
     * video, or null, to the page.
     */
    ValueCallback<Uri[]> filePathCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view2;
    }

    @Override
    public void initData(){
        url = getIntent().getStringExtra("id");
        // Both fields take the "title" extra; when it is absent or empty, the page's own title
        // fills the header later.
        title = title2 = getIntent().getStringExtra("title");

        Log.e("url", url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String request) {
                Log.e("aaa", "" + request);
                // PDF links are shown through the bundled pdf.html viewer
                if (request.contains(".pdf")) {
                    // The whole link goes after "?", so the asset page receives it as its query
                    // string.
                    webView.loadUrl("file:///android_asset/pdf.html?" + request);
                } else if (request.contains("https://docs.example/zero-admin/obsFile/preview")) {
                    webView.loadUrl("file:///android_asset/pdf.html?" + request);
                } else if (request.toLowerCase().contains("samiorderurl:")) {
                    view.loadUrl(request.replaceAll("(?i)samiorderurl:", ""));
                } else {
                    view.loadUrl(request);
                }
                return true;
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView wv, String title) {
                super.onReceivedTitle(wv, title);

                if (TextUtils.isEmpty(title2)){
                    tv_header_title.setText(title);
                }

            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage msg) {
                // The two checks are independent, and the message still reaches the default
                // handler through super.
                if(msg.message().equalsIgnoreCase("GRE325")){
                    Router.newIntent(context)
                            .to(SignUpActivity.class)
                            .launch();
                }
                if(msg.message().equalsIgnoreCase("minApp navigateBack")){
                    finish();
                }

                return super.onConsoleMessage(msg);
            }

            // For Android >= 5.0
            @Override
            public boolean onShowFileChooser(WebView webview, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true takes ownership of callback, so it must later receive a value:
                // here on denial, or in onActivityResult after the recording.
                getRxPermissions().request(Manifest.permission.CAMERA).subscribe(granted -> launchVideoCapture(callback, granted));
                return true;
            }

            private void launchVideoCapture(ValueCallback<Uri[]> callback, Boolean granted) {
                SnackbarHelper.getInstance().dismiss();
                if (granted) {
                    filePathCallback = callback;
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 10 * 1024 * 1024); // 设置最大录制尺寸，单位为字节
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10); // 设置最大录制时长，单位为秒
                    // Request code 16 must match the check in onActivityResult; the limits work
                    // out to 10 × 1024 × 1024 = 10,485,760 bytes and 10 seconds.
                    startActivityForResult(intent, 16);
                } else {
                    // Answering null on denial releases the pending chooser request.
                    callback.onReceiveValue(null);
                    getvDelegate().b("请开启权限！");
                }
            }

        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Android 5.0 and later, an HTTPS page may not load any HTTP content.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        if(url.endsWith(".ppt")
                || url.endsWith(".pptx")
                || url.endsWith(".xls")
                || url.endsWith(".xlsx")
                || url.endsWith(".doc")
                || url.endsWith(".docx")){
            Log.e("aaa", "https://view.officeapps.live.com/op/view.aspx?src=" + url);
            webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=" + url);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void bindEvents(){
        // Back steps through the WebView's history first and closes the activity only when there
        // is no history left.
        RxView.clicks(iv_back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click->onBackClick(click));

        // Both buttons lead to the same sign-up page, and each accepts one click per second.
        RxView.clicks(tv_btn_1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click->onBtn1Click(click));

        RxView.clicks(tv_btn_2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click->onBtn2Click(click));
    }

    private void onBtn1Click(n click) {
        if (UserSession.getInstance().requireLogin(context)){
            NavigationManager.getInstance().openPage(context, SignUp1Activity.class);
        }
    }
    private void onBtn2Click(n click) {
        if (UserSession.getInstance().requireLogin(context)){
            NavigationManager.getInstance().openPage(context, SignUp1Activity.class);
        }
    }

    private void onBackClick(n click){
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("uploadFile", "uploadFile");
        // Only request code 16 is handled here: success passes a one-element array holding the
        // captured video URI, and any other result code passes null, so the page's chooser request
        // is answered either way.
        if (resultCode == RESULT_OK && requestCode == 16) {
            Uri videoUri = data.getData();
            filePathCallback.onReceiveValue(new Uri[]{videoUri});
        } else if (requestCode == 16) {
            filePathCallback.onReceiveValue(null);
        }
    }
}
