/*
 * Persists a downloaded training document as one row of the xutils table train_data_download_info,
 * with @Column mapping each field to a column. Because id has autoGen false, the caller must set
 * it from the document id before saving, and a second save with the same id targets the same key.
 * The download state is stored as an int, and getState and setState convert between that int and
 * DownloadState.
 */
package com.dravirex.zhongqing.bean.model;

import com.dravirex.zhongqing.manager.download.DownloadState;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A downloaded training document, kept as a row of the xutils database. The id is the document id
 * (not generated), so a document is stored once. The other columns copy TrainDataListBean.
 */
@Table(name = "train_data_download_info")
public class TrainDataDownloadInfo {

    /**
     * long here, while TrainDataListBean uses int; an int id widens to long without loss when
     * copied.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private long id;
    /**
     * The DownloadState value(). The field is not named state, so that xutils reads and writes the
     * int directly instead of going through getState()/setState(DownloadState).
     */
    @Column(name = "state")
    private int stateValue;
    @Column(name = "title")
    private String title;
    @Column(name = "clazz_id")
    private int clazz_id;
    @Column(name = "pub_user_id")
    private int pub_user_id;
    @Column(name = "pub_user_name")
    private String pub_user_name;
    @Column(name = "download_url")
    private String download_url;
    /**
     * Epoch milliseconds as text.
     */
    @Column(name = "pub_date")
    private String pub_date;
    @Column(name = "type")
    private String type;
    /**
     * Size is kept as text; nothing here converts it to a number.
     */
    @Column(name = "size")
    private String size;
    /**
     * Has no counterpart in TrainDataListBean, so it must be set separately after the other
     * columns are copied.
     */
    @Column(name = "fileSavePath")
    private String fileSavePath;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Scans DownloadState.values() and returns the first constant whose value() equals the stored
     * int. If no constant matches, it returns null, so callers must handle null.
     */
    public DownloadState getState() {
        for (DownloadState state : DownloadState.values()) {
            if (state.value() == stateValue) {
                return state;
            }
        }
        return null;
    }

    /**
     * Stores only the int from value(), which getState later maps back to a constant. Passing null
     * throws NullPointerException at state.value().
     */
    public void setState(DownloadState state) {
        this.stateValue = state.value();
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

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }
}
