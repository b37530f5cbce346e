/*
 * Extends BaseBean with a data field whose nested DataBean holds one page of
 * CommentRecordBeanListBean entries. Callers reach them through getData().getCommentRecordList(),
 * and either getter returns null until its setter has run.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.CommentRecordBeanListBean;

import java.util.List;

/**
 * 管理端: 课程评论列表 (分页)
 */
public class AdminCommentListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CommentRecordBeanListBean> commentRecordList;

        public List<CommentRecordBeanListBean> getCommentRecordList() {
            return commentRecordList;
        }

        public void setCommentRecordList(List<CommentRecordBeanListBean> commentRecordList) {
            this.commentRecordList = commentRecordList;
        }
    }
}
