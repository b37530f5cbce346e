package com.dravirex.zhongqing.bean.model;

/**
 * Answer of the url lookup: status 0 means data holds the url.
 */
public class UrlParseBean {

    private int status;
    private String data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
