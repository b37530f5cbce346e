/*
 * Forms the upper tier of a two-level catalog tree. Each instance holds a title, a position string
 * and its list of SecondLevelMenusBean children, with no checks or conversion.
 */
package com.dravirex.zhongqing.bean.newmodel;

import java.util.List;

/**
 * A chapter of the course catalog; pos is a "hh:mm:ss" video position.
 */
public class FirstLevelMenusBean {

    private String title;
    private String pos;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<SecondLevelMenusBean> second;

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

    public List<SecondLevelMenusBean> getSecond() {
        return second;
    }

    public void setSecond(List<SecondLevelMenusBean> second) {
        this.second = second;
    }
}
