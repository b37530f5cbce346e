/*
 * Extends BaseBean with a data field whose nested DataBean holds a list of TeacherListBean items,
 * reached through getData().getTeacherList(). No count or page field sits beside the list.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.TeacherListBean;

import java.util.List;

/**
 * 管理端: 班主任候选列表
 */
public class AdminTeacherParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<TeacherListBean> teacherList;

        public List<TeacherListBean> getTeacherList() {
            return teacherList;
        }

        public void setTeacherList(List<TeacherListBean> teacherList) {
            this.teacherList = teacherList;
        }
    }
}
