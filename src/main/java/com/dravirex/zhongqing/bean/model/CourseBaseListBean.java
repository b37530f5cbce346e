/*
 * Wraps one course entry for list display. It bundles the CourseBean with its
 * CourseLearningSettingBean, CountBean and CourseStudentBean plus an isChecked flag. Each part is
 * a separate reference that stays null until set, and there is no logic beyond getters and
 * setters.
 */
package com.dravirex.zhongqing.bean.model;

public class CourseBaseListBean {


    /**
     * course : {"assemble_type":"course","audiences":"面向CMG专业学员","bibliography":"　　[1]国家自然科学基金委员会计划局。面上项目[S].2006、2007","category_id":0,"ckgood_num":86,"course_no":"","create_time":"2016-07-12 18:53:44","create_userid":0,"domain":"demo","goals":"649665467899","has_zsyd":false,"id":48,"if_support_mobile":1,"intro":"<p>　国家自然科学基金项目（NFSC）是最为重要的学术性、导向性和战略性政府科技计划。这些项目量大面广，对我国科学技术进步与学术水平贡献卓著。项目的科学组织与管理关系到各类型项目的申请、评审、结题、资金报销等诸多环节，与科研人员和管理人员利益息息相关。本课程主要介绍国家自然科学基金项目的类型、申请流程、资助程序、评审程序、结题要求、资金管理及经费使用等知识，帮助科研人员查找政策依据、及时办理科研项目的相关业务，避免误用和错用政策从而影响科学研究和科研秩序。<\/p>","is_scorm":0,"large_img":"/MediaFile/upload/large/5133.jpg","media_url":"/MediaFile/upload/VideoFile/5133.mp4","middle_img":"/MediaFile/upload/middle/5133.jpg","minutes":0,"multi_category":0,"name":"Aname","record_time":"2016-07-12 00:00:00","reviewguide":"背诵","share":0,"small_img":"/MediaFile/upload/small/5133.jpg","star_num":5,"star_stu_num":5,"tags":"aname","teacher_ids":"21","teacher_name":"test","type":"recorded_course"}
     * course_student : null
     * isChecked : false
     */

    private CourseLearningSettingBean courseLearningSetting;
    private CountBean count;
    private CourseBean course;
    private CourseStudentBean courseStudent;
    /**
     * A Boolean object rather than a primitive, so it can be null. Using getIsChecked() directly
     * in a condition or with ! throws NullPointerException when it was never set.
     */
    private Boolean isChecked;

    public CourseLearningSettingBean getCourseLearningSetting() {
        return courseLearningSetting;
    }

    public void setCourseLearningSetting(CourseLearningSettingBean courseLearningSetting) {
        this.courseLearningSetting = courseLearningSetting;
    }

    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    /**
     * May be null; the sample shows no student record for the course.
     */
    public CourseStudentBean getCourseStudent() {
        return courseStudent;
    }

    public void setCourseStudent(CourseStudentBean courseStudent) {
        this.courseStudent = courseStudent;
    }

    public Boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(Boolean isChecked) {
        this.isChecked = isChecked;
    }
}
