/*
 * Holds only a column name, with a plain getter and setter and no checks.
 */
package com.dravirex.zhongqing.bean.newmodel;

/**
 * A news column.
 */
public class SpecialColumnListBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
