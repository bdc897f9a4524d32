/*
 * Sends app-launch, timed-event and app-exit reports to the reportUserAction endpoint, each tagged
 * with the user id, a persistent visitor id and a channel value. The visitor id is read from or
 * written to the "uvId" key and created once as a random UUID without dashes. Each report builds a
 * parameter map, passes it to e_2.r, wraps the result with the JSON media type through x.e and
 * d0.d, and subscribes with the shared API transformer and scheduler. Only reportTimeEvent acts on
 * the reply, by storing or clearing a "timeId" value.
 */
package com.qd.gre.manager;

import android.content.Context;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.qd.gre.App;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.UserActionEventBean;
import com.qd.gre.network.ApiClient;

import f.d0;
import f.x;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UserActionTracker {
    /**
     * Cached visitor id; an empty value means it has not been read yet in this process.
     */
    private String uvId;
    private static UserActionTracker instance;

    public static synchronized UserActionTracker getInstance() {
        if (instance == null) {
            instance = new UserActionTracker();
        }
        return instance;
    }

    private void saveUvId(String uv) {
        cn.droidlover.xdroidmvp.c.a_2.c(App.getAppContext()).j("uvId", uv);
        uvId = uv;
    }

    private static String generateUuid() {
        // The UUID text without its four dashes is 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Looks in memory first, then in the stored "uvId", and only then creates a new UUID that is
     * saved at once, so the same id is reused across launches.
     */
    public String getUvId() {
        if (TextUtils.isEmpty(uvId)) {
            uvId = cn.droidlover.xdroidmvp.c.a_2.c(App.getAppContext()).f("uvId", "");
            if (TextUtils.isEmpty(uvId)) {
                uvId = generateUuid();
                saveUvId(uvId);
            }
        }
        return uvId;
    }

    public void reportAppLaunch(Context context) {
        // 构造数据
        Map<String, Object> params = new HashMap<>();
        // Launch and exit reports send 0 for the id and both times. actionType 2 marks a launch
        // here, 1 a timed event and 3 an exit.
        params.put("id", 0);
        params.put("beginTime", 0);
        params.put("endTime", 0);
        params.put("userId", UserSession.getInstance().getUserId());
        params.put("actionType", 2);
        params.put("UVId", getUvId());
        // Uses a fixed default channel string when no "channelVal" has been stored.
        params.put("channelVal", cn.droidlover.xdroidmvp.c.a_2.c(context).f("channelVal", "kp_wk_gre_app_xsseo1"));

        // 转换为 JSON
        c.d.b.e_2 gson = new c.d.b.e_2();
        String json = gson.r(params);

        // 构造请求体
        x mediaType = x.e("application/json;charset=UTF-8");
        d0 body = d0.d(mediaType, json);

        // 发起请求
        ApiClient.getApiService().reportUserAction(body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<UserActionEventBean>>() {
                    @Override
                    public void onNext(OKBaseResponse<UserActionEventBean> response) {
                        int code = response.code;
                    }

                    @Override
                    protected void onFail(NetError e) {

                    }
                });
    }

    /**
     * Sends id, beginTime and endTime as the strings it is given, unlike the numeric zeros sent by
     * the other two reports.
     */
    public void reportTimeEvent(Context context, String id, String beginTime, String endTime) {
        // 构造数据
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("beginTime", beginTime);
        params.put("endTime", endTime);
        params.put("userId", UserSession.getInstance().getUserId());
        params.put("actionType", 1);
        params.put("UVId", getUvId());
        params.put("channelVal", cn.droidlover.xdroidmvp.c.a_2.c(context).f("channelVal", "kp_wk_gre_app_xsseo1"));

        // 转换为 JSON
        c.d.b.e_2 gson = new c.d.b.e_2();
        String json = gson.r(params);

        // 构造请求体
        x mediaType = x.e("application/json;charset=UTF-8");
        d0 body = d0.d(mediaType, json);

        // 发起请求
        ApiClient.getApiService().reportUserAction(body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<UserActionEventBean>>() {
                    @Override
                    public void onNext(OKBaseResponse<UserActionEventBean> response) {
                        int code = response.code;
                        // On code 200, a report with an empty beginTime clears timeId, and one
                        // with a begin time stores the returned result id, so result.id 57 stores
                        // "57". Code 400 also clears timeId, and other codes leave it unchanged.
                        if (code == 200) {
                            if (TextUtils.isEmpty(beginTime)) {
                                cn.droidlover.xdroidmvp.c.a_2.c(context).j("timeId", "");
                            } else {
                                cn.droidlover.xdroidmvp.c.a_2.c(context).j("timeId", "" + response.result.id);
                            }
                        } else if (code == 400) {
                            cn.droidlover.xdroidmvp.c.a_2.c(context).j("timeId", "");
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {

                    }
                });
    }

    /**
     * Same request shape as reportAppLaunch, with actionType 3.
     */
    public void reportAppExit(Context context) {
        // 构造请求数据
        Map<String, Object> params = new HashMap<>();
        params.put("id", 0);
        params.put("beginTime", 0);
        params.put("endTime", 0);
        params.put("userId", UserSession.getInstance().getUserId());
        params.put("actionType", 3);
        params.put("UVId", getUvId());
        params.put("channelVal", cn.droidlover.xdroidmvp.c.a_2.c(context).f("channelVal", "kp_wk_gre_app_xsseo1"));

        // 转换为 JSON 字符串
        c.d.b.e_2 gson = new c.d.b.e_2();
        String json = gson.r(params);

        // 构造 RequestBody
        x mediaType = x.e("application/json;charset=UTF-8");
        d0 body = d0.d(mediaType, json);

        // 调用接口
        ApiClient.getApiService().reportUserAction(body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<UserActionEventBean>>() {
                    @Override
                    public void onNext(OKBaseResponse<UserActionEventBean> response) {
                        int code = response.code;
                    }

                    @Override
                    protected void onFail(NetError e) {

                    }
                });
    }

}
