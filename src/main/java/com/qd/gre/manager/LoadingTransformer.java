package com.qd.gre.manager;

import android.app.Activity;

import cn.droidlover.xdroidmvp.net.IModel;

import java.lang.ref.WeakReference;

public class LoadingTransformer {
    public static <T extends IModel> d.b.h_2<T, T> bindLoading(Activity activity) {
        return bindLoadingWithText(activity, "");
    }

    public static <T extends IModel> d.b.h_2<T, T> bindLoadingWithText(Activity activity, String text) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        LoadingDialogManager.getInstance().showLoading(activity, text);

        // 数据流结束时关闭加载框（页面已关闭则不处理）
        return new d.b.h_2<T, T>() {
            @Override
            public h.b.a_2<T> a(d.b.d_2<T> upstream) {
                return upstream.h(new d.b.s.a_2() {
                    @Override
                    public void run() {
                        Activity currentActivity = activityRef.get();
                        if (currentActivity != null && !currentActivity.isFinishing()) {
                            LoadingDialogManager.getInstance().dismissLoading();
                        }
                    }
                });
            }
        };
    }
}
