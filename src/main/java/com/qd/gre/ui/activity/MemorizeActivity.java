/*
 * onComplete sets the title, attaches an empty adapter to a vertical list and shows the current
 * book's name, then requests the memorized words of the user book. A reply with code 200 fills the
 * adapter; any other code or a failure leaves the list empty.
 */
package com.qd.gre.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.qd.gre.R;
import com.qd.gre.adapter.BookDetailsAdapter;
import com.qd.gre.manager.BookManager;
import com.qd.gre.model.BookDetailsBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.network.ApiClient;

import java.util.List;

/**
 * Lists the memorized words of the current user book under the 熟记词 title.
 */
public class MemorizeActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView rv_1;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The adapter is created before the request is sent, so onNext always has one to fill.
     */
    BookDetailsAdapter bookAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_memorize;
    }

    @Override
    public void onComplete() {
        title = "熟记词";
        bookAdapter = new BookDetailsAdapter(context);
        rv_1.setLayoutManager(new LinearLayoutManager(context));
        rv_1.setAdapter(bookAdapter);
        // getUserBook() and its book are dereferenced without checks, so this screen needs a user
        // book to be set before it opens.
        tv_title.setText("当前单词本："+BookManager.getInstance().getUserBook().book.title);
        loadMemorizeDetails();
    }

    private void loadMemorizeDetails() {
        // The request uses the user book's own id, not the id of the book it holds.
        ApiClient.getApiService().getMemorizeDetails(BookManager.getInstance().getUserBook().id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<List<BookDetailsBean>>>() {
                    @Override
                    public void onNext(OKBaseResponse<List<BookDetailsBean>> bo) {
                        // Only code 200 changes the list; other codes and onFail leave the screen
                        // as it was.
                        if (bo.code == 200) {
                            bookAdapter.d(bo.result);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }
}
