/*
 * Wraps OkGo HTTP calls so that a subclass can send GET, POST, PUT, DELETE and multipart requests
 * and receive the outcome through the two abstract callbacks. Every request method can first
 * cancel requests tagged with this instance, then tags its own request with this instance and
 * sends it. A transport error goes straight to loadFailure with the raw body. A delivered response
 * passes through doResult, which reads the envelope code and picks loadSuccess, a redirect to the
 * login screen, or loadFailure. Several methods read the shared httpMap or httpMapObj fields, so
 * callers fill those before calling them.
 */
package com.telnotix.amdphone.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telnotix.amdphone.activity.LoginActivity;
import com.telnotix.amdphone.utils.LogUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

/**
 * 基础网络数据请求类
 */

public abstract class BaseVM {
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_ERROR   = 2;

    /**
     * Form or query parameters for the token-less postHttp, postHttpTypeUrlencoded and the getHttp
     * overloads without a map argument. The same map is serialized as the JSON body by deleteHttp,
     * putHttp and postHttp without a map argument. No method of this class clears it, so entries
     * stay for later requests unless the caller removes them.
     */
    public Map<String, String> httpMap    = new HashMap<>();
    /**
     * Read only by postHttpObj, which serializes it with Gson, so numbers, booleans and nested
     * objects keep their JSON types instead of being strings.
     */
    public Map<String, Object> httpMapObj = new HashMap<>();

    /**
     * Called from doResult with the untouched response body when the envelope code is 0.
     * requestCode is the type passed to the request method, so one subclass can tell its requests
     * apart.
     */
    public abstract void loadSuccess(String result, int requestCode);

    /**
     * Receives either the raw body from a transport error or the envelope's msg for a nonzero code
     * other than 999999, with the same requestCode routing.
     */
    public abstract void loadFailure(String error, int requestCode);


