/*
 * Holds one course's detail under a single data field: the course base record, its learning
 * settings, a CourseStudentBean, a student list, first-level menus, a ppt list, a CountBean,
 * several integer counters and a student-number string. Callers read getData() and then the nested
 * getters. Every object and list field stays null, and every int stays zero, until its setter
 * runs.
 */
package com.dravirex.zhongqing.bean.parsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.model.CountBean;
import com.dravirex.zhongqing.bean.model.CourseBean;
import com.dravirex.zhongqing.bean.model.CourseLearningSettingBean;
import com.dravirex.zhongqing.bean.model.CourseStudentBean;
import com.dravirex.zhongqing.bean.model.FirstLevelMenusBean;
import com.dravirex.zhongqing.bean.model.PptListBean;
import com.dravirex.zhongqing.bean.model.StudentBean;

import java.util.List;

/**
 * 正课/选修课详情
 */
public class CourseDetailParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field order carries no meaning here: collection is declared among the accessors, yet it
     * behaves like the other int fields.
     */
    public static class DataBean {

        /**
         * The imports come from the model package, so CourseStudentBean and StudentBean here are
         * distinct from the newmodel types of the same names.
         */
        private CountBean count;

        private CourseBean courseBase;
        private CourseLearningSettingBean courseLearningSetting;

        /**
         * courseStudent holds one CourseStudentBean, while courseStudents holds StudentBean
         * elements, so the two names differ by one letter but return unrelated types.
         */
        private CourseStudentBean courseStudent;

        private List<StudentBean> courseStudents;

        private List<FirstLevelMenusBean> firstLevelMenus;
        private List<PptListBean> pptList;
        /**
         * download, praise, selected, share and collection are plain ints. Zero is both their
         * default and a possible real value, so an unset counter cannot be told apart from a
         * counter of zero.
         */
        private int download;
        private int praise;
        private int selected;
        private int share;
        /**
         * courseDetailStuNum is a String, not an int like the counters, so it may hold any text
         * and is null when unset. Turning it into a number needs a parse such as Integer.parseInt,
         * which throws NumberFormatException on non-digit text.
         */
        private String courseDetailStuNum;

        public List<FirstLevelMenusBean> getFirstLevelMenus() {
            return firstLevelMenus;
        }

        public void setFirstLevelMenus(List<FirstLevelMenusBean> firstLevelMenus) {
            this.firstLevelMenus = firstLevelMenus;
        }

        public CountBean getCount() {
            return count;
        }

        public void setCount(CountBean count) {
            this.count = count;
        }

        public List<PptListBean> getPptList() {
            return pptList;
        }

        public void setPptList(List<PptListBean> pptList) {
            this.pptList = pptList;
        }

        public CourseStudentBean getCourseStudent() {
            return courseStudent;
        }

        public void setCourseStudent(CourseStudentBean courseStudent) {
            this.courseStudent = courseStudent;
        }

        private int collection;

        public int getCollection() {
            return collection;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }

        public CourseBean getCourseBase() {
            return courseBase;
        }

        public void setCourseBase(CourseBean courseBase) {
            this.courseBase = courseBase;
        }

        public CourseLearningSettingBean getCourseLearningSetting() {
            return courseLearningSetting;
        }

        public void setCourseLearningSetting(CourseLearningSettingBean courseLearningSetting) {
            this.courseLearningSetting = courseLearningSetting;
        }

        public int getDownload() {
            return download;
        }

        public void setDownload(int download) {
            this.download = download;
        }

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public int getShare() {
            return share;
        }

        public void setShare(int share) {
            this.share = share;
        }

        public List<StudentBean> getCourseStudents() {
            return courseStudents;
        }

        public void setCourseStudents(List<StudentBean> courseStudents) {
            this.courseStudents = courseStudents;
        }

        public String getCourseDetailStuNum() {
            return courseDetailStuNum;
        }

        public void setCourseDetailStuNum(String courseDetailStuNum) {
            this.courseDetailStuNum = courseDetailStuNum;
        }
    }
}
