/*
 * Version-update response that extends BaseBean<String> and adds one update link field.
 */
package com.telnotix.phone.flutter.bean;

import com.telnotix.phone.flutter.bean.base.BaseBean;

/**
 * 版本更新的信息bean类
 */
public class UpPhoneInfo extends BaseBean<String> {

    public String appUpdateUrl; //更新链接
}
