/*
 * Extends BaseBean with a data field whose nested DataBean holds one page of NoticeListBean items,
 * read through getData().getNoticeList(). Both levels stay null until their setters are called.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.NoticeListBean;

import java.util.List;

/**
 * 管理端: 资讯列表 (分页)
 */
public class AdminNoticeListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<NoticeListBean> noticeList;

        public List<NoticeListBean> getNoticeList() {
            return noticeList;
        }

        public void setNoticeList(List<NoticeListBean> noticeList) {
            this.noticeList = noticeList;
        }
    }
}
