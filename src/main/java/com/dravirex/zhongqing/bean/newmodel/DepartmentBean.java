package com.dravirex.zhongqing.bean.newmodel;

import java.io.Serializable;

/**
 * A department (platform). Serializable as part of a student or class.
 */
public class DepartmentBean implements Serializable {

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
