/*
 * Extends BaseBean with a data field whose nested DataBean holds one page of CourseSubjectListBean
 * entries, read through getData().getCourseSubjectList(). Both getters return null until their
 * setters run.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.CourseSubjectListBean;

import java.util.List;

/**
 * 管理端: 专题列表 (分页)
 */
public class AdminZhuantiListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * One CourseSubjectListBean per entry; the list is kept exactly as set, with no copy or
         * sorting.
         */
        private List<CourseSubjectListBean> courseSubjectList;

        public List<CourseSubjectListBean> getCourseSubjectList() {
            return courseSubjectList;
        }

        public void setCourseSubjectList(List<CourseSubjectListBean> courseSubjectList) {
            this.courseSubjectList = courseSubjectList;
        }
    }
}
