/*
 * Holds a trimmed notice row for a list: id, title, cover image, create time, view count and
 * creator. It also has an isChecked flag that holds the client's selection state.
 */
package com.dravirex.zhongqing.bean.newmodel;

/**
 * One row of the admin notice list, with a local check state.
 */
public class NoticeListBean {

    private int id;
    private String title;
    private String coverImg;
    private long createDate;
    private int viewNumber;
    /**
     * Null until set, so check it before reading the creator's name.
     */
    private StudentBean creator;
    /**
     * Defaults to false, so each row starts unchecked. The getter is named isChecked() and the
     * setter setIsChecked(), so call them by these exact names.
     */
    private boolean isChecked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getViewNumber() {
        return viewNumber;
    }

    public void setViewNumber(int viewNumber) {
        this.viewNumber = viewNumber;
    }

    public StudentBean getCreator() {
        return creator;
    }

    public void setCreator(StudentBean creator) {
        this.creator = creator;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
