/*
 * Stores a list of GoodsAllDetailBean price entries in one text column: Gson writes the list as
 * JSON, and on read parses that JSON back into an ArrayList of the same bean type. Null passes
 * through unchanged in both directions.
 */
package com.telnotix.amdphone.greendao.converter;

import com.telnotix.amdphone.bean.GoodsAllDetailBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GoodsPriceConverter implements PropertyConverter<List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean>, String> {

    @Override
    public List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The TypeToken keeps the element type that generics erase, so Gson builds the nested bean
        // objects instead of generic maps.
        Type listType = new TypeToken<ArrayList<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean>>() {
        }.getType();
        List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> readingList = new Gson().fromJson(databaseValue, listType);
        return readingList;
    }

    @Override
    public String convertToDatabaseValue(List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> entityProperty) {
        return entityProperty == null ? null : new Gson().toJson(entityProperty);

    }
}
