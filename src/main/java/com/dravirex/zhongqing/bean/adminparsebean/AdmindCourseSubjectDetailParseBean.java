/*
 * Extends BaseBean with a data field whose nested DataBean holds a list of CcssBean entries under
 * the name ccss. Callers read it through getData().getCcss(), and each getter returns null until
 * its setter runs.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.CcssBean;

import java.util.List;

/**
 * 管理端: 专题下的课程 (分页)
 */
public class AdmindCourseSubjectDetailParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CcssBean> ccss;

        public List<CcssBean> getCcss() {
            return ccss;
        }

        public void setCcss(List<CcssBean> ccss) {
            this.ccss = ccss;
        }
    }
}
