// Stand-in for OkGo's Response model (com.lzy.okgo.model.Response): carries the converted body.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    /** The body string for a 2xx code, the error body for other codes, null after a network failure. */
    public T body() {
        return body;
    }
}
