package com.dravirex.zhongqing.bean.newmodel;

/**
 * A slide; pos is the "hh:mm:ss" video position it belongs to.
 */
public class PptBean {

    private String src;
    private String pos;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }
}