    /**
     * Returns null instead of throwing when json is null or empty, when typeOfT is null, or when
     * the text is malformed. For example, fromJson(gson, null, Foo.class) returns null without
     * calling Gson.
     */
    public static <T> T fromJson(Gson gson, String json, Type typeOfT) {
        if (!TextUtils.isEmpty(json) && null != typeOfT) {
            try {
                return gson.fromJson(json, typeOfT);
            } catch (JsonSyntaxException jex) {
                // The parse error is printed and not rethrown, so callers have to null-check the
                // result.
                ThrowableExtension.printStackTrace(jex);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Sends httpMap as form fields, with no token header. When isCancelTag is set, requests tagged
     * with this VM are cancelled before this one starts.
     */
    public void postHttp(final Context context, boolean
            isCancelTag, String url, final int type) {
        if (isCancelTag) {
            OkGo.getInstance().cancelTag(this);
        }
        // Tagging with this instance is what lets cancelTag, called here or from any other method
        // of the class, find and abort this request.
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        // params(httpMap) puts each entry in as a form field. A response that OkGo reports as
        // successful still goes through doResult, which decides by envelope code.
        request.params(httpMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                doResult(context, response, type);
            }

            @Override
            public void onError(Response<String> response) {
                // The raw body, not an envelope message, goes to loadFailure here, and an
                // exception thrown by loadFailure is caught and dropped.
                try {
                    loadFailure(response.body(), type);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Sends httpParams as multipart/form-data, because isMultipart(true) forces multipart even
     * when no file is added. httpMap is not read, and no token header is set.
     */
    public void postByMultipart(final Context context, boolean
            isCancelTag, String url, HttpParams httpParams, final int
                                           type) {
        // cancelTag reaches requests of every kind sent by this instance, so a late response from
        // an earlier call cannot arrive after this one starts. Other instances are not affected.
        if (isCancelTag) {
            OkGo.getInstance().cancelTag(this);
        }
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.isMultipart(true).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                doResult(context, response, type);
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    loadFailure(response.body(), type);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Same form-field POST of httpMap as the four-argument postHttp, plus a header named token.
     */
    public void postHttpTypeUrlencoded(final Context context, boolean
            isCancelTag, String url, final int type, String token) {
        if (isCancelTag) {
            OkGo.getInstance().cancelTag(this);
        }
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.headers("token", token).params(httpMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                doResult(context, response, type);
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    loadFailure(response.body(), type);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Serializes httpMap with Gson into the JSON body of a DELETE. For example, httpMap {id=5} is
     * sent as {"id":"5"}, with every value quoted because the map holds only strings.
     */
    public void deleteHttp(final Context context, boolean
            isCancelTag, String url, final int type, String token) {
        if (isCancelTag) {
            OkGo.getInstance().cancelTag(this);
        }
        DeleteRequest<String> request = OkGo.<String>delete(url).tag(this);
        String json = new Gson().toJson(httpMap);
        request.headers("token", token).upString(json, MediaType.parse
                ("application/json;charset=UTF-8")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                doResult(context, response, type);
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    loadFailure(response.body(), type);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * PUT counterpart of deleteHttp: httpMap becomes the JSON body and the token goes in a header.
     */
    public void putHttp(final Context context, boolean
            isCancelTag, String url, final int type, String token) {
        if (isCancelTag) {
            OkGo.getInstance().cancelTag(this);
        }
        PutRequest<String> request = OkGo.<String>put(url).tag(this);
        String json = new Gson().toJson(httpMap);
        request.headers("token", token).upString(json, MediaType.parse
                ("application/json;charset=UTF-8")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                doResult(context, response, type);
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    loadFailure(response.body(), type);
                } catch (Exception e) {

                }
            }
        });
    }

    //PostHttpJson
    public void postHttp(final Context context, boolean
            isCancelTag, String url, final int type, String token) {
        if (isCancelTag) {
            OkGo.getInstance().cancelTag(this);
        }
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        // Unlike the four-argument postHttp, which sends this same map as form fields, this
        // overload sends it as a JSON body; passing a token is what selects it.
        String json = new Gson().toJson(httpMap);
        request.headers("token", token).upString(json, MediaType.parse
                ("application/json;charset=UTF-8")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                doResult(context, response, type);
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    loadFailure(response.body(), type);
                } catch (Exception e) {

                }
            }
        });
    }


    //PostHttpJsonObj
    public void postHttpObj(final Context context, boolean
            isCancelTag, String url, final int type, String token) {
        if (isCancelTag) {
            OkGo.getInstance().cancelTag(this);
        }
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        // httpMapObj is serialized instead of httpMap. For example, a page of 1 is sent as
        // {"page":1} rather than {"page":"1"}.
        String json = new Gson().toJson(httpMapObj);
        request.headers("token", token).upString(json, MediaType.parse
                ("application/json;charset=UTF-8")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                doResult(context, response, type);
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    loadFailure(response.body(), type);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Serializes the caller's map instead of a shared field, so two requests from one instance
     * cannot overwrite each other's parameters.
     */
    public void postHttp(final Context context, boolean
            isCancelTag, String url, final int type, String token, HashMap<String, Object> parames) {
        if (isCancelTag) {
            OkGo.getInstance().cancelTag(this);
        }
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        String json = new Gson().toJson(parames);
        request.headers("token", token).upString(json, MediaType.parse
                ("application/json;charset=UTF-8")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                doResult(context, response, type);
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    loadFailure(response.body(), type);
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * PUT with the caller's map as the JSON body; the map-argument counterpart of putHttp above.
     */
    public void putHttp(final Context context, boolean
            isCancelTag, String url, final int type, String token, HashMap<String, Object> parames) {
        if (isCancelTag) {
            OkGo.getInstance().cancelTag(this);
        }
        PutRequest<String> request = OkGo.<String>put(url).tag(this);
        String json = new Gson().toJson(parames);
        request.headers("token", token).upString(json, MediaType.parse
                ("application/json;charset=UTF-8")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                doResult(context, response, type);
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    loadFailure(response.body(), type);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Sends str unchanged as the JSON body, so the caller supplies JSON that is already
     * serialized. For a String argument, Java picks this overload over the Object one.
     */
    public void postHttp(final Context context, boolean
            isCancelTag, String url, final int type, String token, String str) {
        if (isCancelTag) {
            OkGo.getInstance().cancelTag(this);
        }
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        String json = str;
        request.headers("token", token).upString(json, MediaType.parse
                ("application/json;charset=UTF-8")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                doResult(context, response, type);
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    loadFailure(response.body(), type);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * The body is String.valueOf(str), meaning the object's toString(), not Gson output; a null
     * argument becomes the text null.
     */
    public void postHttp(final Context context, boolean
            isCancelTag, String url, final int type, String token, Object str) {
        if (isCancelTag) {
            OkGo.getInstance().cancelTag(this);
        }
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        String json = String.valueOf(str);
        request.headers("token", token).upString(json, MediaType.parse
                ("application/json;charset=UTF-8")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                doResult(context, response, type);
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    loadFailure(response.body(), type);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Sends httpMap as query parameters on a GET with no token header.
     */
    public void getHttp(final Context context, boolean
            isCancelTag, String url, final int type) {
        if (isCancelTag) {
            OkGo.getInstance().cancelTag(this);
        }
        GetRequest<String> request = OkGo.<String>get(url).tag(this);
        request.params(httpMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                doResult(context, response, type);
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    loadFailure(response.body(), type);
                } catch (Exception e) {

                }
            }
        });
    }

    public void getHttpWithObject(final Context context, boolean
            isCancelTag, String url, final int type, String token, Map<String, Object> httparames) {
        if (isCancelTag) {
            OkGo.getInstance().cancelTag(this);
        }
        // The Gson JSON of httparames is appended directly after the question mark, so a map
        // {id=1} gives url?{"id":1} rather than name=value pairs.
        GetRequest<String> request = OkGo.<String>get(url + "?" + new Gson().toJson(httparames))
                .tag(this);
        request.headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                doResult(context, response, type);
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    loadFailure(response.body(), type);
                } catch (Exception e) {

                }
            }
        });
    }

    public void getHttp(final Context context, boolean
            isCancelTag, String url, final int type, String token, Map<String, String> httparames) {
        if (isCancelTag) {
            OkGo.getInstance().cancelTag(this);
        }
        GetRequest<String> request = OkGo.<String>get(url).tag(this);
        // Uses the passed map as query parameters instead of httpMap, leaving httpMap unchanged.
        request.params(httparames).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                doResult(context, response, type);
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    loadFailure(response.body(), type);
                } catch (Exception e) {

                }
            }
        });
    }


    public void getHttp(final Context context, boolean
            isCancelTag, String url, final int type, String token) {
        if (isCancelTag) {
            OkGo.getInstance().cancelTag(this);
        }
        GetRequest<String> request = OkGo.<String>get(url).tag(this);
        request.params(httpMap).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                doResult(context, response, type);
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    loadFailure(response.body(), type);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Decodes only the envelope into BaseBean to read code and msg, then hands the full raw body
     * to the subclass, which parses its own payload type. An exception such as a body that is not
     * JSON is logged instead of propagated, and in that case no callback runs.
     */
    private void doResult(Context context, Response<String> response, int type) {
        try {
            Gson gson = new Gson();
            BaseBean baseBean = gson.fromJson(response.body(), BaseBean.class);
            if (baseBean.getCode() == 0) {
                loadSuccess(response.body(), type);
            } else if (baseBean.getCode() == 999999) {
                // 跳转到登录页
                doErrorToast(context, baseBean);
                // The cast throws when context is not a BaseActivity, for example an application
                // context. The catch below then logs it after the toast has already been shown.
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.startActivity(LoginActivity.class, true);
            } else {
                // loadFailure runs before the toast, so the subclass hears of the failure even
                // when context is null and doErrorToast shows nothing.
                loadFailure(baseBean.getMsg(), type);
                doErrorToast(context, baseBean);
            }
        } catch (Exception e) {
            LogUtils.defaultLog(e);
        }
    }

    /**
     * Shows the envelope's msg as a short toast; a null context is skipped without any message.
     */
    public void doErrorToast(Context context, BaseBean baseBean) {
        if (context != null) {
            Toast.makeText(context, baseBean.getMsg(), Toast
                    .LENGTH_SHORT).show();
        }
    }
}
