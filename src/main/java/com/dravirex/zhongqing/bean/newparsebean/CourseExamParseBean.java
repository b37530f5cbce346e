/*
 * Holds one exam response: a paper, the result recorded for it, and its questions split into three
 * lists by question kind. The outer class adds a single data field to BaseBean. Callers read
 * everything through getData() and then the nested getters, so a null data means none of the parts
 * is present.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.QuestionsBean;
import com.dravirex.zhongqing.bean.newmodel.TestpaperBean;
import com.dravirex.zhongqing.bean.newmodel.TestpaperResultBean;

import java.util.List;

public class CourseExamParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the paper, its result and the question lists. Each field starts null until its setter
     * runs, so readers must check for null before iterating.
     */
    public static class DataBean {
        private TestpaperBean testpaper;
        private TestpaperResultBean testpaperResult;
        /**
         * All three lists share the element type QuestionsBean, so the kind of a question is known
         * only from which list holds it.
         */
        private List<QuestionsBean> determineQuestions;
        private List<QuestionsBean> singleQuestions;
        private List<QuestionsBean> multiQuestions;

        public TestpaperBean getTestpaper() {
            return testpaper;
        }

        public void setTestpaper(TestpaperBean testpaper) {
            this.testpaper = testpaper;
        }

        public TestpaperResultBean getTestpaperResult() {
            return testpaperResult;
        }

        public void setTestpaperResult(TestpaperResultBean testpaperResult) {
            this.testpaperResult = testpaperResult;
        }

        public List<QuestionsBean> getDetermineQuestions() {
            return determineQuestions;
        }

        public void setDetermineQuestions(List<QuestionsBean> determineQuestions) {
            this.determineQuestions = determineQuestions;
        }

        public List<QuestionsBean> getSingleQuestions() {
            return singleQuestions;
        }

        public void setSingleQuestions(List<QuestionsBean> singleQuestions) {
            this.singleQuestions = singleQuestions;
        }

        public List<QuestionsBean> getMultiQuestions() {
            return multiQuestions;
        }

        public void setMultiQuestions(List<QuestionsBean> multiQuestions) {
            this.multiQuestions = multiQuestions;
        }
    }
}
