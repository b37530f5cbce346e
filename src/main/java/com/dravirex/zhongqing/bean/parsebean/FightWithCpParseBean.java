/*
 * Wraps the level list for play against the computer: data holds a rule text and a list of
 * DuiKangListBean entries, filled independently of each other.
 */
package com.dravirex.zhongqing.bean.parsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.model.DuiKangListBean;

import java.util.List;

/**
 * 人机对战关卡列表, 附带规则说明
 */
public class FightWithCpParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Plain text as sent; null when the key is missing, whether or not the list arrived.
         */
        private String rule;
        /**
         * Levels in reply order; the rule text does not affect which entries appear.
         */
        private List<DuiKangListBean> duiKangList;

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public List<DuiKangListBean> getDuiKangList() {
            return duiKangList;
        }

        public void setDuiKangList(List<DuiKangListBean> duiKangList) {
            this.duiKangList = duiKangList;
        }
    }
}
