/*
 * Holds one named group for the third filter level together with its tags, each a nested ListBean
 * that carries a display name and a code.
 */
package com.dravirex.zhongqing.bean.model;

import java.util.List;

/**
 * Third filter level: a titled group of tags.
 */
public class TagThirdListBean {

    private String name;
    /**
     * Tags keep the order of the list that was set; nothing here sorts them or removes duplicates.
     */
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One tag; code is sent to the server.
     */
    public static class ListBean {

        /**
         * Same name-and-code shape as TagSecListBean, but a separate type, so the two cannot be
         * mixed in one typed list.
         */
        private String name;
        private String code;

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
    }
}
