/*
 * Holds three tag lists, first, second and third level, under one data field read through
 * getData(). Each list stays null until its setter runs.
 */
package com.dravirex.zhongqing.bean.parsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.model.TagFirstListBean;
import com.dravirex.zhongqing.bean.model.TagSecListBean;
import com.dravirex.zhongqing.bean.model.TagThirdListBean;

import java.util.List;

/**
 * 选修课分类筛选数据字典
 */
public class MenueDataParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is an inner class, not a static one, so each instance keeps a reference to an
     * enclosing MenueDataParseBean and can be created only through one, as in outer.new
     * DataBean(). The other classes here that have a DataBean nest a static one instead.
     */
    public class DataBean {

        private List<TagSecListBean> tagSecList;

        private List<TagThirdListBean> tagThirdList;

        private List<TagFirstListBean> tagFirstList;

        public List<TagSecListBean> getTagSecList() {
            return tagSecList;
        }

        public void setTagSecList(List<TagSecListBean> tagSecList) {
            this.tagSecList = tagSecList;
        }

        public List<TagThirdListBean> getTagThirdList() {
            return tagThirdList;
        }

        public void setTagThirdList(List<TagThirdListBean> tagThirdList) {
            this.tagThirdList = tagThirdList;
        }

        public List<TagFirstListBean> getTagFirstList() {
            return tagFirstList;
        }

        public void setTagFirstList(List<TagFirstListBean> tagFirstList) {
            this.tagFirstList = tagFirstList;
        }
    }
}
