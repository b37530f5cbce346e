/*
 * Holds a subject's id, name, tag string and thumbnail address, with plain getters and setters.
 */
package com.dravirex.zhongqing.bean.newmodel;

/**
 * A course subject (topic); cornerMark is a comma separated tag list.
 */
public class SubjectBean {

    private int id;
    private String name;
    /**
     * Stored as one unsplit String. The caller must split a value such as "new,hot" on commas to
     * get its two tags.
     */
    private String cornerMark;
    private String thumbnailUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCornerMark() {
        return cornerMark;
    }

    public void setCornerMark(String cornerMark) {
        this.cornerMark = cornerMark;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
