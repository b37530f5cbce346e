/*
 * Holds one page of topic courses under data, using CourseBaseListBean from the model package
 * rather than the CourseBean that the newparsebean replies use.
 */
package com.dravirex.zhongqing.bean.parsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.model.CourseBaseListBean;

import java.util.List;

/**
 * 专题课程列表 (分页)
 */
public class CourseListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Filled from the topicClassList key; null when missing, empty for a JSON [].
         */
        private List<CourseBaseListBean> topicClassList;

        public List<CourseBaseListBean> getTopicClassList() {
            return topicClassList;
        }

        public void setTopicClassList(List<CourseBaseListBean> topicClassList) {
            this.topicClassList = topicClassList;
        }
    }
}
