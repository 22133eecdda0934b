package com.mitaza.shoppingguide.network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import android.support.v4.app.q;

import d.a_2;
import d.c.b_2;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * Makes the API client. The system property api.base.url, when set, takes the place of the
 * address given.
 */
public class ApiClientFactory {

    public static final String BASE_URL = "https://mapi.shoppingguide.example/";

    public static ApiService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new ObservableAdapterFactory())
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
    public static <T> void subscribe(Object screen, a_2<T> request, b_2<T> onNext, b_2<Throwable> onError) {
        request.b(d.g.d_2.c()).a(d.a.b.a_2.a()).a(answer -> {
            if (hasView(screen)) {
                onNext.call(answer);
            }
        }, error -> {
            if (hasView(screen)) {
                onError.call(error);
            }
        });
    }

    private static boolean hasView(Object screen) {
        return !(screen instanceof q) || ((q) screen).getView() != null;
    }

    /** The address the app talks to: api.base.url when set, else the one given. */
    public static String baseUrl(String baseUrl) {
        String setting = System.getProperty("api.base.url");
        return setting == null || setting.isEmpty() ? baseUrl : setting;
    }

    /** A web page of the server, such as "goods?id=1", or a full URL as it is. */
    public static String pageUrl(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return baseUrl(BASE_URL) + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** Turns each call into the observable the screens subscribe to; an HTTP error is an error. */
    static class ObservableAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != a_2.class) {
                return null;
            }
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, a_2<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public a_2<Object> adapt(final Call<Object> call) {
                    return new a_2<>(Observable.fromCallable(() -> {
                        Response<Object> response = call.clone().execute();
                        if (!response.isSuccessful() || response.body() == null) {
                            throw new IOException("HTTP " + response.code());
                        }
                        return response.body();
                    }));
                }
            };
        }
    }
}
