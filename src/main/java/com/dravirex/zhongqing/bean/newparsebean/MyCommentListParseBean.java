/*
 * Holds one page of the user's comments under data; each entry pairs a CommentRecordBean with a
 * CourseBean read from the key dist.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.CommentRecordBean;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;

import java.util.List;

/**
 * 我的评论列表 (分页)
 */
public class MyCommentListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Entries in reply order; null when the key is missing.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A comment and the course it was written on (dist, may be null).
         */
        public static class ListBean {

            /**
             * Filled independently of dist, so a comment can be present while its course is not.
             */
            private CommentRecordBean commentRecord;
            /**
             * The field name is the JSON key, so renaming it stops it from being filled.
             */
            private CourseBean dist;

            public CommentRecordBean getCommentRecord() {
                return commentRecord;
            }

            public void setCommentRecord(CommentRecordBean commentRecord) {
                this.commentRecord = commentRecord;
            }

            public CourseBean getDist() {
                return dist;
            }

            public void setDist(CourseBean dist) {
                this.dist = dist;
            }
        }
    }
}
