// Stand-in for OkGo's HttpParams (com.lzy.okgo.model.HttpParams): text fields and file fields of a request.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    /** Text fields in insertion order; read by the request classes. */
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    /** File fields in insertion order; read by the request classes. */
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, int value) {
        if (key == null) {
            return;
        }
        List<String> values = new ArrayList<>();
        values.add(String.valueOf(value));
        urlParamsMap.put(key, values);
    }

    public void put(String key, File file) {
        if (key == null || file == null) {
            return;
        }
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParamsMap.put(key, files);
    }
}
