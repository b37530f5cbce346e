package com.dravirex.zhongqing.bean.newmodel;

/**
 * A home page menu entry; img is a path relative to the site.
 */
public class MenuBean {

    private String name;
    private String img;
    private String categoryId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
