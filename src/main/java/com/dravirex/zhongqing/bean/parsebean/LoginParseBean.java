/*
 * Holds the parsed result of a third-party login, whose data object carries the sysUser login
 * account and the model student side by side. When read with a Gson-based serializer such as
 * JsonGenericsSerializator, each field is filled from the response key with the same name. That is
 * why the snake_case names like if_bind_mobile and qq_openid must match the keys exactly. The
 * getters and setters only read and write these fields and do no checking or conversion.
 */
package com.dravirex.zhongqing.bean.parsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.model.StudentBean;

/**
 * 第三方登录结果. Not the newparsebean LoginParseBean: this one carries the
 * sysUser account beside the (model) student.
 */
public class LoginParseBean extends BaseBean {

    /**
     * Stays null when the response has no data object, so callers must check it before reading
     * sysUser or student.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Either member is null when the response leaves out its key; nothing here ties the account to
     * the student.
     */
    public static class DataBean {

        private SysUserBean sysUser;
        private StudentBean student;

        public SysUserBean getSysUser() {
            return sysUser;
        }

        public void setSysUser(SysUserBean sysUser) {
            this.sysUser = sysUser;
        }

        public StudentBean getStudent() {
            return student;
        }

        public void setStudent(StudentBean student) {
            this.student = student;
        }

        /**
         * Login account. if_bind_mobile is the flag cached as an int; the *_openid and
         * qq/wechat/weibo fields are the bound third-party ids and names.
         */
        public static class SysUserBean {

            /**
             * Primitive fields are 0 when their key is missing, so an absent id and an id of 0
             * cannot be told apart.
             */
            private int id;
            private String username;
            /**
             * Stays 0 when the key is absent, which reads the same as a sent 0.
             */
            private int if_bind_mobile;
            /**
             * The three openid strings and the three plain qq, wechat and weibo strings are
             * independent; any of them is null when not sent.
             */
            private String qq_openid;
            private String wechat_openid;
            private String weibo_openid;
            private String qq;
            private String wechat;
            private String weibo;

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

            public int getIf_bind_mobile() {
                return if_bind_mobile;
            }

            public void setIf_bind_mobile(int if_bind_mobile) {
                this.if_bind_mobile = if_bind_mobile;
            }

            public String getQq_openid() {
                return qq_openid;
            }

            public void setQq_openid(String qq_openid) {
                this.qq_openid = qq_openid;
            }

            public String getWechat_openid() {
                return wechat_openid;
            }

            public void setWechat_openid(String wechat_openid) {
                this.wechat_openid = wechat_openid;
            }

            public String getWeibo_openid() {
                return weibo_openid;
            }

            public void setWeibo_openid(String weibo_openid) {
                this.weibo_openid = weibo_openid;
            }

            public String getQq() {
                return qq;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public String getWechat() {
                return wechat;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }

            public String getWeibo() {
                return weibo;
            }

            public void setWeibo(String weibo) {
                this.weibo = weibo;
            }
        }
    }
}
