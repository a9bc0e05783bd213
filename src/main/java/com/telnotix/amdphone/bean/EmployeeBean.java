/*
 * Parses the employee login reply: the base code and msg, plus a list of employees, each with an
 * id and a name.
 */
package com.telnotix.amdphone.bean;

import com.telnotix.amdphone.base.BaseBean;

import java.util.List;

/**
 * 营业员登录（employeeLogin）的返回：登录成功的营业员。
 */
public class EmployeeBean extends BaseBean {

    /**
     * A list even though one employee logs in, and null until it is set or parsed.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
