/*
 * Carries the reply for one course page as a single data object: the course, the student's
 * enrolment and rating records, exam settings, course, slide and menu lists, and the student's
 * like and favourite flags. The accessors only read and write fields, so every value is exactly
 * what parsing left. With Gson, keys missing from the reply leave objects and lists null, booleans
 * false and exanTimes 0, and the exanTimes rule reads 0 as unlimited. A stored copy is read back
 * later, so renaming or retyping a field makes older stored copies lose that value or fail to
 * parse.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;
import com.dravirex.zhongqing.bean.newmodel.CourseStudentBean;
import com.dravirex.zhongqing.bean.newmodel.FirstLevelMenusBean;
import com.dravirex.zhongqing.bean.newmodel.PptBean;
import com.dravirex.zhongqing.bean.newmodel.StudentCourseStarsBean;

import java.util.List;

/**
 * 课程详情. The whole bean is also stored as JSON with a downloaded course and read back
 * offline, so it must stay plain Gson data.
 */
public class CourseDetailParseBean extends BaseBean {

    /**
     * Null when the reply has no data key, so every getter chain that starts from getData() needs
     * a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * courseStudent is null until the student has joined the course; studentCourseStars is
     * null until he has rated it. LIKE and FAVORITE are the student's own flags.
     */
    public static class DataBean {

        private CourseBean course;
        private CourseStudentBean courseStudent;
        private StudentCourseStarsBean studentCourseStars;
        /**
         * hasExam and examType are stored separately; nothing here keeps examType empty when
         * hasExam is false.
         */
        private boolean hasExam;
        private String examType;
        /**
         * Exams left: -1 none left, 0 unlimited, otherwise the number left.
         */
        private int exanTimes;
        /**
         * A course list separate from course, kept in the order the reply gave it.
         */
        private List<CourseBean> courseList;
        private List<PptBean> ppt;
        private List<FirstLevelMenusBean> menus;
        /**
         * Upper-case field names: with Gson the JSON keys must be LIKE and FAVORITE exactly, and a
         * lower-case key leaves the flag false.
         */
        private boolean LIKE;
        private boolean FAVORITE;

        public CourseBean getCourse() {
            return course;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        public CourseStudentBean getCourseStudent() {
            return courseStudent;
        }

        public void setCourseStudent(CourseStudentBean courseStudent) {
            this.courseStudent = courseStudent;
        }

        public StudentCourseStarsBean getStudentCourseStars() {
            return studentCourseStars;
        }

        public void setStudentCourseStars(StudentCourseStarsBean studentCourseStars) {
            this.studentCourseStars = studentCourseStars;
        }

        /**
         * Named get rather than is; parsing goes through the field, so the accessor name does not
         * change what is read.
         */
        public boolean getHasExam() {
            return hasExam;
        }

        public void setHasExam(boolean hasExam) {
            this.hasExam = hasExam;
        }

        public String getExamType() {
            return examType;
        }

        public void setExamType(String examType) {
            this.examType = examType;
        }

        public int getExanTimes() {
            return exanTimes;
        }

        public void setExanTimes(int exanTimes) {
            this.exanTimes = exanTimes;
        }

        public List<CourseBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseBean> courseList) {
            this.courseList = courseList;
        }

        public List<PptBean> getPpt() {
            return ppt;
        }

        public void setPpt(List<PptBean> ppt) {
            this.ppt = ppt;
        }

        public List<FirstLevelMenusBean> getMenus() {
            return menus;
        }

        public void setMenus(List<FirstLevelMenusBean> menus) {
            this.menus = menus;
        }

        public boolean getLIKE() {
            return LIKE;
        }

        public void setLIKE(boolean LIKE) {
            this.LIKE = LIKE;
        }

        public boolean getFAVORITE() {
            return FAVORITE;
        }

        public void setFAVORITE(boolean FAVORITE) {
            this.FAVORITE = FAVORITE;
        }
    }
}
