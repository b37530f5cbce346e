/*
 * Parses a page of course records for one class's students. Each element of data.courseList is a
 * wrapper whose only field, courseStudent, holds the CourseStudentBean, so every JSON item has the
 * form {"courseStudent": {...}}.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.CourseStudentBean;

import java.util.List;

/**
 * 管理端: 班级学员的课程记录 (分页)
 */
public class AdminClassStudentCourseListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CourseListBean> courseList;

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        /**
         * Kept as its own type so the extra nesting level in the JSON maps directly; reaching a
         * record takes getCourseStudent() on each item.
         */
        public static class CourseListBean {

            private CourseStudentBean courseStudent;

            public CourseStudentBean getCourseStudent() {
                return courseStudent;
            }

            public void setCourseStudent(CourseStudentBean courseStudent) {
                this.courseStudent = courseStudent;
            }
        }
    }
}
