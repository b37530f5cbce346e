package com.dravirex.zhongqing.bean.newmodel;

/**
 * A course subject (topic) of the admin topic list.
 */
public class CourseSubjectListBean {

    private int id;
    private String thumbnailUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
