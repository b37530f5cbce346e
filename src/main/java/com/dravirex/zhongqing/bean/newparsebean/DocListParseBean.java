/*
 * Holds one page of study-material entries under data; no page number or total is stored here.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.DocBean;

import java.util.List;

/**
 * 学习资料列表 (分页)
 */
public class DocListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Returned as stored, so changes a caller makes to this list are seen by later
         * getDocList() calls.
         */
        private List<DocBean> docList;

        public List<DocBean> getDocList() {
            return docList;
        }

        public void setDocList(List<DocBean> docList) {
            this.docList = docList;
        }
    }
}
