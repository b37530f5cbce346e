/*
 * Carries one training document's fields, either built empty and filled by setters or built all at
 * once through the nine-argument constructor. Its fields match the columns of
 * TrainDataDownloadInfo except fileSavePath and state, which only the download row has. Each
 * getter and setter reads or writes its field directly, with no checks.
 */
package com.dravirex.zhongqing.bean.model;

/**
 * A training document as handed to TrainDataDownloadManager. The document list reuses pub_date for
 * the upload time (epoch milliseconds as text) and pub_user_name for the file type.
 */
public class TrainDataListBean {

    /**
     * int here, while TrainDataDownloadInfo.id is long, so copying the id across widens it without
     * loss.
     */
    private int id;
    private String title;
    private int clazz_id;
    private int pub_user_id;
    private String pub_user_name;
    private String download_url;
    private String pub_date;
    private String type;
    private String size;

    /**
     * Leaves every String null and every int 0 until the setters are called.
     */
    public TrainDataListBean() {
    }

    /**
     * Arguments are assigned in declaration order. The last five (pub_user_name, download_url,
     * pub_date, type, size) are all Strings, so arguments passed in the wrong order still compile
     * and silently land in the wrong fields. Likewise, clazz_id and pub_user_id are adjacent ints.
     */
    public TrainDataListBean(int id, String title, int clazz_id, int pub_user_id, String pub_user_name,
                             String download_url, String pub_date, String type, String size) {
        this.id = id;
        this.title = title;
        this.clazz_id = clazz_id;
        this.pub_user_id = pub_user_id;
        this.pub_user_name = pub_user_name;
        this.download_url = download_url;
        this.pub_date = pub_date;
        this.type = type;
        this.size = size;
    }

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

    public int getClazz_id() {
        return clazz_id;
    }

    public void setClazz_id(int clazz_id) {
        this.clazz_id = clazz_id;
    }

    public int getPub_user_id() {
        return pub_user_id;
    }

    public void setPub_user_id(int pub_user_id) {
        this.pub_user_id = pub_user_id;
    }

    public String getPub_user_name() {
        return pub_user_name;
    }

    public void setPub_user_name(String pub_user_name) {
        this.pub_user_name = pub_user_name;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getPub_date() {
        return pub_date;
    }

    public void setPub_date(String pub_date) {
        this.pub_date = pub_date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
