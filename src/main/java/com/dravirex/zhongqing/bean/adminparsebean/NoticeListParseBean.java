/*
 * Extends BaseBean with a nested DataBean holding NoticeBean items under the name list.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.NoticeBean;

import java.util.List;

/**
 * 管理端: 公告/资讯列表 (分页)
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
         * AdminNoticeListParseBean holds NoticeListBean items under noticeList instead, so the two
         * beans are not interchangeable.
         */
        private List<NoticeBean> list;

        public List<NoticeBean> getList() {
            return list;
        }

        public void setList(List<NoticeBean> list) {
            this.list = list;
        }
    }
}
