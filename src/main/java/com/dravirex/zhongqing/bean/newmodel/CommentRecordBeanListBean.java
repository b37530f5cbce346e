package com.dravirex.zhongqing.bean.newmodel;

/**
 * One row of the admin comment list: the comment, its course and the row check state (local only).
 */
public class CommentRecordBeanListBean {

    private CommentRecordBean commentRecord;
    private CourseBean course;
    private boolean isCheck;

    public CommentRecordBean getCommentRecord() {
        return commentRecord;
    }

    public void setCommentRecord(CommentRecordBean commentRecord) {
        this.commentRecord = commentRecord;
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
