/*
 * Caches the ids of memorized words and the current clock-in id. Both are read lazily through a_2,
 * under memorize and clock. The setters pass the new value to a_2 and replace the cache.
 * syncMemorizedFromServer replaces the id list with the server's list for the user book's id, but
 * only on a 200 reply.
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

public class MemorizeManager {

    private static MemorizeManager instance;

    public static MemorizeManager getInstance() {
        if (instance == null) {
            instance = new MemorizeManager();
        }
        return instance;
    }

    private List<Integer> memorizedIds;
    private int clockInId;

    public int getClockInId() {
        // 0 doubles as "not loaded", so a stored id of 0 is read again on every call. For
        // example, after setClockInId(0) each getClockInId() reads "clock" again.
        if (clockInId == 0) {
            clockInId = a_2.c(App.getAppContext()).d("clock", 0);
        }
        return clockInId;
    }

    public List<Integer> getMemorizedIds() {

        if (memorizedIds == null) {
            String json = a_2.c(App.getAppContext()).f("memorize", "");
            if (!TextUtils.isEmpty(json)) {
                memorizedIds = new e_2()
                        .j(json, new TypeToken<List<Integer>>() {
                        }.getType());
            }
        }

        return memorizedIds;
    }

    /**
     * If the list is still null after the read, every id gives false.
     */
    public boolean isMemorized(int id) {
        if (memorizedIds == null) {
            getMemorizedIds();
        }
        if (memorizedIds != null) {
            return memorizedIds.contains(id);
        }
        return false;
    }

    public void setClockInId(int clockInId) {
        a_2.c(App.getAppContext()).h("clock", clockInId);
        this.clockInId = clockInId;
    }

    public void setMemorizedIds(List<Integer> memorizedIds) {
        String json = new e_2().r(memorizedIds);
        a_2.c(App.getAppContext()).j("memorize", json);
        // The caller's list is stored as is, without a copy, so later changes made through that
        // list show up in isMemorized.
        this.memorizedIds = memorizedIds;
    }

    public void syncMemorizedFromServer() {

        // Passes the user book's id field, not bookId as CollectManager.refreshCollects does.
        // getUserBook must return a record here.
        int bookId = BookManager.getInstance().getUserBook().id;

        ApiClient.getApiService().getMemorizeVocabularyIds(bookId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<List<Integer>>>() {
                    @Override
                    public void onNext(OKBaseResponse<List<Integer>> response) {
                        // Any other code, and onFail, keep the cached list.
                        if (response.code == 200) {
                            MemorizeManager.this.setMemorizedIds(response.result);
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                    }
                });
    }
}
