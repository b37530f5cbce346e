/*
 * Holds one post row for a list: id, text, create time and the creating StudentBean. It also has
 * an isChecked selection flag kept on the client.
 */
package com.dravirex.zhongqing.bean.newmodel;

/**
 * A forum post of the admin post list, with a local check state.
 */
public class PostListBean {

    private int id;
    private String content;
    private long createDate;
    private StudentBean creator;
    /**
     * Defaults to false, so each post starts unselected. It is read through getIsChecked() and
     * written through setIsChecked().
     */
    private boolean isChecked;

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

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
