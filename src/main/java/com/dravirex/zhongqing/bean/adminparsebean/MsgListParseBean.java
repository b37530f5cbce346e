/*
 * Extends BaseBean with a data field whose nested DataBean holds one page of MsgBean entries under
 * the generic name list. Callers read getData().getList(), which is null until set.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.MsgBean;

import java.util.List;

/**
 * 管理端: 消息列表 (分页)
 */
public class MsgListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<MsgBean> list;

        public List<MsgBean> getList() {
            return list;
        }

        public void setList(List<MsgBean> list) {
            this.list = list;
        }
    }
}
