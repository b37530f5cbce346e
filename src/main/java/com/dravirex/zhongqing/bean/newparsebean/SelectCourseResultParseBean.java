/*
 * Holds the course-student record from a course selection directly on the response, without a
 * nested data object. It stays null until setCourseStudent is called.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.CourseStudentBean;

public class SelectCourseResultParseBean extends BaseBean {

    private CourseStudentBean courseStudent;

    public CourseStudentBean getCourseStudent() {
        return courseStudent;
    }

    public void setCourseStudent(CourseStudentBean courseStudent) {
        this.courseStudent = courseStudent;
    }
}
