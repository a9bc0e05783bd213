/*
 * Does the same JSON round trip as the price converter, but for the list of
 * GoodsNormProBeanForPOSListBean entries: Gson writes the list as one text column and reads it
 * back as an ArrayList, keeping null as null.
 */
package com.telnotix.amdphone.greendao.converter;

import com.telnotix.amdphone.bean.GoodsAllDetailBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GoodsTypeConverter implements PropertyConverter<List<GoodsAllDetailBean.GoodsNormProBeanForPOSListBean>, String> {

    @Override
    public List<GoodsAllDetailBean.GoodsNormProBeanForPOSListBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // Without the TypeToken, Gson would see only a raw list and fill it with maps rather than
        // the bean type.
        Type listType = new TypeToken<ArrayList<GoodsAllDetailBean.GoodsNormProBeanForPOSListBean>>() {
        }.getType();
        List<GoodsAllDetailBean.GoodsNormProBeanForPOSListBean> readingList = new Gson().fromJson(databaseValue, listType);
        return readingList;
    }

    @Override
    public String convertToDatabaseValue(List<GoodsAllDetailBean.GoodsNormProBeanForPOSListBean> entityProperty) {
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }
}
