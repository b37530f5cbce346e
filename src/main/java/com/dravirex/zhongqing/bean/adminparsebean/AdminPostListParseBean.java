/*
 * Extends BaseBean with a data field whose nested DataBean holds one page of PostListBean entries.
 * Callers read them through getData().getPostList(), and each getter returns null until its setter
 * has run.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.PostListBean;

import java.util.List;

/**
 * 管理端: 帖子列表 (分页)
 */
public class AdminPostListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<PostListBean> postList;

        public List<PostListBean> getPostList() {
            return postList;
        }

        public void setPostList(List<PostListBean> postList) {
            this.postList = postList;
        }
    }
}
