/*
 * Data holder for one comment: content, a star rating, commentPrise, the author's id, name, post
 * and head image, the target id and type, and a creation time kept as text. It holds data only,
 * with a getter and setter per field. Field names follow the underscore keys in the sample above,
 * with commentPrise the one camel-case name.
 */
package com.dravirex.zhongqing.bean.model;

public class CommentBean {

    /**
     * assemble_type : course
     * star_num : 5
     * commentPrise : 0
     * content : 很简单，一看就懂了，
     * create_userid : 1
     * created_time : 2016-08-10 16:25:04
     * id : 18
     * student_head_img : http://files.example/uploadFiles/customer_resources/2/images/user_male.png
     * student_name : 姓名
     * student_post : 岗位
     * target_id : 115
     * target_type : user
     */

    private String assemble_type;
    /**
     * Kept as a float, so fractional ratings are preserved; the sample's 5 reads back as 5.0.
     */
    private float star_num;
    private int commentPrise;
    private String content;
    /**
     * Numeric user id; reads 0 when never set, since int fields default to 0.
     */
    private int create_userid;
    /**
     * Stored as the raw date-time text; nothing here parses or checks its format.
     */
    private String created_time;
    private int id;
    /**
     * Kept exactly as received; this class adds no host or path to it.
     */
    private String student_head_img;
    private String student_name;
    private String student_post;
    private int target_id;
    /**
     * A plain string such as user in the sample; no set of allowed values is enforced here.
     */
    private String target_type;

    public String getAssemble_type() {
        return assemble_type;
    }

    public void setAssemble_type(String assemble_type) {
        this.assemble_type = assemble_type;
    }

    public float getStar_num() {
        return star_num;
    }

    public void setStar_num(float star_num) {
        this.star_num = star_num;
    }

    public int getCommentPrise() {
        return commentPrise;
    }

    public void setCommentPrise(int commentPrise) {
        this.commentPrise = commentPrise;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCreate_userid() {
        return create_userid;
    }

    public void setCreate_userid(int create_userid) {
        this.create_userid = create_userid;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }
}
