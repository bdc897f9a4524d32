/*
 * Account-management screen with a single button. A tap, throttled to once per second, opens a
 * confirmation dialog, and confirming posts a deleteUser request whose JSON body is an empty map.
 * On code 200 the stored user and token are cleared, a HomePresenter is posted on the bus and the
 * screen closes.
 */
package com.qd.gre.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import c.d.b.e_2;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.base.HomePresenter;
import com.qd.gre.dialog.MessageDialog;
import com.qd.gre.manager.UserSession;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.network.ApiClient;

import e.n;

import f.d0;
import f.x;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginOutActivity extends BaseActivity {

    @BindView
    TextView tv_btn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_out;
    }

    @Override
    public void onComplete() {
        // onComplete only sets the inherited title field to the screen's heading.
        title = "账号管理";
    }

    @Override
    public void initListeners() {
        // The base class's listeners are kept, and tv_btn is wired only after them.
        super.initListeners();

        RxView.clicks(tv_btn)
                .throttleFirst(1L, TimeUnit.SECONDS) // 1秒内只允许点击1次
                .subscribe(o -> {
                    confirmDeregister(o);
                });
    }

    /**
     * Opens a confirmation dialog; deregisterAccount runs on confirm.
     */
    private void confirmDeregister(n o) {

        MessageDialog dialog = new MessageDialog(context,"温馨提示", "是否注销账户?");
        dialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onConfirm() {
                deregisterAccount();
            }
        });
        dialog.show();

    }

    public void deregisterAccount(){
        // No fields are added to the map, so the request body is the JSON form of an empty map.
        Map<String, Object> map = new HashMap<>();

        e_2 gson = new e_2();
        String jsonBody = gson.r(map);

        // 创建RequestBody
        d0 requestBody = d0.d(
                x.e("application/json;charset=UTF-8"),
                jsonBody
        );

        // Unlike the requests in LoginActivity, this chain has neither bindToLifecycle nor a
        // loading transformer.
        ApiClient.getApiService()
                .deleteUser(requestBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Error type 1 gets the no-network text; every other failure shows its own
                        // message.
                        if (error.getType() == 1) {
                            r().b("无网络连接");
                        } else {
                            r().b("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKBaseResponse  response) {
                        // On 200 the stored user and token are cleared before the screen closes.
                        // Errors and other codes leave everything unchanged; errors are shown.
                        if (response.code == 200) {
                            UserSession.getInstance().setUser(null);
                            UserSession.getInstance().setToken(null);
                            BusProvider.getBus().post(new HomePresenter());
                            finish();
                        }
                    }
                });

    }
}
