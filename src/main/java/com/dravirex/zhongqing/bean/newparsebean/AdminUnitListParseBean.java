/*
 * Wraps a response whose data holds a list of OrganizerBean units. It adds only the data field to
 * what BaseBean holds.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.OrganizerBean;

import java.util.List;

/**
 * 某平台 (departmentId) 下的单位列表
 */
public class AdminUnitListParseBean extends BaseBean {

    /**
     * Null until set, so check it before reading the unit list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set, so callers must check it before iterating.
         */
        private List<OrganizerBean> unitList;

        public List<OrganizerBean> getUnitList() {
            return unitList;
        }

        public void setUnitList(List<OrganizerBean> unitList) {
            this.unitList = unitList;
        }
    }
}
