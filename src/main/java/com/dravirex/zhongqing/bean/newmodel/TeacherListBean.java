/*
 * Holds a teacher's id, name and description as plain fields with getters and setters and no
 * logic. The id is 0 and the strings are null until set.
 */
package com.dravirex.zhongqing.bean.newmodel;

/**
 * A teacher.
 */
public class TeacherListBean {

    private int id;
    private String name;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
