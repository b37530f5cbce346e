package com.dravirex.zhongqing.bean.newmodel;

import java.io.Serializable;

/**
 * A role of a login account.
 */
public class RolesBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
