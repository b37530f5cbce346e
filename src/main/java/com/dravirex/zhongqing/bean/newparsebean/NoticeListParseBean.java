/*
 * Holds one page of announcements or news under data as a single NoticeBean list with no page
 * data.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.NoticeBean;

import java.util.List;

/**
 * 公告/资讯列表 (分页)
 */
public class NoticeListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The key noticeList matches the field name; renaming the field stops it from being
         * filled.
         */
        private List<NoticeBean> noticeList;

        public List<NoticeBean> getNoticeList() {
            return noticeList;
        }

        public void setNoticeList(List<NoticeBean> noticeList) {
            this.noticeList = noticeList;
        }
    }
}
