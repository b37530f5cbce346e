/*
 * Parses the light class list used for filtering: data.classList holds ClassSimpleListBean items
 * rather than full ClazzBean records, so only that type's fields are available.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.ClassSimpleListBean;

import java.util.List;

/**
 * 管理端: 班级名称列表 (统计/排名的筛选)
 */
public class AdminClazzInfoParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ClassSimpleListBean> classList;

        public List<ClassSimpleListBean> getClassList() {
            return classList;
        }

        public void setClassList(List<ClassSimpleListBean> classList) {
            this.classList = classList;
        }
    }
}
