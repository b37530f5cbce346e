/*
 * Holds two message lists, both with SysMsgListBean elements, under one data field.
 */
package com.dravirex.zhongqing.bean.parsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.model.SysMsgListBean;

import java.util.List;

public class MessageListParseBean extends BaseBean {

    /**
     * data and both lists are public, so callers can read or replace them directly as well as
     * through the accessors. Both paths reach the same fields.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public List<SysMsgListBean> sysMsgList;

        public List<SysMsgListBean> trainMsgList;

        public List<SysMsgListBean> getSysMsgList() {
            return sysMsgList;
        }

        public void setSysMsgList(List<SysMsgListBean> sysMsgList) {
            this.sysMsgList = sysMsgList;
        }

        public List<SysMsgListBean> getTrainMsgList() {
            return trainMsgList;
        }

        public void setTrainMsgList(List<SysMsgListBean> trainMsgList) {
            this.trainMsgList = trainMsgList;
        }
    }
}
