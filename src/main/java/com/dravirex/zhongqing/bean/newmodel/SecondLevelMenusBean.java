package com.dravirex.zhongqing.bean.newmodel;

/**
 * A section of a catalog chapter; pos is a "hh:mm:ss" video position.
 */
public class SecondLevelMenusBean {

    private String title;
    private String pos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }
}
