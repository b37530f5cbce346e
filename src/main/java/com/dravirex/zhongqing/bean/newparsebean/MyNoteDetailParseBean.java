/*
 * Holds the detail reply for one note: data wraps a single record with title, submit time and
 * content, and the accessors store and return them unchanged.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;

/**
 * 学员笔记详情
 */
public class MyNoteDetailParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the reply has no learningNotesRecord key.
         */
        private LearningNotesRecordBean learningNotesRecord;

        public LearningNotesRecordBean getLearningNotesRecord() {
            return learningNotesRecord;
        }

        public void setLearningNotesRecord(LearningNotesRecordBean learningNotesRecord) {
            this.learningNotesRecord = learningNotesRecord;
        }

        /**
         * A note: title (may be empty), submit time in ms and html content.
         */
        public static class LearningNotesRecordBean {

            private String name;
            /**
             * Kept as a long because present-day millisecond counts run past the int limit of
             * about 2.1e9; a missing key reads as 0.
             */
            private long submitDate;
            /**
             * The HTML stays a raw string; rendering or stripping tags is left to the caller.
             */
            private String content;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getSubmitDate() {
                return submitDate;
            }

            public void setSubmitDate(long submitDate) {
                this.submitDate = submitDate;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
