/*
 * Plain data holder for a course, read and written through one getter and setter per field, with a
 * nested TeacherListBean for the teacher. Counters, ratings and times are stored exactly as given;
 * nothing here derives one field from another or checks ranges. The only local field is the check
 * flag used by edit lists.
 */
package com.dravirex.zhongqing.bean.newmodel;

/**
 * A course. createDate is epoch milliseconds, duration is in seconds, grade is the average rating
 * and mIsCheck is a local check state for edit lists.
 */
public class CourseBean {

    private int id;
    private String name;
    private String courseNo;
    private String courseForm;
    private String description;
    private String picUrl;
    private String videoUrl;
    /**
     * A float, so fractional values such as 1.5 survive. It is separate from duration, and the two
     * are not kept in step.
     */
    private float period;
    /**
     * Seconds in an int cover about 68 years before overflow; a 90-minute video is 5400.
     */
    private int duration;
    private int studyNumber;
    private int favoriteNumber;
    private int likeNumber;
    /**
     * Stored as given, not computed from starsCount and starsPerson. A caller averaging them must
     * guard against starsPerson being 0, since float 0/0 gives NaN and int division by zero
     * throws. For example, 14 over 4 gives 3.5.
     */
    private float grade;
    private int starsCount;
    private int starsPerson;
    /**
     * A long holds epoch milliseconds without overflow, unlike an int.
     */
    private long createDate;
    private TeacherListBean teacher;
    /**
     * Defaults to false on construction. The getter and setter keep the m prefix, so callers use
     * getmIsCheck and setmIsCheck.
     */
    private boolean mIsCheck;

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

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public String getCourseForm() {
        return courseForm;
    }

    public void setCourseForm(String courseForm) {
        this.courseForm = courseForm;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public float getPeriod() {
        return period;
    }

    public void setPeriod(float period) {
        this.period = period;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getStudyNumber() {
        return studyNumber;
    }

    public void setStudyNumber(int studyNumber) {
        this.studyNumber = studyNumber;
    }

    public int getFavoriteNumber() {
        return favoriteNumber;
    }

    public void setFavoriteNumber(int favoriteNumber) {
        this.favoriteNumber = favoriteNumber;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public float getGrade() {
        return grade;
    }

    public void setGrade(float grade) {
        this.grade = grade;
    }

    public int getStarsCount() {
        return starsCount;
    }

    public void setStarsCount(int starsCount) {
        this.starsCount = starsCount;
    }

    public int getStarsPerson() {
        return starsPerson;
    }

    public void setStarsPerson(int starsPerson) {
        this.starsPerson = starsPerson;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public TeacherListBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherListBean teacher) {
        this.teacher = teacher;
    }

    public boolean getmIsCheck() {
        return mIsCheck;
    }

    public void setmIsCheck(boolean mIsCheck) {
        this.mIsCheck = mIsCheck;
    }
}
