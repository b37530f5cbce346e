/*
 * Wraps the platform list reply: data holds one list of DepartmentBean entries, and the getters
 * return the stored reference itself.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.DepartmentBean;

import java.util.List;

/**
 * 平台列表
 */
public class DepartmentListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept in reply order; a missing key leaves it null rather than empty, so callers check
         * for both.
         */
        private List<DepartmentBean> departmentList;

        public List<DepartmentBean> getDepartmentList() {
            return departmentList;
        }

        public void setDepartmentList(List<DepartmentBean> departmentList) {
            this.departmentList = departmentList;
        }
    }
}
