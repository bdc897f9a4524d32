/*
 * Builds RxJava FlowableTransformers that show the shared loading dialog and hide it when the
 * stream ends. The dialog appears when bindLoadingWithText is called, not when the stream is
 * subscribed. doFinally dismisses it after completion, error or cancellation.
 */
package com.qd.gre.manager;

import android.app.Activity;

import cn.droidlover.xdroidmvp.net.IModel;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.functions.Action;

import java.lang.ref.WeakReference;

import org.reactivestreams.Publisher;

public class LoadingTransformer {
    public static <T extends IModel> FlowableTransformer<T, T> bindLoading(Activity activity) {
        return bindLoadingWithText(activity, "");
    }

    public static <T extends IModel> FlowableTransformer<T, T> bindLoadingWithText(Activity activity, String text) {
        // The returned transformer holds the Activity only through a weak reference, so the
        // Activity can still be garbage-collected. The dismiss is skipped if the Activity is gone
        // or finishing.
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        LoadingDialogManager.getInstance().showLoading(activity, text);

        // 数据流结束时关闭加载框（页面已关闭则不处理）
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.doFinally(new Action() {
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
