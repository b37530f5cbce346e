package com.dravirex.zhongqing.bean.model;

/**
 * Second filter level: a sort or range entry; code is sent to the server.
 */
public class TagSecListBean {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
