/*
 * Generic pair of a name string and a data payload of type T.
 */
package com.telnotix.phone.flutter.bean.base;

public class FlutterData<T> {
    public String name;
    public T data;
}
