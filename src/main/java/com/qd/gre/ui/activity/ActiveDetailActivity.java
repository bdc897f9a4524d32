/*
 * Shows one activity's detail and lets the user join it. The activity id comes from the intent
 * extra "id", or 0 if it is absent. loadActivity fetches the detail, loadJoinStatus then checks
 * the user's book ids, and bindView fills the views, in that order, so activity is set before any
 * view reads it. A join posts bookId to addUserBook; on code 200 it reloads the detail and posts a
 * SplashPresenter on the bus so that a listening activity list reloads. Tapping the book row opens
 * BookDetailsActivity for the activity's book.
 */
package com.qd.gre.ui.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import c.d.b.e_2;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.base.SplashPresenter;
import com.qd.gre.manager.LoadingTransformer;
import com.qd.gre.model.ActiveBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.UserBookIdBean;
import com.qd.gre.network.ApiClient;

import e.n;

import f.d0;
import f.x;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ActiveDetailActivity extends BaseActivity {
    /**
     * Read once in onComplete and used by every loadActivity call.
     */
    int activityId;
    /**
     * Null until the first detail response arrives, and both click handlers check for that.
     */
    ActiveBean activity;
    @BindView
    ImageView iv_icon;
    @BindView
    RelativeLayout rl_1;
    @BindView
    TextView tv_book;
    @BindView
    TextView tv_btn;
    @BindView
    WebView tv_intro;
    @BindView
    TextView tv_name;

    private void onJoinClick(n click) {
        // Once joined, clicks are ignored, and so are clicks before the detail has loaded. The
        // button turns selected at once, before the server answers.
        if (activity != null && !activity.isJoin) {
            tv_btn.setSelected(true);
            joinActivity(activity.bookId);
        }
    }

    private void joinActivity(int bookId) {
        // The body is a JSON object with the keys bookId and planUnit, the latter always 0.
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
                        // Type 1 shows the no-network message; other types show the request-error
                        // text with the error message appended.
                        if (error.getType() == 1) {
                            ActiveDetailActivity.this.r().b("无网络连接");
                        } else {
                            ActiveDetailActivity.this.r().b("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKBaseResponse response) {
                        if (response.code == 200) {
                            // Reloading fetches a fresh detail and join status, which resets the
                            // button's text and selection from the server's data.
                            loadActivity();
                            // Lets the activity list refresh its joined state
                            BusProvider.getBus().post(new SplashPresenter());
                        }
                    }
                });


    }

    /**
     * Wraps an HTML fragment in a page with a device-width viewport and zoom turned off, tight
     * paragraph margins, and images scaled to fit the width. For example, "<p>Hi</p>" ends up
     * unchanged inside the body tag.
     */
    public static String wrapHtml(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>p{margin:2px;padding:0} img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>" + html + "</body></html>";
    }

    @Override
    public int b() {
        return R.layout.activity_active_detail;
    }

    @Override
    public void onComplete() {
        title = "活动详情";
        activityId = getIntent().getIntExtra("id", 0);
        loadActivity();
    }

    private void onDetailClick(n click) {
        // Passes the activity's book id, which BookDetailsActivity reads as "id", once the detail
        // has loaded.
        if (activity != null) {
            Router.newIntent(d).to(BookDetailsActivity.class).putInt("id", activity.bookId).launch();
        }
    }

    @Override
    public void j() {
        super.j();
        RxView.clicks(tv_btn).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> onJoinClick(click));
        RxView.clicks(rl_1).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> onDetailClick(click));
    }

    public void bindView() {
        // Called only from loadJoinStatus after activity is set, so every field below comes from a
        // loaded detail.
        ILFactory.getLoader().loadPicWithCorner(activity.coverPhoto, iv_icon, 10, null);
        tv_book.setText(activity.bookName);
        tv_name.setText(activity.title);
        tv_intro.loadDataWithBaseURL(null, wrapHtml(activity.introduction), "text/html", "utf-8", null);
        // The text and the selected state both follow isJoin, so a joined activity shows "已参与" on
        // a selected button.
        tv_btn.setText(activity.isJoin ? "已参与" : "参与活动");
        tv_btn.setSelected(activity.isJoin);
    }

    public void loadActivity() {
        ApiClient.getApiService().getActivityDetail(activityId).compose(XApi.getApiTransformer()).compose(XApi.getScheduler()).subscribe(new ApiSubscriber<OKBaseResponse<ActiveBean>>() {
            public void onNext(OKBaseResponse<ActiveBean> response) {
                if (response.code == 200) {
                    activity = response.result;
                    // The join status is fetched only after the detail arrives, because the check
                    // compares against activity.bookId.
                    loadJoinStatus();
                }
            }

            protected void onFail(NetError error) {
            }
        });
    }

    public void loadJoinStatus() {
        ApiClient.getApiService().getUserBookIds().compose(XApi.getApiTransformer()).compose(XApi.getScheduler()).subscribe(new ApiSubscriber<OKBaseResponse<UserBookIdBean>>() {
            public void onNext(OKBaseResponse<UserBookIdBean> response) {
                if (response.code == 200) {
                    UserBookIdBean userBookIdBean = response.result;
                    // This only ever sets isJoin to true; a book id missing from the list keeps
                    // the value the server sent.
                    if (userBookIdBean.bookIds != null && userBookIdBean.bookIds.contains(activity.bookId)) {
                        activity.isJoin = true;
                    }
                }
                // Runs for any response code, so the detail is shown even when the join check
                // returns a code other than 200.
                bindView();
            }

            protected void onFail(NetError error) {
            }
        });
    }
}
