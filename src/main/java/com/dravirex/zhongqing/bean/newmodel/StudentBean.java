/*
 * Holds a student record and three nested Serializable types: the unit, the job post and the login
 * account with its RolesBean list. Each nested type and RolesBean implements Serializable, which a
 * StudentBean needs so it can be written inside a serialized class object. Under default Java
 * serialization, a new non-transient field of a non-Serializable type would make that write fail.
 * The bean holds no logic, and every accessor passes its value through unchanged.
 */
package com.dravirex.zhongqing.bean.newmodel;

import java.io.Serializable;
import java.util.List;

/**
 * A student. Serializable as part of a class.
 */
public class StudentBean implements Serializable {

    private int id;
    private String name;
    private String sex;
    private String avatar;
    private String faceImage;
    private String identityCardNumber;
    private String phoneNumber;
    private String officePhone;
    /**
     * NationBean, PostBean and SysUserBean are the nested classes below, and all three are null
     * until set.
     */
    private NationBean nation;
    /**
     * This is StudentBean.PostBean, a job post, not ReplyListBean.PostBean.
     */
    private PostBean post;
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

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public String getIdentityCardNumber() {
        return identityCardNumber;
    }

    public void setIdentityCardNumber(String identityCardNumber) {
        this.identityCardNumber = identityCardNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    public NationBean getNation() {
        return nation;
    }

    public void setNation(NationBean nation) {
        this.nation = nation;
    }

    public PostBean getPost() {
        return post;
    }

    public void setPost(PostBean post) {
        this.post = post;
    }

    public SysUserBean getSysUser() {
        return sysUser;
    }

    public void setSysUser(SysUserBean sysUser) {
        this.sysUser = sysUser;
    }

    /**
     * The unit of the student.
     */
    public static class NationBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The post (job) of the student.
     */
    public static class PostBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The login account of the student and its roles.
     */
    public static class SysUserBean implements Serializable {

        /**
         * The account id is separate from the student id above, and nothing here keeps the two
         * equal.
         */
        private int id;
        private String username;
        /**
         * Null until set. Each RolesBean in it is Serializable, so the list can be serialized with
         * the student as long as the List instance itself is serializable.
         */
        private List<RolesBean> roles;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public List<RolesBean> getRoles() {
            return roles;
        }

        public void setRoles(List<RolesBean> roles) {
            this.roles = roles;
        }
    }
}
