/*
 * Builds Retrofit clients for ApiService that decode JSON with Gson and return RxJava Observables.
 * Every client's base address passes through baseUrl, so a non-empty api.base.url system property
 * replaces both the default and any address a caller gives. pageUrl builds web page addresses on
 * the same base. Screens run requests through subscribe: the work runs on the io scheduler, the
 * callbacks run on the main thread, and they are dropped for a fragment that has lost its view.
 */
package com.mitaza.shoppingguide.network;

import android.support.v4.app.Fragment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Makes the API client. The system property api.base.url, when set, takes the place of the
 * address given.
 */
public class ApiClientFactory {

    public static final String BASE_URL = "https://mapi.shoppingguide.example/";

    /**
     * Each call builds a new Retrofit instance. Retrofit rejects a base address that does not end
     * in "/", which the default address does.
     */
    public static ApiService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static ApiService create() {
        return create(BASE_URL);
    }

    /**
     * Runs a request on the io thread and hands its answer or error to the main thread, to the
     * screen that asked; a page (fragment) whose view is gone by then gets neither.
     */
    public static <T> void subscribe(Object screen, Observable<T> request, Action1<T> onNext,
            Action1<Throwable> onError) {
        // The returned subscription is not kept, so nothing here can cancel the request. The
        // hasView check in both callbacks is what keeps a late answer or error away from a
        // fragment whose view is gone.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(answer -> {
            if (hasView(screen)) {
                onNext.call(answer);
            }
        }, error -> {
            if (hasView(screen)) {
                onError.call(error);
            }
        });
    }

    /**
     * Any screen that is not a Fragment, such as an Activity or a presenter's view object, always
     * counts as having a view.
     */
    private static boolean hasView(Object screen) {
        return !(screen instanceof Fragment) || ((Fragment) screen).getView() != null;
    }

    /** The address the app talks to: api.base.url when set, else the one given. */
    public static String baseUrl(String baseUrl) {
        String setting = System.getProperty("api.base.url");
        // An empty property counts as unset, so the address passed in is used.
        return setting == null || setting.isEmpty() ? baseUrl : setting;
    }

    /** A web page of the server, such as "goods?id=1", or a full URL as it is. */
    public static String pageUrl(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // Example: "/goods?id=1" loses its leading slash and is appended to the base. With the
        // default base this joins cleanly, because the base ends in "/".
        return baseUrl(BASE_URL) + (path.startsWith("/") ? path.substring(1) : path);
    }
}
