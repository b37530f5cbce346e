/*
 * Wraps the welcome-page reply: data holds a list of WelcomePageBean images and nothing else.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.WelcomePageBean;

import java.util.List;

/**
 * 欢迎页图片
 */
public class WelcomePageParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Which entry to show is not chosen here; null or empty means no image came.
         */
        private List<WelcomePageBean> welcomePage;

        public List<WelcomePageBean> getWelcomePage() {
            return welcomePage;
        }

        public void setWelcomePage(List<WelcomePageBean> welcomePage) {
            this.welcomePage = welcomePage;
        }
    }
}
