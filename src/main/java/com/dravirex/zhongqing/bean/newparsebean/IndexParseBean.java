/*
 * Collects what the home screen needs in one data object: message count, classes and the current
 * class, two notice lists, courses, menu entries, banners and two completion figures. Fields are
 * only stored and returned, never derived from each other, so currentClazz need not match an entry
 * of clazzList and the two float totals are not recomputed from courseList. A cached copy is shown
 * before fresh data, so renaming or retyping a field makes that cached copy lose the value or fail
 * to parse.
 */
package com.dravirex.zhongqing.bean.newparsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.BannerBean;
import com.dravirex.zhongqing.bean.newmodel.ClazzBean;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;
import com.dravirex.zhongqing.bean.newmodel.MenuBean;
import com.dravirex.zhongqing.bean.newmodel.NoticeBean;

import java.util.List;

/**
 * 首页数据. Cached as JSON and shown again before the next answer arrives.
 */
public class IndexParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Message count as sent; a missing key reads as 0.
         */
        private int msgCount;
        private List<ClazzBean> clazzList;
        /**
         * A separate object, not a reference into clazzList; after parsing, comparing it with list
         * entries by == finds no match.
         */
        private ClazzBean currentClazz;
        /**
         * announcementList and noticeList share the NoticeBean type but come from different keys
         * and are not merged here.
         */
        private List<NoticeBean> announcementList;
        private List<NoticeBean> noticeList;
        private List<CourseBean> courseList;
        private List<MenuBean> menuList;
        private List<BannerBean> bannerList;
        /**
         * Completion figures are floats, so fractional values such as 2.5 survive; missing keys
         * read as 0.0.
         */
        private float finishedOption;
        private float finishedRequired;

        public int getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }

        public List<ClazzBean> getClazzList() {
            return clazzList;
        }

        public void setClazzList(List<ClazzBean> clazzList) {
            this.clazzList = clazzList;
        }

        public ClazzBean getCurrentClazz() {
            return currentClazz;
        }

        public void setCurrentClazz(ClazzBean currentClazz) {
            this.currentClazz = currentClazz;
        }

        public List<NoticeBean> getAnnouncementList() {
            return announcementList;
        }

        public void setAnnouncementList(List<NoticeBean> announcementList) {
            this.announcementList = announcementList;
        }

        public List<NoticeBean> getNoticeList() {
            return noticeList;
        }

        public void setNoticeList(List<NoticeBean> noticeList) {
            this.noticeList = noticeList;
        }

        public List<CourseBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseBean> courseList) {
            this.courseList = courseList;
        }

        public List<MenuBean> getMenuList() {
            return menuList;
        }

        public void setMenuList(List<MenuBean> menuList) {
            this.menuList = menuList;
        }

        public List<BannerBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerBean> bannerList) {
            this.bannerList = bannerList;
        }

        public float getFinishedOption() {
            return finishedOption;
        }

        public void setFinishedOption(float finishedOption) {
            this.finishedOption = finishedOption;
        }

        public float getFinishedRequired() {
            return finishedRequired;
        }

        public void setFinishedRequired(float finishedRequired) {
            this.finishedRequired = finishedRequired;
        }
    }
}
