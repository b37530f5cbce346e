/*
 * Holds one page of subjects under data as a single SubjectBean list, with no totals.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.SubjectBean;

import java.util.List;

/**
 * 专题列表 (分页)
 */
public class ZhuanTiListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored reference in reply order; null when the subjectList key is missing.
         */
        private List<SubjectBean> subjectList;

        public List<SubjectBean> getSubjectList() {
            return subjectList;
        }

        public void setSubjectList(List<SubjectBean> subjectList) {
            this.subjectList = subjectList;
        }
    }
}
