/*
 * Extends BaseBean with a data field whose nested DataBean holds one page of CourseBean entries.
 * Callers reach them through getData().getCourseList(), and both getters return null until the
 * matching setter has run.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;

import java.util.List;

/**
 * 管理端: 课程列表 (分页)
 */
public class AdminCoursetListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CourseBean> courseList;

        public List<CourseBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseBean> courseList) {
            this.courseList = courseList;
        }
    }
}
