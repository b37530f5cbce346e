package com.dravirex.zhongqing.bean.newmodel;

/**
 * A class as offered in the admin class pickers.
 */
public class ClassSimpleListBean {

    private int id;
    private String name;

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
}
