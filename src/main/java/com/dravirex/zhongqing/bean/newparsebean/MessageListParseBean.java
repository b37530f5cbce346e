/*
 * Holds one page of the user's messages under data. Each entry wraps a MsgBean with a read flag
 * from the reply and a selection flag that is changed locally through setIsChecked.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.MsgBean;

import java.util.List;

/**
 * 我的消息列表 (分页)
 */
public class MessageListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Entries in reply order; toggling isChecked changes the entry inside this list, not a
         * copy of it.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A message and whether it was read. isChecked is the selection in edit mode.
         */
        public static class ListBean {

            private MsgBean msg;
            private boolean readed;
            /**
             * If this bean is serialized again, isChecked is written too, and a reply that carries
             * an isChecked key would preset it.
             */
            private boolean isChecked;

            public MsgBean getMsg() {
                return msg;
            }

            public void setMsg(MsgBean msg) {
                this.msg = msg;
            }

            public boolean isReaded() {
                return readed;
            }

            public void setReaded(boolean readed) {
                this.readed = readed;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setIsChecked(boolean isChecked) {
                this.isChecked = isChecked;
            }
        }
    }
}
