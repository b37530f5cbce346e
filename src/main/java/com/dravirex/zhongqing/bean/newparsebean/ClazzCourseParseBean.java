/*
 * Wraps a paged response for one class. Its data holds CourseinfoBean rows, each pairing a
 * CourseBean with its ClassCourseBean link, the score and times strings, and the student's
 * CourseStudentBean record. The nested ClassCourseBean carries only isRequired, so readers must
 * test classCourse for null before calling getIsRequired.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;
import com.dravirex.zhongqing.bean.newmodel.CourseStudentBean;

import java.util.List;

/**
 * 某班级中学员的课程记录 (分页)
 */
public class ClazzCourseParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CourseinfoBean> courseinfo;

        public List<CourseinfoBean> getCourseinfo() {
            return courseinfo;
        }

        public void setCourseinfo(List<CourseinfoBean> courseinfo) {
            this.courseinfo = courseinfo;
        }

        /**
         * One course of the class: the course, its class-course link, the exam score and
         * exam count, and the student's learning record for it.
         */
        public static class CourseinfoBean {

            private CourseBean course;
            /**
             * Null when there is no class link. Test it before reading isRequired, or a
             * NullPointerException follows.
             */
            private ClassCourseBean classCourse;
            /**
             * score and times are Strings, not numbers, so a reader needing arithmetic must parse
             * them. For example, Integer.parseInt("2") gives 2, while an empty or non-numeric
             * value throws NumberFormatException.
             */
            private String score;
            private String times;
            private CourseStudentBean courseStudent;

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

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getTimes() {
                return times;
            }

            public void setTimes(String times) {
                this.times = times;
            }

            public CourseStudentBean getCourseStudent() {
                return courseStudent;
            }

            public void setCourseStudent(CourseStudentBean courseStudent) {
                this.courseStudent = courseStudent;
            }
        }

        /**
         * The class-course link of a course. isRequired 0 means elective, any other value required;
         * no link at all (null) means the student chose the course himself.
         */
        public static class ClassCourseBean {

            /**
             * 0 until set, which reads as elective.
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
