/*
 * Plain data holder for one arena, read and filled through getters and setters; LeitaiListBean
 * wraps it together with the join count and this student's join flag.
 */
package com.dravirex.zhongqing.bean.model;

/**
 * An arena (leitai): its id, name and number of questions.
 */
public class LeiTaiBean {

    private int id;
    private String name;
    /**
     * Number of questions in the arena, stored as given with no range check, so zero or negative
     * values pass through unchanged.
     */
    private int question_limit_count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQuestion_limit_count() {
        return question_limit_count;
    }

    public void setQuestion_limit_count(int question_limit_count) {
        this.question_limit_count = question_limit_count;
    }
}
