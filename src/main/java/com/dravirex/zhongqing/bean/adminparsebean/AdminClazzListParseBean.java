/*
 * Parses a page of classes in which each entry pairs a ClazzBean with a student count. Besides the
 * JSON fields, each entry carries an isCheck flag that the UI can set and read, and it stays false
 * unless the reply contains it.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.ClazzBean;

import java.util.List;

/**
 * 管理端: 班级列表 (分页)
 */
public class AdminClazzListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ClazzListBean> clazzList;

        public List<ClazzListBean> getClazzList() {
            return clazzList;
        }

        public void setClazzList(List<ClazzListBean> clazzList) {
            this.clazzList = clazzList;
        }

        /**
         * A class and its number of students. isCheck is the selection in edit mode.
         */
        public static class ClazzListBean {

            private ClazzBean clazz;
            /**
             * Gson sets this only when the JSON has an isCheck key; otherwise it keeps the default
             * false.
             */
            private boolean isCheck;
            /**
             * The count arrives as a string, so any numeric use needs parsing first.
             */
            private String count;

            public ClazzBean getClazz() {
                return clazz;
            }

            public void setClazz(ClazzBean clazz) {
                this.clazz = clazz;
            }

            public boolean getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(boolean isCheck) {
                this.isCheck = isCheck;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}
