package com.dravirex.zhongqing.bean.model;

import com.dravirex.zhongqing.bean.newmodel.ClazzBean;
import java.io.Serializable;
import java.util.List;

/**
 * One row of the admin student list: the student, the names of his classes and the row check state
 * (local only). Serializable because it is passed to the student detail screen.
 */
public class StudentListBean implements Serializable {

    private StudentBean student;
    private List<ClazzBean> clazzNameList;
    private boolean isChecked;

    public StudentBean getStudent() {
        return student;
    }

    public void setStudent(StudentBean student) {
        this.student = student;
    }

    public List<ClazzBean> getClazzNameList() {
        return clazzNameList;
    }

    public void setClazzNameList(List<ClazzBean> clazzNameList) {
        this.clazzNameList = clazzNameList;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
