/*
 * Response holder that adds one DataBean to whatever BaseBean supplies. The DataBean pairs a list
 * of ClazzBean with a list of StudentRankListBean, using plain getters and setters.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.ClazzBean;
import com.dravirex.zhongqing.bean.newmodel.StudentRankListBean;

import java.util.List;

public class AdminStudentRankParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both lists start as null rather than empty, since nothing here creates them, so callers must
     * guard before reading sizes or iterating.
     */
    public static class DataBean {
        private List<ClazzBean> clazzList;
        private List<StudentRankListBean> studentRankList;

        public List<ClazzBean> getClazzList() {
            return clazzList;
        }

        public void setClazzList(List<ClazzBean> clazzList) {
            this.clazzList = clazzList;
        }

        public List<StudentRankListBean> getStudentRankList() {
            return studentRankList;
        }

        public void setStudentRankList(List<StudentRankListBean> studentRankList) {
            this.studentRankList = studentRankList;
        }

    }
}
