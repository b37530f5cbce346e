/*
 * Extends BaseBean with a data field whose nested DataBean carries a single url string, read
 * through getData().getUrl(). Both levels stay null until their setters are called.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;

/**
 * 软件通: url to ask for the address to open
 */
public class RuanjiantongParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
