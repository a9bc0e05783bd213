/*
 * Carries one request outcome as a state code plus data, paging, progress or error details, and
 * dispatches it to a callback. The constructors and loading() build an instance in a given state.
 * error, success and response move an existing instance to a new state; response maps a BaseBean
 * by its isSuccess flag. handler then calls onCompleted for every state except LOADING, followed
 * by the single callback matching the state.
 */
package com.telnotix.phone.flutter.bean.base;

import android.util.Log;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Resource<T> {

    public static final int LOADING = 0x0000;
    public static final int SUCCESS = 0x0001;
    public static final int ERROR = 0x0002;
    public static final int FAIL = 0x0003;
    public static final int PROGRESS = 0x0004;

    public int state = 0;
    public T data;
    public int current;
    public int pages;
    public long total;
    public int precent;
    public String errorMsg;
    public Throwable error;
    /**
     * Defaults to true. Only the four-argument constructor, and so loading(), can set it, and
     * handler passes it to onLoading.
     */
    public boolean isShowDialog = true;

    public Resource(int state, T data, String errorMsg) {
        this.state = state;
        this.errorMsg = errorMsg;
        this.data = data;
    }
    public Resource(int state, T data, String errorMsg, boolean isShowDialog) {
        this.state = state;
        this.errorMsg = errorMsg;
        this.data = data;
        this.isShowDialog = isShowDialog;
    }
    /**
     * Paged variant: current and pages are stored next to data, and isShowDialog stays true.
     */
    public Resource(int state, int current, int pages, T data, String errorMsg) {
        this.state = state;
        this.errorMsg = errorMsg;
        this.data = data;
        this.current = current;
        this.pages = pages;
    }

    public Resource(int state, Throwable error) {
        this.state = state;
        this.error = error;
    }

    /**
     * Progress variant: it sets no data or message, only precent and total, which handler passes
     * to onProgress.
     */
    public Resource(int state,int precent, long total) {
        this.state = state;
        this.precent = precent;
        this.total = total;
    }

    /**
     * The message is stored in errorMsg, and handler later hands it to onLoading together with the
     * dialog flag.
     */
    public static <T> Resource<T> loading(String message,boolean isShowDialog) {
        return new Resource<>(LOADING, null, message,isShowDialog);
    }

    public void error(Throwable error) {
        this.state = ERROR;
        this.error = error;
    }

    public void success(T data) {
        this.state = SUCCESS;
        this.data = data;
    }

    /**
     * Null input becomes ERROR and leaves error unchanged. An unsuccessful bean becomes FAIL,
     * keeping its message but not touching data or paging. A successful bean becomes SUCCESS and
     * copies message, data, current and pages.
     */
    public void response(BaseBean<T> data) {
        if (data != null) {
            if(data.isSuccess()) {
                this.state = SUCCESS;
                this.errorMsg = data.getMsg();
                this.data = data.getData();
                this.current = data.current;
                this.pages = data.pages;
            }
            else {
                this.state = FAIL;
                this.errorMsg = data.getMsg();
            }
        } else {
            this.state = ERROR;
        }
    }

    public interface OnHandleCallback<T> {
        void onProgress(int precent, long total);

        void onSuccess(Resource<T> response);

        void onError(Throwable throwable);

        void onLoading(String message, boolean isShowDialog);

        void onCompleted();

        void onFailure(String msgResId);
    }

    public void handler(OnHandleCallback<T> callback) {
        Log.e("","state:" + state + " _isShowDialog:" +isShowDialog);
        // onCompleted runs before the state callback for every state other than LOADING, PROGRESS
        // included. A state code outside the five constants gets onCompleted and nothing else.
        if (state != LOADING) {
            callback.onCompleted();
        }
        switch (state) {
            case SUCCESS:
                callback.onSuccess(this);
                break;
            case LOADING:
                callback.onLoading(errorMsg, isShowDialog);
                break;
            case ERROR:
                callback.onError(error);
                break;
            case FAIL:
                callback.onFailure(errorMsg);
                break;
            case PROGRESS:
                callback.onProgress(precent, total);
                break;
        }
    }

    /**
     * Same dispatch as the handler above, without the log line. SUCCESS, ERROR and FAIL also make
     * calls on the refresh layout, so the layout must be non-null for those states. LOADING and
     * PROGRESS leave it alone.
     */
    public void handler(OnHandleCallback<T> callback, SmartRefreshLayout smartRefreshLayout) {
        if (state != LOADING) {
            callback.onCompleted();
        }
        switch (state) {
            case SUCCESS:
                callback.onSuccess(this);
                smartRefreshLayout.c();
                smartRefreshLayout.a();
                break;
            case LOADING:
                callback.onLoading(errorMsg, isShowDialog);
                break;
            case ERROR:
                callback.onError(error);
                // ERROR and FAIL make identical layout calls, both passing false.
                smartRefreshLayout.d(false);
                smartRefreshLayout.c(false);
                break;
            case FAIL:
                callback.onFailure(errorMsg);
                smartRefreshLayout.d(false);
                smartRefreshLayout.c(false);
                break;
            case PROGRESS:
                callback.onProgress(precent, total);
                break;
        }
    }

}
