/*
 * Keeps the list of subscribed ids in memory, backed by the "SubscribeRecord" key that is written
 * through a_2.c(...).j. getSubscribeList loads the list lazily on first use, and isSubscribed
 * checks membership. saveSubscribeList writes both the store and the field, and fetchSubscribeList
 * requests the server record and saves its liveId list through the same path.
 */
package com.qd.gre.manager;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.google.gson.reflect.TypeToken;
import com.qd.gre.App;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.WatchRecordBean;
import com.qd.gre.network.ApiClient;

import java.util.List;

public class SubscribeManager {
    private static SubscribeManager instance;
    private List<Integer> subscribeIds;

    public static SubscribeManager getInstance() {
        if (instance == null) {
            instance = new SubscribeManager();
        }
        return instance;
    }

    public List<Integer> getSubscribeList() {
        if (subscribeIds == null) {
            // If the stored text is missing or empty, subscribeIds stays null. The load is then
            // tried again on every later call, and getSubscribeList can return null.
            String jsonString = cn.droidlover.xdroidmvp.c.a_2.c(App.getAppContext()).f("SubscribeRecord", "");
            if (!TextUtils.isEmpty(jsonString)) {
                subscribeIds = new c.d.b.e_2().j(jsonString,new TypeToken<List<Integer>>() {
                }.getType());
            }
        }
        return subscribeIds;
    }

    public boolean isSubscribed(int id) {
        if (subscribeIds == null) {
            getSubscribeList();
        }
        // A null list after loading means nothing was stored, which counts as not subscribed.
        if (subscribeIds != null) {
            return subscribeIds.contains(id);
        }
        return false;
    }

    public void saveSubscribeList(List<Integer> liveList) {
        // The stored value comes from passing the list to e_2.r, and getSubscribeList reads it
        // back with e_2.j under the same key.
        cn.droidlover.xdroidmvp.c.a_2.c(App.getAppContext()).j("SubscribeRecord", new c.d.b.e_2().r(liveList));
        subscribeIds = liveList;
    }

    public void fetchSubscribeList() {
        ApiClient.getApiService().getSubscribeRecord()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<WatchRecordBean>>() {
                    @Override
                    public void onNext(OKBaseResponse<WatchRecordBean> recordResponse) {
                        if (recordResponse.code == 200) {
                            // Only code 200 replaces the list; any other response keeps the saved
                            // one.
                            saveSubscribeList(recordResponse.result.liveId);
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {

                    }
                });
    }

}
