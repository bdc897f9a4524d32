/*
 * Shows banner entries as full-size images and turns taps into navigation to web pages.
 * onCreateHolder builds a bare ImageView per page, and onBindView loads the entry's imageUrl into
 * it and listens for clicks. A click first requires a logged-in user, then acts only on entries
 * whose pageUrl is 6. clickMode, fixed at construction, chooses WebView2Activity, which gets the
 * id and title, or WebViewActivity, which gets only the id. Before WebViewActivity opens, a user
 * whose isEicEmpe and returnVisit are both 0 triggers reportVisit, which posts a request and
 * refreshes the session user when the response code is 200.
 */
package com.qd.gre.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import c.d.b.e_2;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.manager.UserSession;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.PageInfoBean;
import com.qd.gre.network.ApiClient;
import com.qd.gre.ui.activity.WebView2Activity;
import com.qd.gre.ui.activity.WebViewActivity;
import com.youth.banner.adapter.BannerAdapter;

import e.n;

import f.d0;
import f.x;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BannerPageAdapter extends BannerAdapter<PageInfoBean, BannerPageAdapter.ImageViewHolder> {

    private Activity activity;
    /**
     * Defaults to 0 and is set only by the three-argument constructor; the value 1 selects
     * WebView2Activity, and any other value selects WebViewActivity.
     */
    int clickMode = 0;

    public BannerPageAdapter(Activity activity, List<PageInfoBean> mDatas) {
        super(mDatas);
        this.activity = activity;
    }

    public BannerPageAdapter(Activity activity, List<PageInfoBean> mDatas, int click) {
        super(mDatas);
        this.activity = activity;
        this.clickMode = click;
    }

    @Override
    public void onBindView(ImageViewHolder holder, PageInfoBean data, int position, int size) {
        ILFactory.getLoader().loadNet(holder.imageView, data.imageUrl, null);
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // quick double tap opens only one page.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> handleBannerClick(holder, data, aVoid));

    }

    private void handleBannerClick(ImageViewHolder holder, PageInfoBean data, n voidNext) {
        // A false result from requireLogin ends the click here. The item view's context is cast to
        // Activity, so the banner has to be hosted in an Activity.
        if (!UserSession.getInstance().requireLogin((Activity) holder.itemView.getContext())) return;

        // Entries with any other pageUrl value ignore the click entirely.
        if (data.pageUrl == 6) {
            if (clickMode == 1) {
                Router.newIntent((Activity) holder.itemView.getContext())
                        .to(WebView2Activity.class)
                        .putString("id", data.jumpUrl)
                        .putString("title", data.title)
                        .launch();

            } else {
                // The visit is reported only while both user flags are 0. The request runs
                // asynchronously, so the page opens without waiting for its result.
                if (UserSession.getInstance().getUser().isEicEmpe == 0 && UserSession.getInstance().getUser().returnVisit == 0) {
                    reportVisit();
                }
                Router.newIntent((Activity) holder.itemView.getContext())
                        .to(WebViewActivity.class)
                        .putString("id", data.jumpUrl)
                        .launch();
            }
        }
    }

    /**
     * Posts an empty parameter map to activateLead. Failures are ignored, and only a response code
     * of 200 refreshes the session user.
     */
    private void reportVisit() {
        // 1. 创建参数 Map
        Map<String, Object> params = new HashMap<>();

        // 2. 将 Map 转换为 JSON 字符串
        String json = new e_2().r(params);
        d0 jsonBody = d0.d(x.e("application/json;charset=UTF-8"), json);

        // 3. 调用接口方法
        ApiClient.getApiService().activateLead(jsonBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse>() {
                    @Override
                    public void onNext(OKBaseResponse response) {
                        if (response.code == 200) {
                            UserSession.getInstance().refreshUser();
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }


    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the whole page and does not keep its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ImageViewHolder(imageView);
    }

    /**
     * The holder's imageView is the item view itself, because onCreateHolder passes a bare
     * ImageView as the whole page.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }

}
