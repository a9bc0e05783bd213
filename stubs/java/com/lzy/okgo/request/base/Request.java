// Stand-in for OkGo's request base class (com.lzy.okgo.request.base.Request): builds an okhttp3 call and delivers the result on the main looper.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    private static Handler mainHandler;

    protected final String url;
    protected final HttpParams params = new HttpParams();
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Adds each entry as a text field; null keys and values are skipped. */
    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    List<String> values = new ArrayList<>();
                    values.add(e.getValue());
                    params.urlParamsMap.put(e.getKey(), values);
                }
            }
        }
        return (R) this;
    }

    /** Adds the text and file fields of httpParams. */
    public R params(HttpParams httpParams) {
        if (httpParams != null) {
            params.urlParamsMap.putAll(httpParams.urlParamsMap);
            params.fileParamsMap.putAll(httpParams.fileParamsMap);
        }
        return (R) this;
    }

    /** Sets a request header; a null name or value is skipped. */
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    /** HTTP method name. */
    protected abstract String method();

    /** True when the text fields go into the URL query rather than the body. */
    protected boolean paramsInQuery() {
        return true;
    }

    /** The request body, or null for none. */
    protected RequestBody body() {
        return null;
    }

    private okhttp3.Request buildRequest() {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        if (paramsInQuery()) {
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) {
                    urlBuilder.addQueryParameter(e.getKey(), value);
                }
            }
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(urlBuilder.build())
                .method(method(), body())
                .tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    /** Enqueues the call on the shared client; the callback runs on the main looper. */
    public void execute(final Callback<T> callback) {
        final okhttp3.Request request;
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            post(null, callback, false, null);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(call, callback, false, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body;
                // Only a 2xx code counts as success in this stub; the library sends 404 and 5xx
                // codes to onError without converting the body, and passes other codes, 4xx
                // included, through convertResponse to onSuccess. Its error responses carry no
                // body, while here the converted error body is kept.
                boolean ok = response.isSuccessful();
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    body = null;
                    ok = false;
                } finally {
                    response.close();
                }
                post(call, callback, ok, body);
            }
        });
    }

    private static <T> void post(final Call call, final Callback<T> callback, final boolean ok, final T body) {
        if (callback == null || (call != null && call.isCanceled())) {
            return;
        }
        synchronized (Request.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) {
                    return;
                }
                if (ok) {
                    callback.onSuccess(new Response<>(body));
                } else {
                    callback.onError(new Response<>(body));
                }
            }
        });
    }
}
