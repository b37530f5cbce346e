/*
 * Extends BaseBean with a nested DataBean holding three counters, read through getData(). Each
 * counter is kept as a String rather than a number.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;

/**
 * 管理端首页: 在线人数, 学员数, 课程数
 */
public class AdminIndexBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as text, so a caller needs Integer.parseInt or similar before doing arithmetic.
         * Each of the three values is null while its setter has not run.
         */
        private String onlineCount;
        private String studentCount;
        private String courseCount;

        public String getOnlineCount() {
            return onlineCount;
        }

        public void setOnlineCount(String onlineCount) {
            this.onlineCount = onlineCount;
        }

        public String getStudentCount() {
            return studentCount;
        }

        public void setStudentCount(String studentCount) {
            this.studentCount = studentCount;
        }

        public String getCourseCount() {
            return courseCount;
        }

        public void setCourseCount(String courseCount) {
            this.courseCount = courseCount;
        }
    }
}
