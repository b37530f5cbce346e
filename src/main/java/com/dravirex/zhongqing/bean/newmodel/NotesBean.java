/*
 * Holds one note as an id, its text and a submit time, with plain getters and setters and no
 * checks.
 */
package com.dravirex.zhongqing.bean.newmodel;

/**
 * A learning note; submitDate is epoch milliseconds.
 */
public class NotesBean {

    private int id;
    private String content;
    /**
     * A long because millisecond times exceed the int range. It is 0 until set.
     */
    private long submitDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(long submitDate) {
        this.submitDate = submitDate;
    }
}
