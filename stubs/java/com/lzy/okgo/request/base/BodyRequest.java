// Stand-in for OkGo's BodyRequest (com.lzy.okgo.request.base.BodyRequest): form, multipart or string bodies.
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private boolean multipart;
    private String content;
    private MediaType contentType;

    protected BodyRequest(String url) {
        super(url);
    }

    /** Forces a multipart/form-data body even when no file field is present. */
    public R isMultipart(boolean isMultipart) {
        this.multipart = isMultipart;
        return (R) this;
    }

    /** Sends content as the whole body with the given media type; text fields then stay out of the body. */
    public R upString(String content, MediaType mediaType) {
        this.content = content;
        this.contentType = mediaType;
        return (R) this;
    }

    @Override
    protected boolean paramsInQuery() {
        return false;
    }

    @Override
    protected RequestBody body() {
        if (content != null) {
            return RequestBody.create(contentType, content);
        }
        if (paramsInQuery()) {
            return null;
        }
        if (multipart || !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            int parts = 0;
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) {
                    builder.addFormDataPart(e.getKey(), value);
                    parts++;
                }
            }
            for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
                for (File file : e.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                    builder.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
                    parts++;
                }
            }
            // With no fields at all this stub falls back to an empty form body, where the library
            // hands okhttp a multipart builder with no parts, which okhttp refuses to build.
            if (parts > 0) {
                return builder.build();
            }
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                form.add(e.getKey(), value);
            }
        }
        return form.build();
    }
}
