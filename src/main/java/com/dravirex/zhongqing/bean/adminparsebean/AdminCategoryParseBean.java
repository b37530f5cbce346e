/*
 * Gson target for the column list reply: data.specialColumnList holds one SpecialColumnListBean
 * per column, and a key missing from the JSON leaves it null.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.SpecialColumnListBean;

import java.util.List;

/**
 * 管理端: 资讯栏目列表
 */
public class AdminCategoryParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<SpecialColumnListBean> specialColumnList;

        public List<SpecialColumnListBean> getSpecialColumnList() {
            return specialColumnList;
        }

        public void setSpecialColumnList(List<SpecialColumnListBean> specialColumnList) {
            this.specialColumnList = specialColumnList;
        }
    }
}
