/*
 * Extends BaseBean with a data field whose DataBean pairs one page of entries with a total count.
 * Each entry, a ListBean, joins a StudentBean with a login timestamp.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.StudentBean;

import java.util.List;

/**
 * 管理端: 在线学员列表 (分页); totalCount counts all pages.
 */
public class OnlineStudentListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * Held as text, so parse it before any comparison or arithmetic. It is a separate value
         * from list.size(), so the two need not agree.
         */
        private String totalCount;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * An online student and his login time (ms).
         */
        public static class ListBean {

            private StudentBean student;
            /**
             * The spelling longinTime carries through its getter and setter, so any rename must
             * change all three together. As a long, it holds values beyond the int range.
             */
            private long longinTime;

            public StudentBean getStudent() {
                return student;
            }

            public void setStudent(StudentBean student) {
                this.student = student;
            }

            public long getLonginTime() {
                return longinTime;
            }

            public void setLonginTime(long longinTime) {
                this.longinTime = longinTime;
            }
        }
    }
}
