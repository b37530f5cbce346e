/*
 * Holds one page of recommended courses under data as one CourseBean list.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;

import java.util.List;

/**
 * 推荐课程列表 (分页)
 */
public class RecommendCourseParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Read from recommendCourseList, not courseList; a missing key leaves it null and a JSON
         * [] empty.
         */
        private List<CourseBean> recommendCourseList;

        public List<CourseBean> getRecommendCourseList() {
            return recommendCourseList;
        }

        public void setRecommendCourseList(List<CourseBean> recommendCourseList) {
            this.recommendCourseList = recommendCourseList;
        }
    }
}
