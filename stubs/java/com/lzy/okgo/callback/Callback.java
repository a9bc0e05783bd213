// Stand-in for OkGo's callback interface (com.lzy.okgo.callback.Callback): result conversion and the two outcomes the app handles.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    /** Turns the raw okhttp response into the body value; runs on the network thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    /** Called on the main looper for an HTTP response with a 2xx code. */
    void onSuccess(Response<T> response);

    /** Called on the main looper for any other code or a network failure. */
    void onError(Response<T> response);
}
