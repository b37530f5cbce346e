/*
 * Holds one page of arenas under data together with the rule text; the two fields are filled
 * independently.
 */
package com.dravirex.zhongqing.bean.parsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.model.LeitaiListBean;

import java.util.List;

/**
 * 擂台列表 (分页), 附带规则说明
 */
public class GongLeiListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the key is missing; each parsed reply brings its own copy.
         */
        private String rule;
        /**
         * One page of LeitaiListBean entries in reply order.
         */
        private List<LeitaiListBean> leitaiList;

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public List<LeitaiListBean> getLeitaiList() {
            return leitaiList;
        }

        public void setLeitaiList(List<LeitaiListBean> leitaiList) {
            this.leitaiList = leitaiList;
        }
    }
}
