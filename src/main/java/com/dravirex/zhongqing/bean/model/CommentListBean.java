/*
 * Groups one top-level CommentBean with the list of SubCommentListBean replies beneath it. It has
 * only getters and setters and no logic.
 */
package com.dravirex.zhongqing.bean.model;

import java.util.List;

public class CommentListBean {

    /**
     * comment : {"assemble_type":"course","star_num":5,"commentPrise":0,"content":"很简单，一看就懂了，","create_userid":1,"created_time":"2016-08-10 16:25:04","id":18,"student_head_img":"http://files.example/uploadFiles/customer_resources/2/images/user_male.png","student_name":"姓名","student_post":"岗位","target_id":115,"target_type":"user"}
     * subCommentList : [{"course_commentPrise":0,"course_comment_id":2,"created_time":"2016-08-13 15:13:58","id":8,"reply_content":"回复评论","reply_userid":1,"student_head_img":"http://files.example/uploadFiles/customer_resources/2/images/user_male.png","student_name":"姓名","student_post":"岗位","student_post":"岗位"},{"course_commentPrise":0,"course_comment_id":2,"created_time":"2016-08-15 15:13:31","id":12,"reply_content":"评论3","reply_userid":1,"student_head_img":"http://files.example/uploadFiles/customer_resources/2/images/user_female.png","student_name":"姓名1","student_post":"岗位1","student_post":"岗位"}]
     */

    private CommentBean comment;
    /**
     * Null until set rather than an empty list, so code that walks the replies must check for null
     * first.
     */
    private List<SubCommentListBean> subCommentList;

    /**
     * Returns the stored object itself, and CommentBean has setters, so changes made through the
     * result alter this bean's comment.
     */
    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public List<SubCommentListBean> getSubCommentList() {
        return subCommentList;
    }

    public void setSubCommentList(List<SubCommentListBean> subCommentList) {
        this.subCommentList = subCommentList;
    }
}
