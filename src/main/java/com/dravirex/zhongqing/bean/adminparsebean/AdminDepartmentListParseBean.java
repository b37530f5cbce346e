/*
 * Wraps a BaseBean response with a nested DataBean that holds three independent values: the full
 * DepartmentBean list, a StudentBean, and a second DepartmentBean list for that student. Each
 * stays null until its own setter runs.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.DepartmentBean;
import com.dravirex.zhongqing.bean.newmodel.StudentBean;

import java.util.List;

/**
 * 管理端: 平台列表; when editing a student also the student and his platforms
 */
public class AdminDepartmentListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<DepartmentBean> departmentList;
        /**
         * Null until setStudent runs; nothing in this class links it to the two lists.
         */
        private StudentBean student;
        /**
         * Uses the same element type as departmentList, so the same DepartmentBean handling
         * applies to both lists.
         */
        private List<DepartmentBean> studentDepartmentList;

        public List<DepartmentBean> getDepartmentList() {
            return departmentList;
        }

        public void setDepartmentList(List<DepartmentBean> departmentList) {
            this.departmentList = departmentList;
        }

        public StudentBean getStudent() {
            return student;
        }

        public void setStudent(StudentBean student) {
            this.student = student;
        }

        public List<DepartmentBean> getStudentDepartmentList() {
            return studentDepartmentList;
        }

        public void setStudentDepartmentList(List<DepartmentBean> studentDepartmentList) {
            this.studentDepartmentList = studentDepartmentList;
        }
    }
}
