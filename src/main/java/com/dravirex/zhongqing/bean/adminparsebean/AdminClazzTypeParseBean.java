/*
 * Gson target for the class type options: data.classTypeList holds one object per type, each with
 * a single string value.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;

import java.util.List;

/**
 * 管理端: 班级类型
 */
public class AdminClazzTypeParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ClassTypeListBean> classTypeList;

        public List<ClassTypeListBean> getClassTypeList() {
            return classTypeList;
        }

        public void setClassTypeList(List<ClassTypeListBean> classTypeList) {
            this.classTypeList = classTypeList;
        }

        /**
         * Each element is an object of the form {"value": ...}, not a bare string, so the list
         * holds these wrappers and the text is read through getValue.
         */
        public static class ClassTypeListBean {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
