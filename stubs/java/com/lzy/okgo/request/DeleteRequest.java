// Stand-in for OkGo's DeleteRequest (com.lzy.okgo.request.DeleteRequest): DELETE with params in the query and an optional upString body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {
    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "DELETE";
    }

    @Override
    protected boolean paramsInQuery() {
        return true;
    }
}
