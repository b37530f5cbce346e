/*
 * Wraps the detail reply for one announcement or news item: data holds a single NoticeBean.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.NoticeBean;

/**
 * 公告/资讯详情
 */
public class MyNoticeDetailParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the key is missing; the same NoticeBean type as the entries of the list reply.
         */
        private NoticeBean notice;

        public NoticeBean getNotice() {
            return notice;
        }

        public void setNotice(NoticeBean notice) {
            this.notice = notice;
        }
    }
}
