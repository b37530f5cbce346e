/*
 * Extends BaseBean with a data field whose nested DataBean carries a list of integer years.
 * Callers read it through getData().getYearsList().
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;

import java.util.List;

/**
 * 管理端: 可选年份
 */
public class AdminClazzYearParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Left null until setYearsList is called; nothing here sorts the years or removes
         * duplicates.
         */
        private List<Integer> yearsList;

        public List<Integer> getYearsList() {
            return yearsList;
        }

        public void setYearsList(List<Integer> yearsList) {
            this.yearsList = yearsList;
        }
    }
}
