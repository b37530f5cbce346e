package com.dravirex.zhongqing.constant;

/**
 * APIKey AppID Secret Key百度身份验证对应的key
 */
public class FaceSdkConfig {

    /**
     * Not final, so these can be reassigned at run time, and every read sees the latest value.
     */
    public static String apiKey = "替换为你的apiKey(ak)"; // 填你的API key
    public static String secretKey = "替换为你的secretKey(sk)"; // 填你的Secret Key


    /**
     * 授权文件名称
     */
    public static String licenseFileName = "idl-license.face-android";

    /**
     * 申请授权文件时的唯一标识
     */
    public static String licenseID = "zhongqingzhixue-face-android";

    public static String groupID = "替换为你的人脸组groupID";

}
