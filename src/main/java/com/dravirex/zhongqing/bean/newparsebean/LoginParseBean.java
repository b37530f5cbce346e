/*
 * Holds the data returned at login: a department id, the student and the student's classes, all
 * under one data field read through getData().
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.ClazzBean;
import com.dravirex.zhongqing.bean.newmodel.StudentBean;

import java.util.List;

public class LoginParseBean extends BaseBean {

private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * StudentBean and ClazzBean here come from the newmodel package, so they are different types
     * from the model package classes of the same names.
     */
    public static class DataBean{
      private int departmentId;

        private StudentBean student;

        /**
         * The current class is a separate object from clazzList, and nothing here checks that it
         * is also one of the list's elements.
         */
        private ClazzBean currentClazz;
      private List<ClazzBean> clazzList;

        public int getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(int departmentId) {
            this.departmentId = departmentId;
        }

        public StudentBean getStudent() {
            return student;
        }

        public void setStudent(StudentBean student) {
            this.student = student;
        }

        public ClazzBean getCurrentClazz() {
            return currentClazz;
        }

        public void setCurrentClazz(ClazzBean currentClazz) {
            this.currentClazz = currentClazz;
        }

        public List<ClazzBean> getClazzList() {
            return clazzList;
        }

        public void setClazzList(List<ClazzBean> clazzList) {
            this.clazzList = clazzList;
        }
    }
}
