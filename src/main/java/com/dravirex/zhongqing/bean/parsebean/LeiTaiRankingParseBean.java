/*
 * Holds ranking data under one data field: an own rank number, a percentage given as text, a list
 * of ranked students and a used-time value, all read through getData() and the nested getters.
 */
package com.dravirex.zhongqing.bean.parsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.model.LeiStuListBean;

import java.util.List;

public class LeiTaiRankingParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int myRankNum;
        /**
         * fightPercent is a String, so any percent sign or decimal formatting arrives as text and
         * is not checked here.
         */
        private String fightPercent;
        private List<LeiStuListBean> leiStuList;
        /**
         * The getter and setter keep the underscore, so the bean property name is used_time,
         * unlike the camel-case names of the other fields.
         */
        private int used_time;

        public int getUsed_time() {
            return used_time;
        }

        public void setUsed_time(int used_time) {
            this.used_time = used_time;
        }

        public String getFightPercent() {
            return fightPercent;
        }

        public void setFightPercent(String fightPercent) {
            this.fightPercent = fightPercent;
        }

        public int getMyRankNum() {
            return myRankNum;
        }

        public void setMyRankNum(int myRankNum) {
            this.myRankNum = myRankNum;
        }

        public List<LeiStuListBean> getLeiStuList() {
            return leiStuList;
        }

        public void setLeiStuList(List<LeiStuListBean> leiStuList) {
            this.leiStuList = leiStuList;
        }
    }
}
