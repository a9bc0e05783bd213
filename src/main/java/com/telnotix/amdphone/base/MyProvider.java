package com.telnotix.amdphone.base;

import android.support.v4.content.FileProvider;

/**
 * 使用FileProvider机制生成content类型的Uri。
 */

public class MyProvider extends FileProvider {

}
