/*
 * Favorites screen: it shows the title of the user's current book and lists the collected entries
 * for the book from BookManager. onComplete creates the adapter, sets the title and then starts
 * the request. The reply on code 200 passes its list to bookAdapter.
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
import com.qd.gre.manager.CollectManager;
import com.qd.gre.model.BookDetailsBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.network.ApiClient;

import java.util.List;

public class CollectActivity extends BaseActivity {

    /**
     * Bound to the layout id recycler, not to an id named after the field.
     */
    @BindView(R.id.recycler)
    RecyclerView rv_1;
    @BindView(R.id.tv_title)
    TextView tv_title;
    BookDetailsAdapter bookAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void onComplete() {
        title = "收藏夹";
        // Called before the list request starts.
        CollectManager.getInstance().refreshCollects();
        // The adapter must exist before loadCollectedUnits, because the reply passes its result to
        // bookAdapter.
        initAdapter();
        tv_title.setText("当前单词本："+BookManager.getInstance().getUserBook().book.title);
        loadCollectedUnits();
    }

    /**
     * Requests the collected entries for BookManager's getBook() id, while the title above uses
     * getUserBook(). Non-200 codes and failures leave the list as it was.
     */
    private void loadCollectedUnits() {
        ApiClient.getApiService().listCollects(BookManager.getInstance().getBook().id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<List<BookDetailsBean>>>() {
                    @Override
                    public void onNext(OKBaseResponse<List<BookDetailsBean>> bo) {
                        if (bo.code == 200) {
                            bookAdapter.d(bo.result);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }
    /**
     * Vertical list using the activity's context; it must run before any reply reaches
     * bookAdapter.
     */
    public void initAdapter(){
        bookAdapter = new BookDetailsAdapter(context);
        rv_1.setLayoutManager(new LinearLayoutManager(context));
        rv_1.setAdapter(bookAdapter);
    }

}
