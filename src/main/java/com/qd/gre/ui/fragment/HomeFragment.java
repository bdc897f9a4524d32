/*
 * Runs the home screen. It resolves the current book, the user's study record for it, that book's
 * details list and today's clock-in status through chained network calls, caches each result in
 * BookManager and draws a study or review panel from them. Control runs from loadBookInfo to
 * loadUserBook, which then starts loadBookDetails and either loadClockInStatus or
 * refreshStudyView; the clock-in step also ends in refreshStudyView. The fields book, userBook,
 * clockInStatus and studyMode are shared by these loaders and the click handlers. A first-run
 * guide overlay must be stepped through before loading starts, and bus events restart the chain.
 */
package com.qd.gre.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.blankj.rxbus.RxBus;
import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.adapter.BannerPageAdapter;
import com.qd.gre.network.ApiClient;
import com.qd.gre.base.BookPresenter;
import com.qd.gre.base.SettingPresenter;
import com.qd.gre.manager.BookManager;
import com.qd.gre.manager.LoadingTransformer;
import com.qd.gre.manager.MemorizeManager;
import com.qd.gre.manager.NavigationManager;
import com.qd.gre.manager.SubscribeManager;
import com.qd.gre.manager.UserSession;
import com.qd.gre.model.BookBean;
import com.qd.gre.model.BookDetailsBean;
import com.qd.gre.model.ClockInStatusBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.PageInfoBean;
import com.qd.gre.model.UserBookBean;
import com.qd.gre.present.HomePresenter;
import com.qd.gre.ui.activity.BrushWordsListActivity;
import com.qd.gre.ui.activity.CalendarActivity;
import com.qd.gre.ui.activity.CollectActivity;
import com.qd.gre.ui.activity.MemorizeActivity;
import com.qd.gre.ui.activity.MyWordBookActivity;
import com.qd.gre.ui.activity.ReviewStyleActivity;
import com.qd.gre.ui.activity.ReviewType1Activity;
import com.qd.gre.ui.activity.ReviewType2Activity;
import com.qd.gre.ui.activity.SearchActivity;
import com.qd.gre.ui.activity.StudyActivity;
import com.qd.gre.ui.activity.StudyFinishActivity;
import com.qd.gre.dialog.AutoDismissDialog;
import com.qd.gre.dialog.CountPickerDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import e.n;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends XFragment<HomePresenter> {
    @BindView
    Banner banner;
    @BindView
    ImageView iv_calendar;
    @BindView
    ImageView iv_home_bg_1;
    @BindView
    ImageView iv_home_bg_2;
    @BindView
    ImageView iv_home_bg_3;
    @BindView
    ImageView iv_home_bg_4;
    @BindView
    ImageView iv_home_bg_5;
    @BindView
    ImageView iv_study;
    @BindView
    ImageView iv_type;
    @BindView
    LinearLayout ll_btn_1;
    @BindView
    LinearLayout ll_btn_2;
    @BindView
    LinearLayout ll_btn_3;
    @BindView
    LinearLayout ll_change;
    @BindView
    LinearLayout ll_search;
    @BindView
    LinearLayout ll_study_1;
    @BindView
    LinearLayout ll_type_1;
    @BindView
    LinearLayout ll_type_2;
    @BindView
    ProgressBar progress;
    @BindView
    RelativeLayout rl_bg_1;
    @BindView
    RelativeLayout rl_study_1;
    @BindView
    TextView tv_btn;
    @BindView
    TextView tv_line_1;
    @BindView
    TextView tv_line_2;
    @BindView
    TextView tv_name_1;
    @BindView
    TextView tv_name_2;
    @BindView
    TextView tv_progress;
    @BindView
    TextView tv_study_all;
    @BindView
    TextView tv_study_size;
    @BindView
    TextView tv_study_status;
    @BindView
    TextView tv_study_title;
    @BindView
    TextView tv_title;
    /**
     * The current book, from BookManager's cache, from the default-book call or from
     * userBook.book. Its id keys the details fetch and the request that creates the study record.
     */
    private BookBean book;
    /**
     * Today's clock-in status for userBook. Null makes the study button open the count picker
     * instead of starting a session. It also makes both tabs show 0 of 0 units.
     */
    private ClockInStatusBean clockInStatus;
    @BindView
    LinearLayout ll_guide_3;
    @BindView
    LinearLayout ll_guide_4;
    @BindView
    LinearLayout ll_guide_5;
    @BindView
    TextView tv_guide_btn;
    /**
     * Details list for book, from BookManager's cache or from getAllVocabulary. It is only stored
     * here and in the cache.
     */
    private List<BookDetailsBean> bookDetails;
    /**
     * Number of taps on the guide overlay. It is incremented before the switch, so taps one to
     * four show steps 1 to 4 and the fifth tap ends the guide.
     */
    int guideStep;
    /**
     * Selected tab: 0 is study and 1 is review. refreshStudyView and onStudyButtonClick both
     * branch on it.
     */
    int studyMode;
    /**
     * The server's study record for book. Null until getCurrentStudyBook succeeds. Memorize and
     * collect taps are ignored while it is null.
     */
    private UserBookBean userBook;

    public HomeFragment() {
        guideStep = 0;
        studyMode = 0;
    }

    /**
     * Creates a study record for book with planUnit, then re-reads the current study book so
     * userBook and BookManager hold the server's record with its id. It needs book to be set,
     * since book.id goes into the request. loadUserBook calls it with "0" when the server has no
     * record.
     */
    private void createUserBookPlan(final String planUnit) {
        HashMap map = new HashMap();
        map.put("bookId", this.book.id);
        map.put("planUnit", planUnit);
        String json = new Gson().toJson(map);
        // Example: book.id 12 and planUnit "3" give the body {"bookId":12,"planUnit":"3"}; key
        // order follows the HashMap, not insertion.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // Unlike the follow-up fetch, this request also passes through r1() and
        // LoadingTransformer.bindLoading with c0.
        ApiClient.getApiService().addUserBook(body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(r1())
                .compose(LoadingTransformer.bindLoading(this.c0))
                .subscribe(new ApiSubscriber<OKBaseResponse>() {
                    @Override
                    public void onNext(OKBaseResponse response) {
                        if (response.code == 200) {
                            // The follow-up fetch has an empty onFail, and a non-200 code leaves
                            // userBook as it was, so either case ends the chain without a message.
                            ApiClient.getApiService().getCurrentStudyBook()
                                    .compose(XApi.getApiTransformer())
                                    .compose(XApi.getScheduler())
                                    .subscribe(new ApiSubscriber<OKBaseResponse<UserBookBean>>() {
                                        @Override
                                        public void onNext(OKBaseResponse<UserBookBean> response) {
                                            if (response.code == 200) {
                                                userBook = response.result;
                                                BookManager.getInstance().setUserBook(userBook);
                                                // A planUnit of "0" only creates the record. Any
                                                // other value, such as "2", is then sent through
                                                // submitPlanUnit, which needs the id of the new
                                                // record. That is why the plan step waits for this
                                                // second fetch.
                                                if (!"0".equalsIgnoreCase(planUnit))
                                                    submitPlanUnit(userBook.id, planUnit);
                                            }
                                        }

                                        @Override
                                        protected void onFail(NetError error) {
                                        }
                                    });
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Error type 1 shows a fixed message; any other type shows a prefix
                        // followed by the error's own message.
                        if (error.getType() == 1)
                            v1().b("无网络连接");
                        else
                            v1().b("请求错误" + error.getMessage());
                    }
                });
    }

    /**
     * Loads today's status for userBook, so userBook must be non-null. On code 200 it caches the
     * status, passes clockInId to MemorizeManager, then starts the memorized sync and the
     * subscribe-list fetch. On any other code it clears both the field and the cache. A network
     * failure leaves the panel as it was.
     */
    private void loadClockInStatus() {
        ApiClient.getApiService().getClockInStatus(this.userBook.id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<ClockInStatusBean>>() {
                    @Override
                    public void onNext(OKBaseResponse<ClockInStatusBean> response) {
                        if (response.code == 200) {
                            clockInStatus = response.result;
                            BookManager.getInstance().setClockInStatus(clockInStatus);
                            MemorizeManager.getInstance().setClockInId(clockInStatus.clockInId);
                            MemorizeManager.getInstance().syncMemorizedFromServer();
                            SubscribeManager.getInstance().fetchSubscribeList();
                        } else
                            BookManager.getInstance().setClockInStatus(clockInStatus = null);
                        // The study tab of refreshStudyView reads the status back from
                        // BookManager, so the cache has to be updated before this call in both
                        // branches.
                        refreshStudyView();
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    /**
     * Every overlay image and guide panel is hidden first, then only those for the new step are
     * shown. Trace: guideStep 2 becomes 3, so iv_home_bg_4 and ll_guide_4 appear. At 5 or more the
     * overlay closes, "guide" is saved as "1" so checkGuide skips it later, and loading starts,
     * since checkGuide held it back while the overlay was shown.
     */
    private void onGuideClick(n event) {
        guideStep++;
        iv_home_bg_1.setVisibility(View.GONE);
        iv_home_bg_2.setVisibility(View.GONE);
        iv_home_bg_3.setVisibility(View.GONE);
        iv_home_bg_4.setVisibility(View.GONE);
        iv_home_bg_5.setVisibility(View.GONE);
        tv_guide_btn.setVisibility(View.INVISIBLE);
        ll_guide_3.setVisibility(View.INVISIBLE);
        ll_guide_4.setVisibility(View.INVISIBLE);
        ll_guide_5.setVisibility(View.INVISIBLE);
        switch (guideStep) {
            case 0:
                iv_home_bg_1.setVisibility(View.VISIBLE);
                tv_guide_btn.setVisibility(View.VISIBLE);
                break;
            case 1:
                iv_home_bg_2.setVisibility(View.VISIBLE);
                break;
            case 2:
                iv_home_bg_3.setVisibility(View.VISIBLE);
                ll_guide_3.setVisibility(View.VISIBLE);
                break;
            case 3:
                iv_home_bg_4.setVisibility(View.VISIBLE);
                ll_guide_4.setVisibility(View.VISIBLE);
                break;
            case 4:
                iv_home_bg_5.setVisibility(View.VISIBLE);
                ll_guide_5.setVisibility(View.VISIBLE);
                break;
            default:
                rl_bg_1.setVisibility(View.GONE);
                SharedPref.getInstance(this.c0).putString("guide", "1");
                this.loadBookInfo();
                break;
        }
    }

    /**
     * The tab changes only when requireLogin returns true. The same gate guards every handler
     * below.
     */
    private void onStudyTypeClick(n event) {
        if (UserSession.getInstance().requireLogin(c0)) {
            studyMode = 0;
            refreshStudyView();
        }
    }

    /**
     * With no clock-in status, it asks for a unit count and either creates a study record
     * (userBook null) or sets the plan on the existing one. Otherwise it routes by tab and status.
     * In study mode, status 1 opens the finish screen with type 1, and any other status opens
     * StudyActivity at lastStudyUnit. In review mode, status 1 opens the finish screen with type
     * 2; otherwise the saved review_style picks the screen.
     */
    private void onStudyButtonClick(n event) {
        if (UserSession.getInstance().requireLogin(c0)) {
            if (clockInStatus == null) {
                CountPickerDialog dialog = new CountPickerDialog(c0);
                dialog.setListener(new CountPickerDialog.OnSelectListener() {
                    @Override
                    public void onSelected(String planUnit) {
                        // This runs when the dialog reports a choice, so userBook is read at that
                        // time, not when the button was tapped.
                        if (userBook == null)
                            createUserBookPlan(planUnit);
                        else
                            submitPlanUnit(userBook.id, planUnit);
                    }
                });
                dialog.show();
            } else {
                if (studyMode == 0) {
                    // The finish screen gets userBook.studyUnits as a string title, so studyUnits
                    // 4 is passed as "4".
                    if (clockInStatus.study.studyStatus == 1) {
                        Router.newIntent(c0)
                                .to(StudyFinishActivity.class)
                                .putString("title", "" + userBook.studyUnits)
                                .putInt("type", 1)
                                .launch();
                    } else {
                        Router.newIntent(c0)
                                .to(StudyActivity.class)
                                .putInt("unit", clockInStatus.lastStudyUnit)
                                .putInt("size", clockInStatus.study.studyUnits)
                                .launch();
                    }
                } else {
                    if (clockInStatus.review.reviewStatus == 1)
                        Router.newIntent(c0)
                                .to(StudyFinishActivity.class)
                                .putInt("type", 2)
                                .launch();
                    else if (SharedPref.getInstance(c0).getInt("review_style", -1) == 0 || SharedPref.getInstance(c0).getInt("review_style", -1) == 1) {
                        if (SharedPref.getInstance(c0).getInt("review_style", -1) == 1)
                            Router.newIntent(c0)
                                    .to(ReviewType1Activity.class)
                                    .putInt("unit", clockInStatus.review.reviewNotCompleteList.get(0).intValue())
                                    .launch();
                        else
                            Router.newIntent(c0)
                                    .to(ReviewType2Activity.class)
                                    .putInt("unit", clockInStatus.review.reviewNotCompleteList.get(0).intValue())
                                    .launch();
                    } else
                        Router.newIntent(c0)
                                .to(ReviewStyleActivity.class)
                                .putInt("unit", clockInStatus.review.reviewNotCompleteList.get(0).intValue())
                                .launch();
                }
            }
        }
    }

    private void onWordBookClick(n event) {
        if (UserSession.getInstance().requireLogin(c0))
            NavigationManager.getInstance().openPage(c0, MyWordBookActivity.class);
    }

    private void onReviewTypeClick(n event) {
        if (UserSession.getInstance().requireLogin(c0)) {
            studyMode = 1;
            refreshStudyView();
        }
    }

    private void onBrushWordsClick(n event) {
        if (UserSession.getInstance().requireLogin(c0))
            NavigationManager.getInstance().openPage(c0, BrushWordsListActivity.class);
    }

    private void onCalendarClick(n event) {
        if (UserSession.getInstance().requireLogin(c0))
            NavigationManager.getInstance().openPage(c0, CalendarActivity.class);
    }

    private void onSearchClick(n event) {
        if (UserSession.getInstance().requireLogin(c0))
            NavigationManager.getInstance().openPage(c0, SearchActivity.class);
    }

    /**
     * Memorize and collect also need a loaded userBook, so taps before loadUserBook succeeds do
     * nothing.
     */
    private void onMemorizeClick(n event) {
        if (UserSession.getInstance().requireLogin(c0) && this.userBook != null)
            Router.newIntent(c0)
                    .to(MemorizeActivity.class)
                    .launch();
    }

    private void onCollectClick(n event) {
        if (UserSession.getInstance().requireLogin(c0) && this.userBook != null)
            Router.newIntent(c0)
                    .to(CollectActivity.class)
                    .launch();
    }

    /**
     * Fetches page infos with arguments (1, 1). On code 200 it fills the banner through
     * BannerPageAdapter with a rectangle indicator and passes f() to addBannerLifecycleObserver.
     * Failures and other codes leave the banner unset.
     */
    private void loadBanner() {
        ApiClient.getApiService().getPageInfos(1, 1)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<List<PageInfoBean>>>() {
                    @Override
                    public void onNext(OKBaseResponse<List<PageInfoBean>> response) {
                        if (response.code == 200) {
                            banner.addBannerLifecycleObserver(HomeFragment.this.f())
                                    .setAdapter(new BannerPageAdapter(c0, response.result))
                                    .setIndicator(new RectangleIndicator(HomeFragment.this.c0));
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    /**
     * Starts the load chain. With no cached book it fetches the default book and shows its title,
     * with progress "Unit 0/Unit N" (units 30 gives "Unit 0/Unit 30"), until loadUserBook replaces
     * it. If the default fetch fails or returns another code, the chain stops here.
     */
    public void loadBookInfo() {
        book = BookManager.getInstance().getBook();
        if (book == null) {
            ApiClient.getApiService().getDefaultBook()
                    .compose(XApi.getApiTransformer())
                    .compose(XApi.getScheduler())
                    .subscribe(new ApiSubscriber<OKBaseResponse<BookBean>>() {
                        @Override
                        public void onNext(OKBaseResponse<BookBean> response) {
                            if (response.code == 200) {
                                book = response.result;
                                BookManager.getInstance().setBook(book);
                                tv_title.setText(book.title);
                                tv_progress.setText("Unit 0/Unit " + book.units);
                                HomeFragment.this.loadUserBook();
                            }
                        }

                        @Override
                        protected void onFail(NetError error) {
                        }
                    });
        } else
            loadUserBook();
    }

    /**
     * Refetches when nothing is cached or the saved bookDetailsID differs from book.id. For
     * example, saved 5 and book.id 7 forces a fetch. book must be set, because its id is read
     * here.
     */
    public void loadBookDetails() {
        bookDetails = BookManager.getInstance().getBookDetails();
        if (bookDetails == null || SharedPref.getInstance(c0).getInt("bookDetailsID", 0) != book.id)
            ApiClient.getApiService().getAllVocabulary(book.id)
                    .compose(XApi.getApiTransformer())
                    .compose(XApi.getScheduler())
                    .subscribe(new ApiSubscriber<OKBaseResponse<List<BookDetailsBean>>>() {
                        @Override
                        public void onNext(OKBaseResponse<List<BookDetailsBean>> response) {
                            if (response.code == 200) {
                                bookDetails = response.result;
                                // book.id is stored with the list, so the id check above can match
                                // the cached list to its book.
                                BookManager.getInstance().setBookDetails(bookDetails, book.id);
                            }
                        }

                        @Override
                        protected void onFail(NetError error) {
                        }
                    });
    }

    /**
     * Runs only for a logged-in user. An empty "guide" preference shows the overlay and leaves
     * loading to the overlay's last tap; any saved value starts loadBookInfo at once. With no user
     * logged in, nothing is loaded.
     */
    public void checkGuide() {
        String guide = SharedPref.getInstance(c0).getString("guide", "");
        if (UserSession.getInstance().isLoggedIn()) {
            if (TextUtils.isEmpty(guide))
                rl_bg_1.setVisibility(View.VISIBLE);
            else
                this.loadBookInfo();
        }
    }

    /**
     * Draws the selected tab. The study tab starts from the plan-making button and reads the
     * status from BookManager. Status 0 shows units done over userBook.planUnit; status 1 shows
     * the count over itself (3 gives "3" and "/3 unit"); status 2 shows the empty image and hides
     * the button. The review tab reads the clockInStatus field as it stands.
     */
    public void refreshStudyView() {
        if (studyMode == 0) {
            tv_line_1.setVisibility(View.VISIBLE);
            tv_name_1.setSelected(true);
            tv_line_2.setVisibility(View.GONE);
            tv_name_2.setSelected(false);
            iv_type.setImageResource(R.mipmap.ic_study);
            tv_study_title.setText("已学习");
            tv_btn.setVisibility(View.VISIBLE);
            tv_btn.setText("制定计划");
            // Re-reading the cache here means study-tab state depends on BookManager, not on the
            // field. Callers must store new status there first.
            clockInStatus = BookManager.getInstance().getClockInStatus();
            if (clockInStatus != null) {
                if (clockInStatus.study.studyStatus == 0) {
                    ll_study_1.setVisibility(View.VISIBLE);
                    rl_study_1.setVisibility(View.GONE);
                    tv_study_size.setText("" + clockInStatus.study.studyUnits);
                    tv_study_all.setText("/" + userBook.planUnit + " unit");
                    tv_btn.setVisibility(View.VISIBLE);
                    tv_btn.setText("去学习");
                } else if (clockInStatus.study.studyStatus == 1) {
                    ll_study_1.setVisibility(View.VISIBLE);
                    rl_study_1.setVisibility(View.GONE);
                    tv_study_size.setText("" + clockInStatus.study.studyUnits);
                    tv_study_all.setText("/" + clockInStatus.study.studyUnits + " unit");
                    tv_btn.setVisibility(View.VISIBLE);
                    tv_btn.setText("去学习");
                } else if (clockInStatus.study.studyStatus == 2) {
                    ll_study_1.setVisibility(View.GONE);
                    rl_study_1.setVisibility(View.VISIBLE);
                    iv_study.setImageResource(R.mipmap.ic_empty);
                    tv_study_all.setText("暂无任务");
                    tv_btn.setVisibility(View.GONE);
                }
            } else {
                ll_study_1.setVisibility(View.VISIBLE);
                rl_study_1.setVisibility(View.GONE);
                tv_study_size.setText("0");
                tv_study_all.setText("/0 unit");
            }
        } else {
            tv_line_1.setVisibility(View.GONE);
            tv_name_1.setSelected(false);
            tv_line_2.setVisibility(View.VISIBLE);
            tv_name_2.setSelected(true);
            iv_type.setImageResource(R.mipmap.ic_review);
            tv_study_title.setText("已复习");
            if (clockInStatus != null) {
                // The review tab is empty if review status is 2, on the first day of a specified
                // plan (clockInTimes 0 with isSpecifyPlan 1), or when there are no review units.
                // For example, clockInTimes 0 and isSpecifyPlan 1 hide the button even with
                // reviewUnits 4.
                if (clockInStatus.review.reviewStatus == 2 || ((userBook.clockInTimes == 0 && userBook.isSpecifyPlan == 1) || clockInStatus.review.reviewUnits == 0)) {
                    ll_study_1.setVisibility(View.GONE);
                    rl_study_1.setVisibility(View.VISIBLE);
                    iv_study.setImageResource(R.mipmap.ic_empty);
                    tv_study_all.setText("暂无任务");
                    tv_btn.setVisibility(View.GONE);
                } else {
                    ll_study_1.setVisibility(View.VISIBLE);
                    rl_study_1.setVisibility(View.GONE);
                    tv_study_size.setText("" + clockInStatus.review.reviewCompleteUnits);
                    // Example: reviewCompleteUnits 1 and reviewUnits 4 show "1" and "/4 unit".
                    tv_study_all.setText("/" + clockInStatus.review.reviewUnits + " unit");
                    tv_btn.setText("去复习");
                    tv_btn.setVisibility(View.VISIBLE);
                }
            } else {
                ll_study_1.setVisibility(View.VISIBLE);
                rl_study_1.setVisibility(View.GONE);
                tv_study_size.setText("0");
                tv_study_all.setText("/0 unit");
            }
        }
    }

    /**
     * On code 200 the record's own book replaces any default book, both are cached, and the
     * details load starts alongside. Title and progress are then shown. Example: studyUnits 4 of
     * 30 units shows "Unit 4/Unit 30" with the bar at 4 of max 30. A specified plan goes through
     * loadClockInStatus, which redraws; otherwise the panel redraws at once. Any other code
     * creates a record with "0" for the current book.
     */
    public void loadUserBook() {
        ApiClient.getApiService().getCurrentStudyBook()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<UserBookBean>>() {
                    @Override
                    public void onNext(OKBaseResponse<UserBookBean> response) {
                        if (response.code == 200) {
                            userBook = response.result;
                            book = userBook.book;
                            BookManager.getInstance().setUserBook(userBook);
                            BookManager.getInstance().setBook(book);
                            // The details fetch runs on its own; the panel never waits for it.
                            HomeFragment.this.loadBookDetails();
                            tv_title.setText(book.title);
                            tv_progress.setText("Unit " + userBook.studyUnits + "/Unit " + book.units);
                            progress.setMax(book.units);
                            progress.setProgress(userBook.studyUnits);
                            if (userBook.isSpecifyPlan == 1)
                                HomeFragment.this.loadClockInStatus();
                            else
                                refreshStudyView();
                        } else
                            createUserBookPlan("0");
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    /**
     * Returns a new HomePresenter on each call.
     */
    @Override
    public HomePresenter h() {
        return new HomePresenter();
    }

    /**
     * Connects each clickable view to its handler through an RxView click stream. throttleFirst
     * keeps the first tap and drops the others within one second, so a double tap on the study
     * button opens one screen.
     */
    @Override
    public void j() {
        RxView.clicks(rl_bg_1)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(event -> onGuideClick(event));
        RxView.clicks(ll_type_1)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(event -> onStudyTypeClick(event));
        RxView.clicks(tv_btn)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(event -> onStudyButtonClick(event));
        RxView.clicks(ll_change)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(event -> onWordBookClick(event));
        RxView.clicks(ll_type_2)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(event -> onReviewTypeClick(event));
        RxView.clicks(ll_btn_1)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(event -> onBrushWordsClick(event));
        RxView.clicks(iv_calendar)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(event -> onCalendarClick(event));
        RxView.clicks(ll_search)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(event -> onSearchClick(event));
        RxView.clicks(ll_btn_3)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(event -> onMemorizeClick(event));
        RxView.clicks(ll_btn_2)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(event -> onCollectClick(event));
    }

    /**
     * Sends the chosen unit count for the given study record. The server's message is shown
     * whatever the code. On code 200, loadUserBook runs again, so the progress, cached records and
     * panel are rebuilt from the server.
     */
    public void submitPlanUnit(int userBookId, final String planUnit) {
        HashMap map = new HashMap();
        map.put("userBookId", userBookId);
        map.put("planUnit", planUnit);
        String json = new Gson().toJson(map);
        // Example: userBookId 8 and planUnit "2" give the body {"userBookId":8,"planUnit":"2"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        ApiClient.getApiService().makePlan(body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(r1())
                .compose(LoadingTransformer.bindLoading(this.c0))
                .subscribe(new ApiSubscriber<OKBaseResponse>() {
                    @Override
                    public void onNext(OKBaseResponse response) {
                        v1().b(response.message);
                        if (response.code == 200) {
                            Log.e("aaa", "制定计划成功" + cn.droidlover.xdroidmvp.f.a_2.g(System.currentTimeMillis()));
                            loadUserBook();
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Failures are reported the same way as in createUserBookPlan.
                        if (error.getType() == 1)
                            v1().b("无网络连接");
                        else
                            v1().b("请求错误" + error.getMessage());
                    }
                });
    }

    /**
     * Runs checkGuide, registers three bus callbacks tagged with this fragment, selects the study
     * tab and loads the banner. The banner does not depend on login or on the guide.
     */
    @Override
    public void l(Bundle savedInstanceState) {
        checkGuide();
        // HomePresenter and BookPresenter events both re-check the guide and then reload the book
        // chain.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<com.qd.gre.base.HomePresenter>() {
            @Override
            public void onEvent(com.qd.gre.base.HomePresenter event) {
                checkGuide();
                HomeFragment.this.loadBookInfo();
            }
        });
        BusProvider.getBus().subscribe(this, new RxBus.Callback<BookPresenter>() {
            @Override
            public void onEvent(BookPresenter event) {
                checkGuide();
                HomeFragment.this.loadBookInfo();
            }
        });
        BusProvider.getBus().subscribe(this, new RxBus.Callback<SettingPresenter>() {
            @Override
            public void onEvent(SettingPresenter event) {
                // All cached book state, and the status the review panel reads, is cleared before
                // loadUserBook. Otherwise refreshStudyView would show the old book's clock-in status.
                BookManager.getInstance().setBook(null);
                BookManager.getInstance().setBookDetails(null, 0);
                BookManager.getInstance().setClockInStatus(clockInStatus = null);
                BookManager.getInstance().setUserBook(null);
                SharedPref.getInstance(c0).putInt("brush_unit", 0);
                // Loading starts from the server's current study book rather than the default
                // book. That book then fills the cleared cache; with no record,
                // createUserBookPlan("0") uses the field book, which this handler does not clear.
                loadUserBook();
                AutoDismissDialog dialog = new AutoDismissDialog(c0);
                dialog.show();
            }
        });
        // Each call starts on the study tab, whatever tab was selected before.
        this.studyMode = 0;
        this.loadBanner();
    }

    /**
     * Returns the fragment_home layout resource.
     */
    @Override
    public int b() {
        return R.layout.fragment_home;
    }

    /**
     * Always returns true.
     */
    @Override
    public boolean w1() {
        return true;
    }
}
