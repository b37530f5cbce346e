/*
 * Holds one course comment: its id, its text, its time as epoch milliseconds in a long, and the
 * commenting student, with a getter and setter for each.
 */
package com.dravirex.zhongqing.bean.newmodel;

/**
 * A course comment; commentTime is epoch milliseconds.
 */
public class CommentRecordBean {

    private int id;
    private String comment;
    private long commentTime;
    /**
     * Resolves to the newmodel StudentBean in this package, not the model one. It stays null until
     * set.
     */
    private StudentBean student;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public StudentBean getStudent() {
        return student;
    }

    public void setStudent(StudentBean student) {
        this.student = student;
    }
}
