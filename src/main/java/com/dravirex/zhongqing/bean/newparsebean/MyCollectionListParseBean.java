/*
 * Holds one page of the user's collected courses under data as a plain CourseBean list.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;

import java.util.List;

/**
 * 我的收藏课程列表 (分页)
 */
public class MyCollectionListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Read from the key list, not courseList as in the other course replies; null when
         * missing.
         */
        private List<CourseBean> list;

        public List<CourseBean> getList() {
            return list;
        }

        public void setList(List<CourseBean> list) {
            this.list = list;
        }
    }
}
