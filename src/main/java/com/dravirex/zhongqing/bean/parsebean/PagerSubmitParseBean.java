/*
 * Holds the result of submitting a paper, where data wraps only the total score, kept as the
 * response's text rather than as a number.
 */
package com.dravirex.zhongqing.bean.parsebean;

import com.dravirex.zhongqing.bean.BaseBean;

/**
 * 交卷结果
 */
public class PagerSubmitParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Left as a string, so callers that need arithmetic must parse it themselves.
         */
        private String totalScore;

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }
    }
}
