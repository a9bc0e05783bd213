/*
 * Pairs a file String with its fileName, both set by the constructor.
 */
package com.telnotix.amdphone.bean;

public class RequestImgInfo {
    public String file;
    public String fileName;

    public RequestImgInfo(String file, String fileName) {
        this.file = file;
        this.fileName = fileName;
    }
}
