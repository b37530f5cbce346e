/*
 * Holds per-user figures under one data field: a message count and four period totals. Callers
 * read them through getData() and then the nested getters, and a null data means no figures were
 * set.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;

/**
 * 用户详情
 */
public class UserInfoParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * msgCount is the only integer field. Unset numeric fields read as zero, so a zero cannot
         * be told apart from an unset value.
         */
        private int msgCount;
        /**
         * The four period figures are float, which keeps about seven significant digits, so a
         * fractional value such as 0.1 is held only approximately.
         */
        private float yearPeriod;
        private float finishedYearPeriod;
        private float finishedOption;
        private float finishedRequired;

        public int getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }

        public float getYearPeriod() {
            return yearPeriod;
        }

        public void setYearPeriod(float yearPeriod) {
            this.yearPeriod = yearPeriod;
        }

        public float getFinishedYearPeriod() {
            return finishedYearPeriod;
        }

        public void setFinishedYearPeriod(float finishedYearPeriod) {
            this.finishedYearPeriod = finishedYearPeriod;
        }

        public float getFinishedOption() {
            return finishedOption;
        }

        public void setFinishedOption(float finishedOption) {
            this.finishedOption = finishedOption;
        }

        public float getFinishedRequired() {
            return finishedRequired;
        }

        public void setFinishedRequired(float finishedRequired) {
            this.finishedRequired = finishedRequired;
        }
    }
}
