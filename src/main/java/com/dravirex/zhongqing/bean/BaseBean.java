/*
 * Common outer fields of each server reply, both read as strings by Gson; subclasses add a data
 * field for the payload.
 */
package com.dravirex.zhongqing.bean;

/**
 * 接口返回的公共外层: error_code 为 "0" 表示成功, msg 为提示信息
 */
public class BaseBean {

    private String error_code;
    private String msg;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
