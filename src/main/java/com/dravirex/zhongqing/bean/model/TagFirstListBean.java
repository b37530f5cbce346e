/*
 * Holds only the list of CategoryListBean entries, which resolves from this package without an
 * import; the list stays null until set.
 */
package com.dravirex.zhongqing.bean.model;

import java.util.List;

/**
 * First filter level: the category tree.
 */
public class TagFirstListBean {

    private List<CategoryListBean> categoryList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }
}
