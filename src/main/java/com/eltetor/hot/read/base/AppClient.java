/*
 * Hands out a shared ApiService built with Retrofit, with an RxJava call adapter and Gson
 * conversion, for whatever host the property currently names.
 */
package com.eltetor.hot.read.base;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService; the server comes from the system property HOST_PROPERTY, else
 * ApiService.HOST.
 */
public class AppClient {

    public static final String HOST_PROPERTY = "hotread.host";

    private static ApiService apiService;
    private static String host;

    public static synchronized ApiService getApiService() {
        String current = System.getProperty(HOST_PROPERTY, ApiService.HOST);
        // The service is built on first use and rebuilt only when the property now names a
        // different host than the cached one; services returned earlier stay bound to the old
        // host.
        if (apiService == null || !current.equals(host)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(current)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            apiService = retrofit.create(ApiService.class);
            host = current;
        }
        return apiService;
    }
}
