/*
 * Extends BaseBean with a data field whose nested DataBean holds one page of newmodel StudentBean
 * entries, read through getData().getStudentList(). AdminStudentListParseBean uses the model
 * StudentListBean type instead.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.StudentBean;

import java.util.List;

/**
 * 管理端: 学员列表 (分页)
 */
public class StudentListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<StudentBean> studentList;

        public List<StudentBean> getStudentList() {
            return studentList;
        }

        public void setStudentList(List<StudentBean> studentList) {
            this.studentList = studentList;
        }
    }
}
