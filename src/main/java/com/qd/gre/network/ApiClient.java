package com.qd.gre.network;

import cn.droidlover.xdroidmvp.i.h_2;

public class ApiClient {
    private static ApiService apiService;

    /**
     * Built once, then shared. The inner check stops a thread that waited on the lock from
     * building a second instance.
     */
    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (ApiClient.class) {
                if (apiService == null) {
                    apiService = h_2.e()
                            .g(" https://vocab-api.example/api/", true)
                            .d(ApiService.class);
                }
            }
        }
        return apiService;
    }


}
