/*
 * Opens an activity for a given class through the xdroidmvp Router, using one shared instance
 * created on first use.
 */
package com.qd.gre.manager;

import android.app.Activity;
import android.content.Context;

import cn.droidlover.xdroidmvp.router.Router;

public class NavigationManager {

    private static NavigationManager instance;

    public synchronized static NavigationManager getInstance() {
        if (null == instance) {
            instance = new NavigationManager();
        }
        return instance;
    }

    public void openPage(Context context, Class<?> targetClass) {
        // The context is cast to Activity, so callers must pass an Activity; an application
        // context throws ClassCastException here.
        Router.newIntent((Activity) context).to(targetClass).launch();
    }
}
