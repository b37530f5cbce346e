/*
 * Gson target for a page of forum replies: error_code and msg come from BaseBean, and
 * data.replyList holds ReplyListBean items, left null when the JSON has no such key.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.ReplyListBean;

import java.util.List;

/**
 * 管理端: 论坛回复列表 (分页)
 */
public class AdminBbsReplayListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ReplyListBean> replyList;

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }
    }
}
