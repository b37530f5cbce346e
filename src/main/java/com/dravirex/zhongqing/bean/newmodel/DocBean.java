/*
 * Holds one document record as five plain fields with getters and setters and no logic. Nothing is
 * checked or converted, so each value passes through exactly as it was set.
 */
package com.dravirex.zhongqing.bean.newmodel;

/**
 * A downloadable learning document; uploadTime is epoch milliseconds.
 */
public class DocBean {

    private int id;
    private String filename;
    private String filetype;
    private String url;
    /**
     * A long rather than an int, because millisecond timestamps exceed the int range. It is 0
     * until set.
     */
    private long uploadTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }
}
