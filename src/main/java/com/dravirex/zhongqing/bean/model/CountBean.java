package com.dravirex.zhongqing.bean.model;

/**
 * Counters of a course. Only the number of learners is read.
 */
public class CountBean {

    private int study_num;

    public int getStudy_num() {
        return study_num;
    }

    public void setStudy_num(int study_num) {
        this.study_num = study_num;
    }
}
