/*
 * Reads one class for editing: data.clazz is a single ClazzBean, the same model the class list
 * replies use, and is null when absent.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.ClazzBean;

/**
 * 管理端: 编辑班级时的原数据
 */
public class AdminClazzEditParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ClazzBean clazz;

        public ClazzBean getClazz() {
            return clazz;
        }

        public void setClazz(ClazzBean clazz) {
            this.clazz = clazz;
        }
    }
}
