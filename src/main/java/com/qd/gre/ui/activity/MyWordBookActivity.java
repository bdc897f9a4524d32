/*
 * Lets the user manage word books on two tabs: "我的" lists the user's own books in rv_user_book,
 * and "全部" lists every book in recycler, each book marked by whether and how the user holds it.
 * Tab clicks, adapter row actions and picker dialogs lead to the request methods below. The
 * delete, switch and plan requests reload the user's list through loadUserBooks on a 200 code, and
 * that reload re-marks the full list through markBookStatus. The two lists are fetched separately
 * and may arrive in either order, so books and userBooks are shared fields and marking waits until
 * both are present.
 */
package com.qd.gre.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xrecyclerview.b_2;

import com.qd.gre.R;
import com.qd.gre.adapter.BookAdapter;
import com.qd.gre.adapter.UserBookAdapter;
import com.qd.gre.adapter.ValueStringAdapter;
import com.qd.gre.base.BookPresenter;
import com.qd.gre.base.SettingPresenter;
import com.qd.gre.manager.LoadingTransformer;
import com.qd.gre.model.BookBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.ResultBookListBean;
import com.qd.gre.model.ResultUserBookBean;
import com.qd.gre.model.UserBookBean;
import com.qd.gre.network.ApiClient;
import com.qd.gre.dialog.CountPickerDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWordBookActivity extends BaseActivity{

    @BindView
    RecyclerView rv_tab;
    @BindView
    RecyclerView rv_user_book;
    @BindView
    RecyclerView recycler;
    ValueStringAdapter tabAdapter;
    BookAdapter bookAdapter;
    UserBookAdapter userBookAdapter;
    /**
     * Null until the first user-book response arrives; markBookStatus reads it for every book, so
     * marking is skipped while it is null.
     */
    List<UserBookBean> userBooks;
    /**
     * Filled from the full book list; markBookStatus rewrites each element's type field.
     */
    List<BookBean> books;
    /**
     * Page number sent with both list requests, 10 items per page; each tab click resets it to 1,
     * and a user-book response is applied only while it is 1.
     */
    private int currentPage = 1;


    /**
     * Asks the server to add book bookId to the user's books with the chosen planUnit; for
     * example, bookId 12 and planUnit "20" are sent as a JSON object with the keys bookId and
     * planUnit.
     */
    private void addUserBook(int bookId, String planUnit) {
        Map<String,Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("planUnit", planUnit);

        String json = new Gson().toJson(map);
        // OkHttp encodes the JSON string with the UTF-8 charset named in this media type; the
        // other write requests build their bodies the same way.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        ApiClient.getApiService().addUserBook(body)
                .compose(XApi.<OKBaseResponse>getApiTransformer())
                .compose(XApi.<OKBaseResponse>getScheduler())
                .compose(bindLifecycle())
                .compose(LoadingTransformer.bindLoading(context))
                .subscribe(new ApiSubscriber<OKBaseResponse>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Error type 1 gets the fixed "无网络连接" text, and any other type gets "请求错误"
                        // followed by the error's message; the other write requests use the same
                        // split.
                        if (error.getType() == 1) {
                            getToast().b("无网络连接");
                        } else {
                            getToast().b("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKBaseResponse response) {
                    }
                });
    }

    /**
     * Sets up both vertical lists and their click callbacks, then starts the first load of the
     * user's books; each callback calls super.a before doing its own work.
     */
    private void setupRecyclers() {
        recycler.setLayoutManager(new LinearLayoutManager(context));
        bookAdapter = new BookAdapter(context);
        recycler.setAdapter(bookAdapter);

        bookAdapter.f(new b_2<BookBean, BookAdapter.ViewHolder>() {
            @Override
            public void a(int position, BookBean book, int action, BookAdapter.ViewHolder holder) {
                super.a(position, book, action, holder);

                // A row click in the full list opens a picker built from that book, and the unit
                // picked there is sent with addUserBook under that book's id.
                CountPickerDialog dialog = new CountPickerDialog(context, book);
                dialog.setListener(new CountPickerDialog.OnSelectListener() {
                    @Override
                    public void onSelected(String planUnit) {
                        addUserBook(book.id, planUnit);
                    }
                });
                dialog.show();
            }
        });

        rv_user_book.setLayoutManager(new LinearLayoutManager(context));
        userBookAdapter = new UserBookAdapter(context);
        rv_user_book.setAdapter(userBookAdapter);

        userBookAdapter.f(new b_2<UserBookBean, UserBookAdapter.ViewHolder>() {
            @Override
            public void a(int position, UserBookBean userBook, int action, UserBookAdapter.ViewHolder holder) {
                super.a(position, userBook, action, holder);

                // Row actions are told apart by their action code: 2 reopens the picker seeded
                // with the entry's current planUnit and sends the pick through updateUserBookPlan,
                // 3 deletes the entry, and 4 makes it the book being studied. Any other code does
                // nothing here.
                if (action == 2) {
                    CountPickerDialog dialog = new CountPickerDialog(context, userBook.planUnit);
                    dialog.setListener(new CountPickerDialog.OnSelectListener() {
                        @Override
                        public void onSelected(String planUnit) {
                            updateUserBookPlan(userBook.id, planUnit);

                        }
                    });
                    dialog.show();

                } else if (action == 3) {
                    deleteUserBook(userBook.id);
                } else if (action == 4) {
                    setCurrentUserBook(userBook.id);
                }

            }
        });

        // Loads the user's books once at setup; in this class the full list is fetched only after
        // the "全部" tab is clicked.
        loadUserBooks();
    }

    /**
     * Builds a horizontal strip of two tabs with "我的" preselected; any click first resets
     * currentPage to 1.
     */
    private void setupTabs() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tab.setLayoutManager(layoutManager);
        tabAdapter = new ValueStringAdapter(context);
        rv_tab.setAdapter(tabAdapter);

        // The tab labels also serve as values: loadUserBooks compares selectedValue with "我的" to
        // decide whether to show the user's list.
        tabAdapter.e(new String[]{"我的", "全部"});
        tabAdapter.selectedValue = "我的";

        tabAdapter.f(new b_2<String, ValueStringAdapter.ViewHolder>() {
            @Override
            public void a(int position, String value, int action, ValueStringAdapter.ViewHolder holder) {
                super.a(position, value, action, holder);
                currentPage = 1;

                // For position 0 the lists are not swapped here; the swap happens in
                // loadUserBooks's response. Position 1 swaps to the full list at once and then
                // fetches it.
                if (position == 0) {
                    loadUserBooks();
                } else {
                    rv_user_book.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                    loadBookList();
                }
            }
        });
    }

    /**
     * Removes one of the user's books; the id passed in is sent under the key userBookId, and the
     * row callback passes the user-book entry's id. On a 200 code the user's list is reloaded,
     * which updates both that list and the marks on the full list.
     */
    private void deleteUserBook(int bookId) {
        Map<String,Object> map = new HashMap<>();
        map.put("userBookId", bookId);

        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        ApiClient.getApiService().deleteUserBook(body)
                .compose(XApi.<OKBaseResponse>getApiTransformer())
                .compose(XApi.<OKBaseResponse>getScheduler())
                .compose(bindLifecycle())
                .compose(LoadingTransformer.bindLoading(context))
                .subscribe(new ApiSubscriber<OKBaseResponse>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (error.getType() == 1) {
                            getToast().b("无网络连接");
                        } else {
                            getToast().b("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKBaseResponse response) {
                        if (response.code == 200) {
                            loadUserBooks();
                        }
                    }
                });

    }

    /**
     * Makes the given user-book entry the current one through switchBook. On a 200 code it reloads
     * the user's list, which refreshes the isCurrStudy marks, and then posts a SettingPresenter
     * instance on the shared bus for subscribers elsewhere.
     */
    private void setCurrentUserBook(int userBookId) {
        Map<String,Object> map = new HashMap<>();
        map.put("userBookId", userBookId);

        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        ApiClient.getApiService().switchBook(body)
                .compose(XApi.<OKBaseResponse>getApiTransformer())
                .compose(XApi.<OKBaseResponse>getScheduler())
                .compose(bindLifecycle())
                .compose(LoadingTransformer.bindLoading(context))
                .subscribe(new ApiSubscriber<OKBaseResponse>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (error.getType() == 1) {
                            getToast().b("无网络连接");
                        } else {
                            getToast().b("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKBaseResponse response) {
                        if (response.code == 200) {
                            loadUserBooks();
                            BusProvider.getBus().post(new SettingPresenter());

                        }
                    }
                });

    }

    /**
     * Sets the title, then builds the tabs before the lists, so tabAdapter and its selected value
     * exist by the time loadUserBooks's response reads them.
     */
    @Override
    public void onComplete() {
        title = "我的单词书";

        setupTabs();
        setupRecyclers();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_book_my;
    }

    /**
     * Fetches page currentPage of all books, 10 per page, and keeps the items on a 200 code; a
     * non-200 code or a failure leaves books and the list as they were.
     */
    public void loadBookList() {


        ApiClient.getApiService().listBooks(currentPage, 10)
                .compose(XApi.<OKBaseResponse<ResultBookListBean>>getApiTransformer())
                .compose(XApi.<OKBaseResponse<ResultBookListBean>>getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<ResultBookListBean>>() {
                    @Override
                    public void onNext(OKBaseResponse<ResultBookListBean> response) {
                        if (response.code == 200) {

                            MyWordBookActivity.this.books = response.result.items;
                            // If the user's books have not arrived yet, marking is left to
                            // loadUserBooks, which calls markBookStatus once they do.
                            if (MyWordBookActivity.this.userBooks != null) {
                                MyWordBookActivity.this.markBookStatus();
                            }

                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    /**
     * Sets each book's type to the isCurrStudy of the user-book entry with the same bookId, or to
     * -1 when there is no such entry, then hands the list to bookAdapter. For example, with the
     * user books {bookId 7, isCurrStudy 1} and {bookId 9, isCurrStudy 0}, books 7, 9 and 11 get
     * the types 1, 0 and -1. It does nothing while books is null, and callers run it only after
     * userBooks has been set.
     */
    public void markBookStatus() {
        if (MyWordBookActivity.this.books != null) {
            for (BookBean bookModel : MyWordBookActivity.this.books) {
                bookModel.type = -1;
                // If two entries share a bookId, the later one in userBooks decides the type.
                for(UserBookBean item: MyWordBookActivity.this.userBooks) {
                    if (item.bookId == bookModel.id) {
                        bookModel.type = item.isCurrStudy;
                    }
                }
            }
            bookAdapter.d(MyWordBookActivity.this.books);
        }
    }


    /**
     * Fetches page currentPage of the user's books, 10 per page. A 200 response replaces userBooks
     * and the adapter data, marks the full list, and shows this list in place of the full one
     * while "我的" is selected.
     */
    public void loadUserBooks() {

        ApiClient.getApiService().listUserBooks(currentPage, 10)
                .compose(XApi.<OKBaseResponse<ResultUserBookBean>>getApiTransformer())
                .compose(XApi.<OKBaseResponse<ResultUserBookBean>>getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<ResultUserBookBean>>() {
                    @Override
                    public void onNext(OKBaseResponse<ResultUserBookBean> response) {
                        if (response.code == 200) {
                            if (currentPage == 1) {
                                MyWordBookActivity.this.userBooks =  response.result.items;
                                userBookAdapter.d(response.result.items);
                                // A full list that came first is marked and shown now.
                                markBookStatus();
                                // The user's list replaces the full one only while its tab is
                                // selected.
                                if ("我的".equals(tabAdapter.selectedValue)) {
                                    rv_user_book.setVisibility(View.VISIBLE);
                                    recycler.setVisibility(View.GONE);
                                }
                            }

                        }
                    }
                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    /**
     * Changes the plan unit of one user-book entry through makePlan. The server's message is shown
     * for any response; on a 200 code a BookPresenter instance is posted on the bus and the user's
     * list is reloaded.
     */
    public void updateUserBookPlan(int userBookId, String planUnit) {

        Map<String,Object> map = new HashMap<>();
        map.put("userBookId", userBookId);
        map.put("planUnit", planUnit);

        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        ApiClient.getApiService().makePlan(body)
                .compose(XApi.<OKBaseResponse>getApiTransformer())
                .compose(XApi.<OKBaseResponse>getScheduler())
                .compose(bindLifecycle())
                .compose(LoadingTransformer.bindLoading(context))
                .subscribe(new ApiSubscriber<OKBaseResponse>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (error.getType() == 1) {
                            getToast().b("无网络连接");
                        } else {
                            getToast().b("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKBaseResponse response) {
                        getToast().b(response.message);
                        if (response.code == 200) {
                            BusProvider.getBus().post(new BookPresenter());
                            loadUserBooks();

                        }
                    }
                });

    }
}
