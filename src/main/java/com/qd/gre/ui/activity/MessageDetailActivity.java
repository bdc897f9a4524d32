/*
 * onComplete requests one message by the id extra, which is 0 when the extra is absent. On a code
 * 200 reply it fills the title, a formatted time and the WebView; other codes and failures leave
 * the page blank.
 */
package com.qd.gre.ui.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.qd.gre.R;
import com.qd.gre.html.AppUtils;
import com.qd.gre.model.MessageBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.network.ApiClient;

/**
 * Shows one message, loaded by the int "id" extra: title, time and the HTML content.
 */
public class MessageDetailActivity extends BaseActivity {
    @BindView
    TextView tv_title;
    @BindView
    TextView tv_time;
    @BindView
    WebView web_view;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    public void onComplete() {
        title = "消息详情";
        ApiClient.getApiService().getMessageDetail(getIntent().getIntExtra("id", 0))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<MessageBean>>() {
                    @Override
                    public void onNext(OKBaseResponse<MessageBean> response) {
                        // On code 200, result is used without a null check.
                        if (response.code == 200) {
                            tv_title.setText(response.result.title);
                            // createTime times 1000L is computed as a long, so it cannot overflow
                            // int; for example, 1700000000 becomes 1700000000000.
                            tv_time.setText(cn.droidlover.xdroidmvp.f.a_2.f(response.result.createTime * 1000L));
                            // The content is wrapped by AppUtils.wrapHtml, then loaded as
                            // text/html in utf-8 with null base and history URLs.
                            web_view.loadDataWithBaseURL(null, AppUtils.wrapHtml(response.result.content), "text/html", "utf-8", null);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }
}
