/*
 * Holds the data for a list of challenge stages under one data field read through getData(): a
 * stage count, a per-stage question count, a student count, a rule text and the stage entries
 * themselves.
 */
package com.dravirex.zhongqing.bean.parsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.model.GuanqiaListBean;

import java.util.List;

public class AnswerChallengeListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * guanQiaNum is stored apart from guanQiaList, and nothing here keeps it equal to the
         * list's size, so the two values can differ.
         */
        private int guanQiaNum;
        /**
         * rule is a plain String that stays null until it is set, and no format is enforced on it.
         */
        private String rule;
        private int guanQiaQuestionNum;
        private int groupStudentNum;
        private List<GuanqiaListBean> guanQiaList;

        public int getGuanQiaNum() {
            return guanQiaNum;
        }

        public void setGuanQiaNum(int guanQiaNum) {
            this.guanQiaNum = guanQiaNum;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public int getGuanQiaQuestionNum() {
            return guanQiaQuestionNum;
        }

        public void setGuanQiaQuestionNum(int guanQiaQuestionNum) {
            this.guanQiaQuestionNum = guanQiaQuestionNum;
        }

        public int getGroupStudentNum() {
            return groupStudentNum;
        }

        public void setGroupStudentNum(int groupStudentNum) {
            this.groupStudentNum = groupStudentNum;
        }

        public List<GuanqiaListBean> getGuanQiaList() {
            return guanQiaList;
        }

        public void setGuanQiaList(List<GuanqiaListBean> guanQiaList) {
            this.guanQiaList = guanQiaList;
        }
    }
}
