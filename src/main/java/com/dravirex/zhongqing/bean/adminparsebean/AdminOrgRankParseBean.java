/*
 * Response holder that adds one DataBean to whatever BaseBean supplies. The DataBean carries a
 * list of ClazzBean and a list of OrgRankListBean, with plain getters and setters.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.ClazzBean;
import com.dravirex.zhongqing.bean.newmodel.OrgRankListBean;

import java.util.List;

public class AdminOrgRankParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Neither list is initialised here, so both are null until set and callers must check before
     * iterating.
     */
    public static class DataBean {
        private List<ClazzBean> clazzList;//班级
        private List<OrgRankListBean> orgRankList;

        public List<ClazzBean> getClazzList() {
            return clazzList;
        }

        public void setClazzList(List<ClazzBean> clazzList) {
            this.clazzList = clazzList;
        }

        public List<OrgRankListBean> getOrgRankList() {
            return orgRankList;
        }

        public void setOrgRankList(List<OrgRankListBean> orgRankList) {
            this.orgRankList = orgRankList;
        }

    }
}
