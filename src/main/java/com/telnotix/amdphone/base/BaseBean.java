package com.telnotix.amdphone.base;

/**
 * 服务器返回的公共部分：code 为 0 表示成功，999999 表示登录失效，其他值时 msg 是要提示的信息。
 * 各接口的 bean 继承它，再加上自己的 data。
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
