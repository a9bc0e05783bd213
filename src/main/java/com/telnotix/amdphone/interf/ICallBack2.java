package com.telnotix.amdphone.interf;

/**
 * A callback that hands back two values, e.g. the chosen items and the position they belong to.
 */
public interface ICallBack2<T, K> {
    void callback(T t, K k);
}
