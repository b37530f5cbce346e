/*
 * Reads the list of assignable classes: BaseBean supplies the status fields and data.classList
 * carries ClazzBean entries, null if the reply omits it.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.ClazzBean;

import java.util.List;

/**
 * 管理端: 可分配的班级列表
 */
public class AdminClassListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ClazzBean> classList;

        public List<ClazzBean> getClassList() {
            return classList;
        }

        public void setClassList(List<ClazzBean> classList) {
            this.classList = classList;
        }
    }
}
