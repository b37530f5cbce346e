/*
 * Holds one reply row for a list: id, text, create time, the creating StudentBean and the nested
 * PostBean for the post replied to. It also has an isCheck selection flag kept on the client.
 */
package com.dravirex.zhongqing.bean.newmodel;

/**
 * A forum reply of the admin reply list, with a local check state.
 */
public class ReplyListBean {

    private int id;
    private String content;
    private long createDate;
    private StudentBean creator;
    /**
     * This PostBean is the nested class below, not StudentBean.PostBean. The two share a name but
     * are separate types, so import the right one.
     */
    private PostBean post;
    /**
     * Named isCheck here, not isChecked as in the other list beans, and its accessors are
     * getIsCheck and setIsCheck. It defaults to false.
     */
    private boolean isCheck;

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

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public StudentBean getCreator() {
        return creator;
    }

    public void setCreator(StudentBean creator) {
        this.creator = creator;
    }

    public PostBean getPost() {
        return post;
    }

    public void setPost(PostBean post) {
        this.post = post;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * The post replied to.
     */
    public static class PostBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
