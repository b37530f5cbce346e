package com.dravirex.zhongqing.bean.newmodel;

import java.io.Serializable;

/**
 * An organizer (unit) of a class. Serializable as part of a class.
 */
public class OrganizerBean implements Serializable {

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
