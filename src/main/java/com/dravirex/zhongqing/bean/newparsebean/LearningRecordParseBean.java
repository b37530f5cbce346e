/*
 * Holds one page of a year's classes together with the list of selectable years, both inside data.
 * Each class entry pairs a ClazzBean with the two hour totals earned in it. Nothing here links the
 * year list to the classes or filters classInfo by a chosen year.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.ClazzBean;

import java.util.List;

/**
 * 学习档案: the classes of a year (分页) and the years to choose from
 */
public class LearningRecordParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * One entry per class on this page; null when the key is missing.
         */
        private List<ClassInfoBean> classInfo;
        /**
         * Years as boxed integers; an element that is JSON null stays null and fails when unboxed
         * to int.
         */
        private List<Integer> year;

        public List<ClassInfoBean> getClassInfo() {
            return classInfo;
        }

        public void setClassInfo(List<ClassInfoBean> classInfo) {
            this.classInfo = classInfo;
        }

        public List<Integer> getYear() {
            return year;
        }

        public void setYear(List<Integer> year) {
            this.year = year;
        }

        /**
         * A class with the required and elective hours the student has earned in it.
         * Passed on to the class course screen as JSON.
         */
        public static class ClassInfoBean {

            private ClazzBean clazz;
            /**
             * Hours as floats, for example 1.5 required and 0.5 elective; because the entry is
             * passed on as JSON, renaming these fields loses them on the receiving side.
             */
            private float clazzFinishedRequired;
            private float clazzFinishedOption;

            public ClazzBean getClazz() {
                return clazz;
            }

            public void setClazz(ClazzBean clazz) {
                this.clazz = clazz;
            }

            public float getClazzFinishedRequired() {
                return clazzFinishedRequired;
            }

            public void setClazzFinishedRequired(float clazzFinishedRequired) {
                this.clazzFinishedRequired = clazzFinishedRequired;
            }

            public float getClazzFinishedOption() {
                return clazzFinishedOption;
            }

            public void setClazzFinishedOption(float clazzFinishedOption) {
                this.clazzFinishedOption = clazzFinishedOption;
            }
        }
    }
}
