/*
 * Holds one page of study notes under data as a single NotesBean list, without totals or page
 * numbers.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.NotesBean;

import java.util.List;

/**
 * 学员笔记列表 (分页)
 */
public class NotesListParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored reference; null when the key is missing, empty for a JSON [].
         */
        private List<NotesBean> notesList;

        public List<NotesBean> getNotesList() {
            return notesList;
        }

        public void setNotesList(List<NotesBean> notesList) {
            this.notesList = notesList;
        }
    }
}
