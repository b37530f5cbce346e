/*
 * Wraps a paged comment response: data holds the count and a finalList of FinalListBean rows, each
 * pairing a CommentRecordBean with the StudentBean who wrote it. Because count covers all comments
 * and not just this page, it can exceed finalList.size(). Paging code should compare against count
 * rather than the list length.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.CommentRecordBean;
import com.dravirex.zhongqing.bean.newmodel.StudentBean;

import java.util.List;

/**
 * 课程评论列表 (分页); count is the total number of comments.
 */
public class CourseDetailCommentParseListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A String, not a number. Integer.parseInt("35") gives 35, while an empty or non-numeric
         * value throws NumberFormatException.
         */
        private String count;
        private List<FinalListBean> finalList;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<FinalListBean> getFinalList() {
            return finalList;
        }

        public void setFinalList(List<FinalListBean> finalList) {
            this.finalList = finalList;
        }

        /**
         * A comment with the student who wrote it.
         */
        public static class FinalListBean {

            /**
             * Null until set, so check it before reading the writer's name.
             */
            private StudentBean student;
            private CommentRecordBean commentRecord;

            public StudentBean getStudent() {
                return student;
            }

            public void setStudent(StudentBean student) {
                this.student = student;
            }

            public CommentRecordBean getCommentRecord() {
                return commentRecord;
            }

            public void setCommentRecord(CommentRecordBean commentRecord) {
                this.commentRecord = commentRecord;
            }
        }
    }
}
