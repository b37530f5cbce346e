/*
 * Plain data holder for a student as sent by the admin and older course APIs, with one getter and
 * setter per field. Because it is Serializable and travels inside StudentListBean, Java
 * serialization also writes every non-null field value. The DepartmentBean objects in the
 * departments list and the nested SysUserBean must therefore be serializable as well, or writing
 * fails at runtime.
 */
package com.dravirex.zhongqing.bean.model;

import com.dravirex.zhongqing.bean.newmodel.DepartmentBean;
import java.io.Serializable;
import java.util.List;

/**
 * A student as sent by the admin and old course APIs. post is plain text here, unlike the newmodel
 * StudentBean. Serializable because StudentListBean travels in an Intent.
 */
public class StudentBean implements Serializable {

    private int id;
    private String name;
    private String sex;
    private String avatar;
    private String little_img;
    private String mobile;
    private String phoneNumber;
    private String identityCardNumber;
    private String post;
    /**
     * Uses DepartmentBean from the newmodel package. The field stays null until set, so check it
     * before iterating.
     */
    private List<DepartmentBean> departments;
    /**
     * SysUserBean is a static nested class, so it holds no hidden reference to an outer
     * StudentBean and serializes on its own, and it must stay Serializable because this field is
     * written with the student.
     */
    private SysUserBean sysUser;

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLittle_img() {
        return little_img;
    }

    public void setLittle_img(String little_img) {
        this.little_img = little_img;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getIdentityCardNumber() {
        return identityCardNumber;
    }

    public void setIdentityCardNumber(String identityCardNumber) {
        this.identityCardNumber = identityCardNumber;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public List<DepartmentBean> getDepartments() {
        return departments;
    }

    public void setDepartments(List<DepartmentBean> departments) {
        this.departments = departments;
    }

    public SysUserBean getSysUser() {
        return sysUser;
    }

    public void setSysUser(SysUserBean sysUser) {
        this.sysUser = sysUser;
    }

    /**
     * The login account of the student.
     */
    public static class SysUserBean implements Serializable {

        /**
         * The only field of the account; it is null until set.
         */
        private String username;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
