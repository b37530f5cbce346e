package com.dravirex.zhongqing.bean.newmodel;

/**
 * A splash page: a BannerBean (target_type and target_id work the same; img_path is the page opened
 * for a web target) with a title and the course's source.
 */
public class WelcomePageBean extends BannerBean {

    private String title;
    private String sourceOfCourse;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSourceOfCourse() {
        return sourceOfCourse;
    }

    public void setSourceOfCourse(String sourceOfCourse) {
        this.sourceOfCourse = sourceOfCourse;
    }
}
