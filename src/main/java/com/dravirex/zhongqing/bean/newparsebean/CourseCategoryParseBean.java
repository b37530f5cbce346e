/*
 * Wraps a category response whose data holds a list of CategoryListBean top-level categories. It
 * adds only the data field to what BaseBean holds.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.model.CategoryListBean;

import java.util.List;

/**
 * 课程分类 (一级分类带子分类)
 */
public class CourseCategoryParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Spelled categorys, and its accessors getCategorys and setCategorys keep that spelling.
         * It is null until set.
         */
        private List<CategoryListBean> categorys;

        public List<CategoryListBean> getCategorys() {
            return categorys;
        }

        public void setCategorys(List<CategoryListBean> categorys) {
            this.categorys = categorys;
        }
    }
}
