/*
 * Gson target for the system message list reply. The JSON object's data field holds sysMsgList,
 * and DataBean.SysMsgListBean adds no members of its own; it only nests the shared model type so
 * each list item is parsed into its inherited fields.
 */
package com.dravirex.zhongqing.activity.message;

import java.util.List;

/**
 * 系统消息列表 (//person/sysMsgList); 每条消息与培训消息同形 (bean.model.SysMsgListBean)
 */
public class MsgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<SysMsgListBean> sysMsgList;

        public List<SysMsgListBean> getSysMsgList() {
            return sysMsgList;
        }

        public void setSysMsgList(List<SysMsgListBean> sysMsgList) {
            this.sysMsgList = sysMsgList;
        }

        public static class SysMsgListBean extends com.dravirex.zhongqing.bean.model.SysMsgListBean {
        }
    }
}
