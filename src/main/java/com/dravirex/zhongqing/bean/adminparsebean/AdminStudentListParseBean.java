/*
 * Extends BaseBean with a nested DataBean holding one page of students as StudentListBean entries
 * from the model package.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.model.StudentListBean;

import java.util.List;

/**
 * 管理端: 学员列表 (分页)
 */
public class AdminStudentListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The element type differs from StudentListParseBean, which holds newmodel StudentBean
         * entries, so the two parse beans are not interchangeable.
         */
        private List<StudentListBean> studentList;

        public List<StudentListBean> getStudentList() {
            return studentList;
        }

        public void setStudentList(List<StudentListBean> studentList) {
            this.studentList = studentList;
        }
    }
}
