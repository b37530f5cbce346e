/*
 * Data holder for a course's learning settings: credit and period amounts, linked exam and test
 * ids, a sequence number, a type string and a row of is_ flags, each with a plain getter and
 * setter. The flags are ints, not booleans, and the sample uses both 1 and 2 for them. A simple
 * nonzero test therefore cannot tell those two values apart.
 */
package com.dravirex.zhongqing.bean.model;

public class CourseLearningSettingBean {

    /**
     * course_credit : 0
     * course_id : 1
     * credit : 0
     * exam_id : 0
     * exam_times : 0
     * id : 2
     * is_audition : 1
     * is_comment : 2
     * is_display : 2
     * is_exam : 2
     * is_forum : 1
     * is_note : 1
     * is_notice : 2
     * is_survey : 2
     * is_test : 1
     * period : 0
     * seq : 1
     * test_id : 0
     * type : recorded_course
     */

    private int course_credit;
    /**
     * course_id and id are separate values, 1 and 2 in the sample, so neither can stand in for the
     * other.
     */
    private int course_id;
    /**
     * credit and period are doubles while course_credit is an int, so only credit and period can
     * hold fractions.
     */
    private double credit;
    private int exam_id;
    private int exam_times;
    private int id;
    /**
     * Each is_ field keeps whatever int is set; nothing here checks it against 1 or 2.
     */
    private int is_audition;
    private int is_comment;
    private int is_display;
    private int is_exam;
    private int is_forum;
    private int is_note;
    private int is_notice;
    private int is_survey;
    private int is_test;
    private double period;
    private int seq;
    /**
     * Both test_id and exam_id are 0 in the sample and also read 0 when never set, so 0 cannot
     * distinguish a missing id from one that was sent as 0.
     */
    private int test_id;
    /**
     * A plain string, recorded_course in this sample as in CourseBean's; no allowed values are
     * enforced.
     */
    private String type;

    public int getCourse_credit() {
        return course_credit;
    }

    public void setCourse_credit(int course_credit) {
        this.course_credit = course_credit;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public int getExam_id() {
        return exam_id;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public int getExam_times() {
        return exam_times;
    }

    public void setExam_times(int exam_times) {
        this.exam_times = exam_times;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_audition() {
        return is_audition;
    }

    public void setIs_audition(int is_audition) {
        this.is_audition = is_audition;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public int getIs_display() {
        return is_display;
    }

    public void setIs_display(int is_display) {
        this.is_display = is_display;
    }

    public int getIs_exam() {
        return is_exam;
    }

    public void setIs_exam(int is_exam) {
        this.is_exam = is_exam;
    }

    public int getIs_forum() {
        return is_forum;
    }

    public void setIs_forum(int is_forum) {
        this.is_forum = is_forum;
    }

    public int getIs_note() {
        return is_note;
    }

    public void setIs_note(int is_note) {
        this.is_note = is_note;
    }

    public int getIs_notice() {
        return is_notice;
    }

    public void setIs_notice(int is_notice) {
        this.is_notice = is_notice;
    }

    public int getIs_survey() {
        return is_survey;
    }

    public void setIs_survey(int is_survey) {
        this.is_survey = is_survey;
    }

    public int getIs_test() {
        return is_test;
    }

    public void setIs_test(int is_test) {
        this.is_test = is_test;
    }

    public double getPeriod() {
        return period;
    }

    public void setPeriod(double period) {
        this.period = period;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getTest_id() {
        return test_id;
    }

    public void setTest_id(int test_id) {
        this.test_id = test_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
