/*
 * Plain data holder for one reply under a course comment, exposing each field through a getter and
 * setter. The replying student's name, head image and post are stored flat on the reply rather
 * than in a nested student object. The field names keep their underscore form, and the getters and
 * setters mirror them exactly.
 */
package com.dravirex.zhongqing.bean.model;

/**
 * A reply to a course comment; course_comment_id points to the parent comment.
 */
public class SubCommentListBean {

    private int id;
    private int course_comment_id;
    private int course_commentPrise;
    private String reply_content;
    /**
     * Id of the replying user as an int, separate from id, which identifies the reply itself.
     */
    private int reply_userid;
    /**
     * Kept as text; nothing here parses it, so its format is whatever was set.
     */
    private String created_time;
    private String student_head_img;
    private String student_name;
    /**
     * Post as plain text, in line with the plain-text post of the model StudentBean.
     */
    private String student_post;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourse_comment_id() {
        return course_comment_id;
    }

    public void setCourse_comment_id(int course_comment_id) {
        this.course_comment_id = course_comment_id;
    }

    public int getCourse_commentPrise() {
        return course_commentPrise;
    }

    public void setCourse_commentPrise(int course_commentPrise) {
        this.course_commentPrise = course_commentPrise;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public int getReply_userid() {
        return reply_userid;
    }

    public void setReply_userid(int reply_userid) {
        this.reply_userid = reply_userid;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getStudent_head_img() {
        return student_head_img;
    }

    public void setStudent_head_img(String student_head_img) {
        this.student_head_img = student_head_img;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_post() {
        return student_post;
    }

    public void setStudent_post(String student_post) {
        this.student_post = student_post;
    }
}
