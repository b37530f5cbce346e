/*
 * Holds one page of study reminders under data; each reminder is wrapped in its own ListBean
 * around a MsgBean.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.MsgBean;

import java.util.List;

/**
 * 学习提醒列表 (分页)
 */
public class LearningRemindListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Entries in reply order; a missing key gives null, a JSON [] an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * The reminder itself; the wrapper adds no fields of its own.
             */
            private MsgBean msg;

            public MsgBean getMsg() {
                return msg;
            }

            public void setMsg(MsgBean msg) {
                this.msg = msg;
            }
        }
    }
}
