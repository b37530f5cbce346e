/*
 * Holds the full record of one notice or news item: text fields, a cover image, two timestamps, a
 * view count, two flags, the creating StudentBean and the type string. The class has no logic, and
 * every getter and setter passes its value through unchanged. Checking the type strings or the
 * timestamp values is left to callers.
 */
package com.dravirex.zhongqing.bean.newmodel;

/**
 * A notice or news item. type is set by the client ("0" notice, "1" news). Times are epoch
 * milliseconds.
 */
public class NoticeBean {

    private int id;
    private String title;
    private String description;
    private String content;
    private String coverImg;
    /**
     * Both times are longs. They are separate fields, and nothing here ties sendTime to
     * createDate.
     */
    private long createDate;
    private long sendTime;
    private int viewNumber;
    /**
     * display and stick are false until set, as Java booleans default to.
     */
    private boolean display;
    private boolean stick;
    /**
     * Reuses the whole StudentBean and is null until set, so callers reading the creator's name
     * must check it first.
     */
    private StudentBean creator;
    /**
     * Kept as a String, so "0" and "1" must be compared with equals, not ==.
     */
    private String type;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getViewNumber() {
        return viewNumber;
    }

    public void setViewNumber(int viewNumber) {
        this.viewNumber = viewNumber;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public boolean isStick() {
        return stick;
    }

    public void setStick(boolean stick) {
        this.stick = stick;
    }

    public StudentBean getCreator() {
        return creator;
    }

    public void setCreator(StudentBean creator) {
        this.creator = creator;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
