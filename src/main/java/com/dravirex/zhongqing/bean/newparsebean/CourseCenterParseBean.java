/*
 * Wraps a paged course-list response whose data holds CourseListBean rows, each pairing a
 * CourseBean with an optional ClassCourseBean link. This nested ClassCourseBean is a separate type
 * from the one in ClazzCourseParseBean, though both hold only isRequired. A value of one cannot be
 * assigned to the other.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;

import java.util.List;

/**
 * 课程中心课程列表 (分页)
 */
public class CourseCenterParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set, so check it before iterating the rows.
         */
        private List<CourseListBean> courseList;

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        public static class CourseListBean {

            private CourseBean course;
            /**
             * May be null, so check it before calling getIsRequired, or a NullPointerException
             * follows.
             */
            private ClassCourseBean classCourse;

            public CourseBean getCourse() {
                return course;
            }

            public void setCourse(CourseBean course) {
                this.course = course;
            }

            public ClassCourseBean getClassCourse() {
                return classCourse;
            }

            public void setClassCourse(ClassCourseBean classCourse) {
                this.classCourse = classCourse;
            }
        }

        /**
         * The class-course link of a course. isRequired 0 means elective, any other value required;
         * no link at all (null) means the student chose the course himself.
         */
        public static class ClassCourseBean {

            /**
             * 0 until set, which reads as elective under the rule above.
             */
            private int isRequired;

            public int getIsRequired() {
                return isRequired;
            }

            public void setIsRequired(int isRequired) {
                this.isRequired = isRequired;
            }
        }
    }
}
