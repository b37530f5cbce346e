/*
 * Keeps login state in static fields any class can overwrite; the token starts empty and both
 * login flags false.
 */
package com.dravirex.zhongqing.constant;

public class TokenConstant {

    //这个是登录成功以后只要调用接口的时候 就从这里取
    public static String TOKEN = "";

    //是否在线
    public static Boolean IS_ONLINE = false;

    //这个是 判断目前是否登录了
    public static Boolean IS_LOGIN= false;

    //这个是主页的时候，是否显示"正在学"外面的框框
    public static Boolean IS_SHOW_RECENT_BAR= true;

}
