/*
 * Single method that receives one value of type T from whoever runs the callback.
 */
package com.telnotix.amdphone.interf;

/**
 * 通用回调，把一个结果交回调用方
 */
public interface ICallBack<T> {
    void callback(T t);
}
