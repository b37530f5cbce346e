/*
 * Maps one row of the download_info table through xutils column annotations, so each annotated
 * field is one column and id is the key. The download state is stored as an int and exposed as a
 * DownloadState enum through getState and setState, which convert by matching
 * DownloadState.value(). The course columns, such as title, teacherName, imgUrl and courseData,
 * sit in the same row as the transfer columns fileSavePath, progress and fileLength. The remaining
 * columns are plain values with getters and setters.
 */
package com.dravirex.zhongqing.bean.model;

import com.dravirex.zhongqing.manager.download.DownloadState;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A course video download, kept as a row of the xutils database. courseData is the course detail
 * JSON used to play the course offline. watchTimes counts the seconds watched offline that are not
 * yet synced to the server.
 */
@Table(name = "download_info")
public class DownloadInfo {

    /**
     * isId = true makes this field the table's key column.
     */
    @Column(name = "id", isId = true)
    private long id;
    /**
     * The DownloadState value(). The field is not named state, so that xutils reads and writes the
     * int directly instead of going through getState()/setState(DownloadState).
     */
    @Column(name = "state")
    private int stateValue;
    @Column(name = "url")
    private String url;
    /**
     * courseId is the only int among the course columns; period, learningHour and learningNum are
     * stored as whatever text is set, with no parsing here.
     */
    @Column(name = "courseId")
    private int courseId;
    @Column(name = "courseData")
    private String courseData;
    @Column(name = "period")
    private String period;
    @Column(name = "learningHour")
    private String learningHour;
    @Column(name = "learningNum")
    private String learningNum;
    @Column(name = "title")
    private String title;
    @Column(name = "teacherName")
    private String teacherName;
    @Column(name = "type")
    private String type;
    @Column(name = "imgUrl")
    private String imgUrl;
    @Column(name = "fileSavePath")
    private String fileSavePath;
    @Column(name = "progress")
    private int progress;
    /**
     * A long, so values above Integer.MAX_VALUE (2147483647) still fit.
     */
    @Column(name = "fileLength")
    private long fileLength;
    /**
     * This class only stores these two flags; none of its own methods reads them.
     */
    @Column(name = "autoResume")
    private boolean autoResume;
    @Column(name = "autoRename")
    private boolean autoRename;
    @Column(name = "watchTimes")
    private int watchTimes;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Scans every DownloadState and returns the first whose value() equals stateValue. A stored
     * number with no matching constant yields null, so callers must handle a null state. A fresh
     * object has stateValue 0, so it returns the constant whose value() is 0, or null if no
     * constant has it.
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
     * Passing null throws NullPointerException, because state.value() is called directly. Only the
     * int is kept, and that int is what the state column stores.
     */
    public void setState(DownloadState state) {
        this.stateValue = state.value();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseData() {
        return courseData;
    }

    public void setCourseData(String courseData) {
        this.courseData = courseData;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getLearningHour() {
        return learningHour;
    }

    public void setLearningHour(String learningHour) {
        this.learningHour = learningHour;
    }

    public String getLearningNum() {
        return learningNum;
    }

    public void setLearningNum(String learningNum) {
        this.learningNum = learningNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public boolean isAutoRename() {
        return autoRename;
    }

    public void setAutoRename(boolean autoRename) {
        this.autoRename = autoRename;
    }

    public int getWatchTimes() {
        return watchTimes;
    }

    public void setWatchTimes(int watchTimes) {
        this.watchTimes = watchTimes;
    }
}
