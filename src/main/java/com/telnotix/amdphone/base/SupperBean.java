package com.telnotix.amdphone.base;

/**
 * 通用的服务端返回结构 {code, msg, data}：code/msg 来自 BaseBean（BaseVM.doErrorToast 收它），
 * data 的类型由泛型决定。
 */
public class SupperBean<T> extends BaseBean {
    public T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
