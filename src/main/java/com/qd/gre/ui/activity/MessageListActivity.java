/*
 * onComplete attaches an empty MessageAdapter to a vertical list and sends one request with the
 * arguments 1 and 10. When the reply has code 200, its result.items go to the adapter; any other
 * reply or a failure keeps the list empty.
 */
package com.qd.gre.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.qd.gre.R;
import com.qd.gre.adapter.MessageAdapter;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.ResultMessageListBean;
import com.qd.gre.network.ApiClient;

/**
 * Lists the first page of messages; a tap opens MessageDetailActivity.
 */
public class MessageListActivity extends BaseActivity {
    @BindView
    RecyclerView recycler_view;
    MessageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void onComplete() {
        title = "消息";
        adapter = new MessageAdapter(context);
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        recycler_view.setAdapter(adapter);
        // No later request is made, so only what this single reply returns is ever listed.
        ApiClient.getApiService().listMessages(1, 10)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<ResultMessageListBean>>() {
                    @Override
                    public void onNext(OKBaseResponse<ResultMessageListBean> response) {
                        if (response.code == 200) {
                            adapter.d(response.result.items);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }
}
