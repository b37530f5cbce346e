package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;
import com.dravirex.zhongqing.bean.newmodel.CourseStudentBean;

import java.util.List;

/**
 * 我的课程列表 (分页)
 */
public class MyCourseListParseBean extends BaseBean {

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
         * A course of the student: the class-course link, his learning record (whose course
         * is shown) and the course with its counters.
         */
        public static class CourseListBean {

            private ClassCourseBean classCourse;
            private CourseStudentBean courseStudent;
            private CourseBean course;

            public ClassCourseBean getClassCourse() {
                return classCourse;
            }

            public void setClassCourse(ClassCourseBean classCourse) {
                this.classCourse = classCourse;
            }

            public CourseStudentBean getCourseStudent() {
                return courseStudent;
            }

            public void setCourseStudent(CourseStudentBean courseStudent) {
                this.courseStudent = courseStudent;
            }

            public CourseBean getCourse() {
                return course;
            }

            public void setCourse(CourseBean course) {
                this.course = course;
            }
        }

        /**
         * The class-course link of a course. isRequired 0 means elective, any other value required;
         * no link at all (null) means the student chose the course himself.
         */
        public static class ClassCourseBean {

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
