/*
 * Declares a greenDAO converter between a list of SimpleBean.listBean and a text column; both
 * directions return null for any input.
 */
package com.telnotix.amdphone.greendao.converter;

import com.telnotix.amdphone.bean.SimpleBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SimpleConverter implements PropertyConverter<List<SimpleBean.listBean>, String> {

    @Override
    public List<SimpleBean.listBean> convertToEntityProperty(String databaseValue) {
        return null;
    }

    @Override
    public String convertToDatabaseValue(List<SimpleBean.listBean> entityProperty) {
        return null;
    }
}
