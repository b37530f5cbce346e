package com.dravirex.zhongqing.constant;

import com.dravirex.zhongqing.util.SDCardUtils;

import java.io.File;

public class Configuration {

    // 数据库版本
    public static final int DB_VERSION = 11;

    // 不登录状态下（离线状态），数据库是否与用户有关
    public static final Boolean DEFAULT_DATABASE_IS_RELATED_WITH_USER = true;

    // 默认的分页页数据量
    public static final int DEFAULT_PAGE_SIZE = 16;

    // 默认的分页页数
    public static final int DEFAULT_PAGE_NUM = 0;

    // 默认建议的搜索数据量
    public static final int DEFAULT_SEARCH_SIZE = 6;

    /**
     * The prefix is joined to a further part to form a file name.
     */
    public static final String DEFAULT_USER_HEAD_IMG_PREFIX = "dravirex_user_head_img_";

    public static final String DEFAULT_USER_HEAD_IMG_NAME = "dravirex_user_head_img.png";

    /**
     * Built once when the class loads; "dravirex" is appended with no separator, so the card path
     * must already end in one. The two directories below derive from this value.
     */
    public static final String DEFAULT_FILE_DOWNLOAD_DIR = SDCardUtils.getSDCardPath() + "dravirex" + File.separator;

    /**
     * Ends with a separator so a file name can be appended directly.
     */
    public static final String DEFAULT_IMG_DIR = DEFAULT_FILE_DOWNLOAD_DIR + "images" + File.separator;

    public static final String DEFAULT_FILE_DIR = DEFAULT_FILE_DOWNLOAD_DIR + "files" + File.separator;

    // 连接（无数据交互）的超时时长
    public static final long CONNECT_TIME_OUT = 5L;

    // 百度网址
    public static final String URL_BAIDU_WEBSITE = System.getProperty("net.probe.url", "https://www.baidu.com/");

    // 课程分享路径
    public static final String COMMENT_SHARE_URL = "http://share.example/";

    // 课程列表加载的时候的默认动画样式
    public static final int DEFAULT_RECYCLERVIEW_ANIMATION = 1;

    // 课程列表自定义加载的时候默认的动画样式
    public static final int CUSTOM_RECYCLERVIEW_ANIMATION = 1;

    // 空路径
    public static final String NULL_URL = "urlisnull";
}
