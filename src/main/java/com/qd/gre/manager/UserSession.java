/*
 * Holds the logged-in user, the token and the user id. Each is read lazily from the store behind
 * a_2.c under "user1", "token" or "userId" and then cached in a field. A session counts as logged
 * in when a user object exists, and requireLogin opens LoginActivity when it does not. setUser
 * writes the user and its id string together. refreshUser reloads the user from the API and posts
 * a HomePresenter on the bus so that listeners can update.
 */
package com.qd.gre.manager;

import android.app.Activity;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.qd.gre.App;
import com.qd.gre.base.HomePresenter;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.UserBean;
import com.qd.gre.network.ApiClient;
import com.qd.gre.ui.activity.LoginActivity;

public class UserSession {
    private UserBean user;
    private String token;
    private String userId;
    private static UserSession instance;

    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public String getToken() {
        // An empty stored token stays empty and is read again on each call until setToken writes
        // one.
        if (TextUtils.isEmpty(token)) {
            token = cn.droidlover.xdroidmvp.c.a_2.c(App.getAppContext()).f("token", "");
        }
        return token;
    }

    public UserBean getUser() {
        if (user == null) {
            // Read back with e under the same "user1" key that setUser writes with i.
            user = (UserBean) cn.droidlover.xdroidmvp.c.a_2.c(App.getAppContext()).e("user1");
        }
        return user;
    }

    public String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = cn.droidlover.xdroidmvp.c.a_2.c(App.getAppContext()).f("userId", "");
        }
        return userId;
    }

    public void refreshUser() {
        // Does nothing when no user is cached.
        if (isLoggedIn()) {
            ApiClient.getApiService().getUser()
                    .compose(XApi.getApiTransformer())
                    .compose(XApi.getScheduler())
                    .subscribe(new ApiSubscriber<OKBaseResponse<UserBean>>() {
                        @Override
                        protected void onFail(NetError e2) {
                            // On failure, the current user is passed back through setUser and the
                            // same event is still posted, so listeners refresh even without new
                            // data.
                            getInstance().setUser(user);
                            BusProvider.getBus().post(new HomePresenter());
                        }

                        @Override
                        public void onNext(OKBaseResponse<UserBean> response) {
                            // Only code 200 replaces the cached user; any other reply leaves it
                            // unchanged and posts nothing.
                            if (response.code == 200) {
                                user = response.result;
                                getInstance().setUser(user);
                                BusProvider.getBus().post(new HomePresenter());
                            }
                        }
                    });
        }
    }

    // 判断是否登录
    public boolean isLoggedIn() {
        return getUser() != null;
    }

    public boolean requireLogin(Activity activity) {
        if (!isLoggedIn()) {
            NavigationManager.getInstance().openPage(activity, LoginActivity.class);
            // Returns false after opening the login page, so callers should stop the action that
            // needed a login.
            return false;
        }
        return true;
    }

    public void setToken(String token) {
        cn.droidlover.xdroidmvp.c.a_2.c(App.getAppContext()).j("token", token);
        this.token = token;
    }

    public void setUser(UserBean user) {
        cn.droidlover.xdroidmvp.c.a_2.c(App.getAppContext()).i("user1", user);
        // A null user stores an empty userId string; otherwise the id is stored as text.
        cn.droidlover.xdroidmvp.c.a_2.c(App.getAppContext()).j("userId", user != null ? "" + user.id : "");
        this.user = user;
        // Clearing the field makes the next getUserId read the id that was just written, so
        // user.id 12 comes back as "12".
        this.userId = null;
    }

}
