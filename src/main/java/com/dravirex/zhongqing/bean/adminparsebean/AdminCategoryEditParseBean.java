/*
 * Parses the reply used to prefill a notice edit: BaseBean supplies the status fields, then data
 * holds the stored NoticeBean and two string lists naming the columns and the departments or
 * classes already chosen. Gson fills the fields by name, so each JSON key must match them exactly.
 */
package com.dravirex.zhongqing.bean.adminparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.NoticeBean;

import java.util.List;

/**
 * 管理端: 编辑资讯时的原数据
 */
public class AdminCategoryEditParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The notice with the names of the columns and of the departments/classes it was sent to.
     */
    public static class DataBean {

        /**
         * Held as plain strings rather than model objects; an absent key leaves the list null.
         */
        private List<String> specialColumnNamesSelected;
        private List<String> departmentsAndClazzsSelected;
        /**
         * The notice itself, parsed into the shared NoticeBean model.
         */
        private NoticeBean notice;

        public List<String> getSpecialColumnNamesSelected() {
            return specialColumnNamesSelected;
        }

        public void setSpecialColumnNamesSelected(List<String> specialColumnNamesSelected) {
            this.specialColumnNamesSelected = specialColumnNamesSelected;
        }

        public List<String> getDepartmentsAndClazzsSelected() {
            return departmentsAndClazzsSelected;
        }

        public void setDepartmentsAndClazzsSelected(List<String> departmentsAndClazzsSelected) {
            this.departmentsAndClazzsSelected = departmentsAndClazzsSelected;
        }

        public NoticeBean getNotice() {
            return notice;
        }

        public void setNotice(NoticeBean notice) {
            this.notice = notice;
        }
    }
}
