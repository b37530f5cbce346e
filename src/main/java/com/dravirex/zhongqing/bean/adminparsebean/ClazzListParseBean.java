/*
 * Extends BaseBean with a data field whose nested DataBean holds one page of ClazzBean entries
 * under the generic name list. Callers read them through getData().getList().
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.ClazzBean;

import java.util.List;

/**
 * 管理端: 培训班级列表 (分页)
 */
public class ClazzListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ClazzBean> list;

        public List<ClazzBean> getList() {
            return list;
        }

        public void setList(List<ClazzBean> list) {
            this.list = list;
        }
    }
}
