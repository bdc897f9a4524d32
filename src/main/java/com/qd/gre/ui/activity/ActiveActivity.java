/*
 * Lists activities the user can join and marks the ones already joined. Loading takes two requests
 * in sequence. First, loadActives fetches page 1 of up to 10 activities, drops type-2 entries and
 * hands the rest to the adapter. Then loadJoinedBookIds sets isJoin on each entry whose bookId is
 * among the user's book ids and redraws the list. Tapping an entry that is not joined posts its
 * bookId to addUserBook, and a success reloads the list. A SplashPresenter event on the bus, such
 * as the detail screen posts after a join, also reloads it.
 */
package com.qd.gre.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import c.d.b.e_2;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.blankj.rxbus.RxBus;
import com.qd.gre.R;
import com.qd.gre.adapter.ActiveAdapter;
import com.qd.gre.base.SplashPresenter;
import com.qd.gre.manager.LoadingTransformer;
import com.qd.gre.model.ActiveBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.ResultActiveListBean;
import com.qd.gre.model.UserBookIdBean;
import com.qd.gre.network.ApiClient;

import f.d0;
import f.x;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActiveActivity extends BaseActivity {
    ActiveAdapter adapter;
    @BindView
    RecyclerView rv_1;
    /**
     * Starts at 1. Responses fill the list only while it is 1, and the same check guards the
     * marking of joined entries.
     */
    int page = 1;
    /**
     * Holds the filtered entries from the last page-1 response; loadJoinedBookIds walks this list
     * to set isJoin.
     */
    List<ActiveBean> beans;

    private void joinActivity(int bookId) {
        // The body is a JSON object with the keys bookId and planUnit, the latter always 0. It is
        // sent with a UTF-8 JSON content type.
        Map<String, Object> map = new HashMap();
        map.put("bookId", bookId);
        map.put("planUnit", 0);
        e_2 gson = new e_2();
        String json = gson.r(map);
        d0 requestBody = d0.d(x.e("application/json;charset=UTF-8"), json);
        ApiClient.getApiService().addUserBook(requestBody).compose(XApi.getApiTransformer()).
                compose(XApi.getScheduler()).compose(m()).
                compose(LoadingTransformer.bindLoading(d)).
                subscribe(new ApiSubscriber<OKBaseResponse>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Error type 1 shows a no-network message; any other type shows a
                        // request-error message with the error text appended.
                        if (error.getType() == 1) {
                            ActiveActivity.this.r().b("无网络连接");
                        } else {
                            ActiveActivity.this.r().b("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKBaseResponse response) {
                        if (response.code == 200) {
                            // Reloading fetches both the list and the joined ids again, so the
                            // newly joined entry shows as joined.
                            loadActives();
                        }
                    }
                });


    }

    @Override
    public int b() {
        return R.layout.activity_active;
    }

    @Override
    public void onComplete() {
        // title must be set here, because BaseActivity copies it into the header right after
        // onComplete returns.
        title = "我的活动";
        adapter = new ActiveAdapter(d);
        rv_1.setLayoutManager(new LinearLayoutManager(d));
        rv_1.setAdapter(adapter);
        // The listener ignores the position and the action code. Any action on an entry whose
        // isJoin is false starts a join, and joined entries do nothing.
        adapter.f(new cn.droidlover.xrecyclerview.b_2<ActiveBean, ActiveAdapter.ViewHolder>() {
            public void a(int position, ActiveBean itemData, int action, ActiveAdapter.ViewHolder holder) {
                super.a(position, itemData, action, holder);
                if (!itemData.isJoin) {
                    joinActivity(itemData.bookId);
                }
            }
        });
        loadActives();
        // Registers this activity on the bus, so every posted SplashPresenter triggers a full
        // reload.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<SplashPresenter>() {
            public void onEvent(SplashPresenter event) {
                loadActives();
            }
        });
    }

    public void loadActives() {
        ApiClient.getApiService().listActivities(page, 10).compose(XApi.getApiTransformer()).compose(XApi.getScheduler()).subscribe(new ApiSubscriber<OKBaseResponse<ResultActiveListBean>>() {
            public void onNext(OKBaseResponse<ResultActiveListBean> response) {
                if (response.code == 200 && page == 1) {
                    beans = response.result.items;
                    // Entries of type 2 are not shown in this list; a null list has none
                    for (int i = beans == null ? -1 : beans.size() - 1; i >= 0; i--) {
                        // The loop runs from the end so that a removal never shifts an entry not
                        // yet visited. For types [1,2,2] it removes index 2, then index 1, and
                        // keeps [1].
                        if (beans.get(i).type == 2) {
                            beans.remove(i);
                        }
                    }
                    adapter.d(beans);
                    // The joined-id pass iterates beans, so it runs only when the list is not
                    // null.
                    if (beans != null) {
                        loadJoinedBookIds();
                    }
                }
            }

            protected void onFail(NetError error) {
            }
        });
    }

    // Marks the activities whose book the user has already joined
    public void loadJoinedBookIds() {
        ApiClient.getApiService().getUserBookIds().compose(XApi.getApiTransformer()).compose(XApi.getScheduler()).subscribe(new ApiSubscriber<OKBaseResponse<UserBookIdBean>>() {
            public void onNext(OKBaseResponse<UserBookIdBean> response) {
                if (response.code == 200) {
                    // A null bookIds list leaves every isJoin as it was, but the list is still
                    // redrawn.
                    if (page == 1 && response.result.bookIds != null) {
                        for (ActiveBean bean : beans) {
                            if (response.result.bookIds.contains(bean.bookId)) {
                                bean.isJoin = true;
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            protected void onFail(NetError error) {
            }
        });
    }
}
