/*
 * Caches the ids of collected words for the current book. The list is read lazily from the collect
 * key through a_2, and isCollected answers membership from it. refreshCollects fetches the ids for
 * the user book's bookId from the server. On a 200 reply it hands them to setCollectedIds, which
 * updates both the a_2 entry and the cache.
 */
package com.qd.gre.manager;

import android.text.TextUtils;

import c.d.b.e_2;

import cn.droidlover.xdroidmvp.c.a_2;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.google.gson.reflect.TypeToken;
import com.qd.gre.App;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.network.ApiClient;

import java.util.List;

public class CollectManager {

    private static CollectManager instance;

    public static CollectManager getInstance() {
        if (instance == null) {
            instance = new CollectManager();
        }
        return instance;
    }

    private List<Integer> collectedIds;

    public List<Integer> getCollectedIds() {

        if (collectedIds == null) {
            String json = a_2.c(App.getAppContext()).f("collect", "");
            if (!TextUtils.isEmpty(json)) {
                collectedIds = new e_2()
                        .j(json, new TypeToken<List<Integer>>() {
                        }.getType());
            }
        }

        return collectedIds;
    }

    /**
     * If the stored string is empty, the cache stays null, so every check reads again and returns
     * false.
     */
    public boolean isCollected(int id) {
        if (collectedIds == null) {
            //先获取一次
            getCollectedIds();
        }
        if (collectedIds != null) {
            // The int is autoboxed, so contains compares by value against the Integer elements.
            return collectedIds.contains(id);
        }
        return false;
    }

    public void setCollectedIds(List<Integer> collectedIds) {
        String json = new e_2().r(collectedIds);
        a_2.c(App.getAppContext()).j("collect", json);
        this.collectedIds = collectedIds;
    }

    public void refreshCollects() {

        // Uses the user book's bookId field, while MemorizeManager uses its id field. getUserBook
        // must return a record here.
        int bookId = BookManager.getInstance().getUserBook().bookId;

        ApiClient.getApiService().getCollectedVocabularyIds(bookId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<List<Integer>>>() {
                    @Override
                    public void onNext(OKBaseResponse<List<Integer>> response) {
                        // Any other code, and onFail, keep the previously cached ids.
                        if (response.code == 200) {
                            CollectManager.this.setCollectedIds(response.result);
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                    }
                });
    }
}
