/*
 * Wraps the reply to submitting a rating in a data object that holds a single
 * StudentCourseStarsBean; the accessors do no work.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.StudentCourseStarsBean;

/**
 * 评星结果: the saved rating, whose course carries the new grade.
 */
public class CourseStarParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the data object has no studentCourseStars key; no earlier rating is kept here
         * to fall back on.
         */
        private StudentCourseStarsBean studentCourseStars;

        public StudentCourseStarsBean getStudentCourseStars() {
            return studentCourseStars;
        }

        public void setStudentCourseStars(StudentCourseStarsBean studentCourseStars) {
            this.studentCourseStars = studentCourseStars;
        }
    }
}
