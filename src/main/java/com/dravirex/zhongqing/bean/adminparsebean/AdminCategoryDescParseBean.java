/*
 * Parses a reply whose data object lists the departments or classes under one column; they reuse
 * SpecialColumnListBean, so each entry carries that type's fields.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.SpecialColumnListBean;

import java.util.List;

/**
 * 管理端: 所选栏目下的平台或班级
 */
public class AdminCategoryDescParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Left null when the reply omits this key.
         */
        private List<SpecialColumnListBean> departmentsOrClazzsList;

        public List<SpecialColumnListBean> getDepartmentsOrClazzsList() {
            return departmentsOrClazzsList;
        }

        public void setDepartmentsOrClazzsList(List<SpecialColumnListBean> departmentsOrClazzsList) {
            this.departmentsOrClazzsList = departmentsOrClazzsList;
        }
    }
}
