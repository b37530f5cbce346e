package com.dravirex.zhongqing.bean.model;

import java.util.List;

/**
 * A course category with two child lists. subCategories feeds the tag list of the first filter;
 * subCategorys feeds the inner grid of the right-hand list, whose items are read by code.
 */
public class CategoryListBean {

    private String id;
    private String name;
    private String code;
    private String categoryName;
    private List<CategoryListBean> subCategories;
    private List<CategoryListBean> subCategorys;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<CategoryListBean> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<CategoryListBean> subCategories) {
        this.subCategories = subCategories;
    }

    public List<CategoryListBean> getSubCategorys() {
        return subCategorys;
    }

    public void setSubCategorys(List<CategoryListBean> subCategorys) {
        this.subCategorys = subCategorys;
    }
}
