/*
 * Links one course to the course subject it belongs to, holding both objects, each null until set,
 * through a getter and setter per side.
 */
package com.dravirex.zhongqing.bean.newmodel;

/**
 * A course placed in a course subject (topic).
 */
public class CcssBean {

    private CourseBean course;
    private CourseSubjectListBean courseSubject;

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public CourseSubjectListBean getCourseSubject() {
        return courseSubject;
    }

    public void setCourseSubject(CourseSubjectListBean courseSubject) {
        this.courseSubject = courseSubject;
    }
}
