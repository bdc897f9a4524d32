/*
 * Lazily builds one shared ApiService from the Retrofit instance returned by XApi; the lock with a
 * second null check keeps concurrent first callers from creating it twice.
 */
package com.qd.gre.network;

import cn.droidlover.xdroidmvp.net.XApi;

public class ApiClient {
    private static ApiService apiService;

    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (ApiClient.class) {
                if (apiService == null) {
                    apiService = XApi.getInstance()
                            .getRetrofit(" https://vocab-api.example/api/", true)
                            .create(ApiService.class);
                }
            }
        }
        return apiService;
    }


}
