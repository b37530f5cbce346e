package com.dravirex.zhongqing.bean.newmodel;

/**
 * A splash page. target_type and target_id work as in BannerBean; img_path is the page opened for
 * a web target.
 */
public class WelcomePageBean {

    private String title;
    private String img_url;
    private String img_path;
    private String target_type;
    private int target_id;
    private String assemble_type;
    private String sourceOfCourse;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public String getAssemble_type() {
        return assemble_type;
    }

    public void setAssemble_type(String assemble_type) {
        this.assemble_type = assemble_type;
    }

    public String getSourceOfCourse() {
        return sourceOfCourse;
    }

    public void setSourceOfCourse(String sourceOfCourse) {
        this.sourceOfCourse = sourceOfCourse;
    }
}
