/*
 * Keeps the signed-in user's data and several app settings in Android SharedPreferences through
 * static getter and setter pairs. Each method opens the private preferences file named by
 * Constant.SP on every call and reads or writes one fixed key. Only the token pair uses a separate
 * file, named by Constant.TOKEN. Setters write through an Editor and call commit, which finishes
 * the disk write before returning, so a getter called afterwards on the same file sees the new
 * value. No state is held in the class, and each getter returns its own default when its key is
 * absent: null, an empty string, 0, -1, true or false.
 */
package com.dravirex.zhongqing.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravirex.zhongqing.constant.Constant;

/**
 *
 * 登录,用户记录某些信息的工具类
 */
public class UserCountCacheUtil {

    /**
     * Removes only the Constant.ID entry, the same key cachedId writes, so getCachedId returns
     * null afterwards. Removing a key that is already absent changes nothing.
     */
    public static void MoveId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(Constant.ID);
        editor.commit();
    }

    /**
     * Deletes the "password" key shared with cachedPassword and getCachedPassword and leaves every
     * other entry in place, including the remember-password flag. getCachedPassword then returns
     * null.
     */
    public static void MovePassword(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("password");
        editor.commit();
    }

    /**
     * 清空缓存信息
     */
    public static void clearAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // clear() drops every key in the Constant.SP file, login data and settings alike, so every
        // getter on that file falls back to its default; for example, getCachedIsPush becomes true
        // and getCachedPlatformId becomes -1. The token lives in the file named by Constant.TOKEN
        // and is cleared only if that name equals Constant.SP.
        editor.clear().commit();
    }

    /**
     * 获取缓存着的用户ID
     */
    public static String getCachedId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Returns null when no ID has been stored, and also after MoveId or clearAll.
        return sp.getString(Constant.ID, null);
    }

    /**
     * 缓存用户的ID
     */
    public static void cachedId(Context context, String id) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Overwrites any earlier ID under the same key. commit completes the write before
        // returning, so an immediate getCachedId sees the new value.
        editor.putString(Constant.ID, id);
        editor.commit();
    }

    /**
     * @return 获取缓存的学号
     */
    public static String getCachedStudentId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Null means no student number has been stored in this file.
        return sp.getString(Constant.STUDENTID, null);
    }

    /**
     * 缓存学号
     */
    public static void cachedStudentId(Context context, String studentId) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Uses the Constant.STUDENTID key, the one getCachedStudentId reads.
        editor.putString(Constant.STUDENTID, studentId);
        editor.commit();
    }

    public static void cachedUserId(Context context, int userId) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Stored as an int. getCachedUserId reads this key with getInt, which works only while the
        // key holds an int; SharedPreferences throws ClassCastException for a value of another
        // type.
        editor.putInt("userId", userId);
        editor.commit();
    }

    public static int getCachedUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Returns 0 when unset, so a caller cannot tell an unset user from a stored 0.
        return sp.getInt("userId", 0);
    }

    public static void cachedClazzId(Context context, int clazzId) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Written as an int under "clazzId", the key getCachedClazzId reads.
        editor.putInt("clazzId", clazzId);
        editor.commit();
    }

    public static int getCachedClazzId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Unlike the user ID, the class ID defaults to -1 when absent, so a stored 0 stays
        // distinguishable from "not set".
        return sp.getInt("clazzId", -1);
    }

    public static void cachedIsBindMobile(Context context, int isBindMobile) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The binding flag is kept as an int rather than a boolean, and any int is stored exactly
        // as given.
        editor.putInt("if_bind_mobile", isBindMobile);
        editor.commit();
    }

    public static int getCachedIsBindMobile(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Returns 0 when nothing has been stored.
        return sp.getInt("if_bind_mobile", 0);
    }

    public static String getCachedUserName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Reads the "username" key that cachedUserName writes. Returns null if that key was never
        // set.
        return sp.getString("username", null);
    }

    public static void cachedPlatformName(Context context, String platformName) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // "platformname" is separate from "platform_id", so the name and the numeric platform ID
        // are stored and cleared independently.
        editor.putString("platformname", platformName);
        editor.commit();
    }

    public static String getCachedPlatformName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Returns null when no platform name is stored.
        return sp.getString("platformname", null);
    }

    /**
     * 缓存用户名
     */
    public static void cachedUserName(Context context, String userName) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("username", userName);
        editor.commit();
    }

    /**
     * 获取缓存着的用户平台ID
     */
    public static int getCachedPlatformId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // -1 means no platform ID has been stored. This matches the class ID default, not the user
        // ID default of 0.
        return sp.getInt("platform_id", -1);
    }

    /**
     * 缓存用户的平台ID
     */
    public static void cachedPlatformId(Context context, int platformId) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The getter reads this key with getInt, so it must always be written as an int.
        editor.putInt("platform_id", platformId);
        editor.commit();
    }

    /**
     * 缓存用户的手机号码
     */
    public static void cachedPhoneNum(Context context, String phoneNum) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Writes under Constant.PHONE_NUM, the key getCachedPhoneNum reads.
        editor.putString(Constant.PHONE_NUM, phoneNum);
        editor.commit();
    }

    /**
     * 获取缓存着的用户手机号码
     */
    public static String getCachedPhoneNum(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Returns the empty string, not null, when no number is stored, so callers test for
        // emptiness rather than null.
        return sp.getString(Constant.PHONE_NUM, "");
    }

    /**
     * 缓存用户的真实姓名
     */
    public static void cachedUserRealName(Context context, String userRealName) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Uses the "userrealname" key, separate from the "username" key used by cachedUserName.
        editor.putString("userrealname", userRealName);
        editor.commit();
    }

    /**
     * 获取缓存着的用户真实姓名
     */
    public static String getCachedUserRealName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Returns null when no real name is stored.
        return sp.getString("userrealname", null);
    }

    /**
     * 缓存用户头像
     */
    public static void cachedUserHeadImg(Context context, String userHeadImg) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Stores the value under Constant.HEADIMG. cachedLocalUserImgPath keeps a separate local
        // path under its own key.
        editor.putString(Constant.HEADIMG, userHeadImg);
        editor.commit();
    }

    /**
     * 从SharedPreferences获取缓存着的用户头像
     */
    public static String getCachedUserHeadImg(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Returns null when no head image value has been cached.
        return sp.getString(Constant.HEADIMG, null);
    }

    /**
     * 获取缓存着的用户密码
     */
    public static String getCachedPassword(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Returns null when absent, including after MovePassword or clearAll.
        return sp.getString("password", null);
    }

    /**
     * 缓存用户的密码
     */
    public static void cachedPassword(Context context, String password) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("password", password);
        editor.commit();
    }

    /**
     * 获取缓存着的用户Token
     */
    public static String getCachedToken(Context context) {
        // Opens the preferences file named by Constant.TOKEN, not Constant.SP, and uses that same
        // name as the key. cachedToken writes to the same file and key, so the two must keep
        // matching names or the token will not be found.
        SharedPreferences sp = context.getSharedPreferences(Constant.TOKEN, Context.MODE_PRIVATE);
        return sp.getString(Constant.TOKEN, null);
    }

    /**
     * 缓存用户的Token
     */
    public static void cachedToken(Context context, String token) {
        // Writes into the Constant.TOKEN file. MoveId, MovePassword and clearAll touch only the
        // Constant.SP file, so they leave the token in place unless the two constants are equal.
        SharedPreferences sp = context.getSharedPreferences(Constant.TOKEN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(Constant.TOKEN, token);
        editor.commit();
    }

    /**
     * 缓存qq登录的openId
     */
    public static void cachedQqOpenId(Context context, String openId) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // QQ, WeChat and Sina each have their own openId and name keys, so values from several
        // login providers can be stored side by side without overwriting each other.
        editor.putString("qq_openId", openId);
        editor.commit();
    }

    /**
     * 从SharedPreferences获取缓存着的用户qqOpenId
     */
    public static String getCachedQqOpenId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Returns null when no QQ openId has been stored.
        return sp.getString("qq_openId", null);
    }

    /**
     * 缓存qq登录的nikeName
     */
    public static void cachedQqName(Context context, String qqName) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("qq_name", qqName);
        editor.commit();
    }

    /**
     * 从SharedPreferences获取缓存着的用户qqnikeNmae
     */
    public static String getCachedQqName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Returns null when no QQ nickname has been stored.
        return sp.getString("qq_name", null);
    }

    /**
     * 缓存wechat登录的openId
     */
    public static void cachedWechatOpenId(Context context, String openId) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("wechat_openId", openId);
        editor.commit();
    }

    /**
     * 从SharedPreferences获取缓存着的用户wechatOpenId
     */
    public static String getCachedWechatOpenId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Reads the "wechat_openId" key and returns null when it is absent.
        return sp.getString("wechat_openId", null);
    }

    /**
     * 缓存wechat登录的name
     */
    public static void cachedWechatName(Context context, String wechatName) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("wechat_name", wechatName);
        editor.commit();
    }

    /**
     * 从SharedPreferences获取缓存着的用户wechatnikeNmae
     */
    public static String getCachedWechatName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Returns null when no WeChat name has been stored.
        return sp.getString("wechat_name", null);
    }

    /**
     * 缓存sina登录的openId
     */
    public static void cachedSinaOpenId(Context context, String openId) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("sina_openId", openId);
        editor.commit();
    }

    /**
     * 从SharedPreferences获取缓存着的用户sinaOpenId
     */
    public static String getCachedSinaOpenId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Reads the "sina_openId" key and returns null when it is absent.
        return sp.getString("sina_openId", null);
    }

    /**
     * 缓存sina登录的nikeName
     */
    public static void cachedSinaName(Context context, String sinaName) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("sina_name", sinaName);
        editor.commit();
    }

    /**
     * 从SharedPreferences获取缓存着的用户sinanikeNmae
     */
    public static String getCachedSinaName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Returns null when no Sina name has been stored.
        return sp.getString("sina_name", null);
    }

    /**
     * 缓存用户本地头像路径
     */
    public static void cachedLocalUserImgPath(Context context, String localImagePath) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Only the path string is stored; no file at that path is read or checked here.
        editor.putString("local_img_path", localImagePath);
        editor.commit();
    }

    /**
     * 获取缓存着的用户本地头像路径
     */
    public static String getCachedLocalUserImgPath(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Returns null when no local path has been saved.
        return sp.getString("local_img_path", null);
    }

    /**
     * 缓存是否是第一次点击ppt
     */
    public static void cachedIsFristClickPpt(Context context, Boolean isClick) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // putBoolean takes a primitive, so passing a null Boolean throws NullPointerException
        // during unboxing before anything is written. The same holds for every Boolean setter
        // below.
        editor.putBoolean("is_click_ppt", isClick);
        editor.commit();
    }

    /**
     * 获取是否是第一次点击ppt的SharedPreferences缓存
     */
    public static Boolean getCachedIsFristClickPpt(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Defaults to true when unset, so before any value is stored the next click counts as the
        // first.
        return sp.getBoolean("is_click_ppt", true);
    }

    /**
     * 是否记住密码
     */
    public static void cachedIsRememberPwd(Context context, Boolean isRememberPwd) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("is_remember_pwd", isRememberPwd);
        editor.commit();
    }

    /**
     * 获取记住密码的SharedPreferences缓存
     */
    public static Boolean getCachedIsRememberPwd(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Defaults to false, so remember-password stays off until cachedIsRememberPwd(true) is
        // stored.
        return sp.getBoolean("is_remember_pwd", false);
    }

    /**
     * 是否自动登录
     */
    public static void cachedIsAutoLogin(Context context, Boolean isAutoLogin) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isautologin", isAutoLogin);
        editor.commit();
    }

    /**
     * 获取自动登录的SharedPreferences缓存
     */
    public static Boolean getCachedIsAutoLogin(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Reads the "isautologin" key and defaults to false, so auto-login stays off until it is
        // enabled.
        return sp.getBoolean("isautologin", false);
    }

    public static Boolean getCachedIsPush(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Defaults to true, so push stays on until cachedIsPush(false) is stored.
        return sp.getBoolean("is_push", true);
    }

    public static void cachedIsPush(Context context, Boolean isPush) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("is_push", isPush);
        editor.commit();
    }


    public static Boolean getCachedIsWifiAutoDownload(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Defaults to false, so automatic download over WiFi stays off until it is enabled.
        return sp.getBoolean("is_wifi_auto_download", false);
    }

    public static void cachedIsWifiAutoDownload(Context context, Boolean isAutoDownload) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("is_wifi_auto_download", isAutoDownload);
        editor.commit();
    }


    public static Boolean getCachedIsVideoAutoPlay(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Defaults to false, so video autoplay stays off until it is enabled.
        return sp.getBoolean("is_video_auto_play", false);
    }

    public static void cachedIsVideoAutoPlay(Context context, Boolean isAutoPlay) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("is_video_auto_play", isAutoPlay);
        editor.commit();
    }


    public static void cachedUserDataBean(Context context, String userDataStr) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Keeps the caller's already-serialized string exactly as given; no parsing happens here.
        // getCachedUserDataBean returns it unchanged, or null if it was never stored.
        editor.putString("user_data_bean", userDataStr);
        editor.commit();
    }

    public static String getCachedUserDataBean(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        return sp.getString("user_data_bean", null);
    }

    public static void cachedMyCoursePassStatues(Context context, int coursePassStatues) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("passed_statues", coursePassStatues);
        editor.commit();
    }

    public static int getCachedMyCoursePassStatues(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Returns 0 when no pass status has been stored.
        return sp.getInt("passed_statues", 0);
    }


    public static void cachedMyCourseSecRbCheckPositon(Context context, int checkPosition) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("my_course_sec_rb_check_positon", checkPosition);
        editor.commit();
    }

    public static int getCachedMyCourseSecRbCheckPositon(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Returns 0 when unset, so a caller falls back to the first position.
        return sp.getInt("my_course_sec_rb_check_positon", 0);
    }


    public static void cachedIsRequiredStatues(Context context, String isRequiredStatues) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("is_required_statues", isRequiredStatues);
        editor.commit();
    }

    public static String getCachedIsRequiredStatues(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Returns the empty string, not null, when unset.
        return sp.getString("is_required_statues", "");
    }


    public static void cachedChoiceStatues(Context context, String mChoice) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("CHOICE_STATUES", mChoice);
        editor.commit();
    }

    public static String getCachedChoiceStatues(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // The key "CHOICE_STATUES" is uppercase and must be spelled exactly the same in both
        // methods. Returns the empty string when unset.
        return sp.getString("CHOICE_STATUES", "");
    }

    public static void cachedIsOnLine(Context context, Boolean isOnline) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("is_online", isOnline);
        editor.commit();
    }

    public static Boolean getCachedIsOnLine(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Defaults to false when no online state has been stored.
        return sp.getBoolean("is_online", false);
    }


    public static void cachedUserRecentWatchBean(Context context, String userRecentWatchStr) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Stored under "USER_RECENT_WATCH_BEAN", which getCachedUserRecentBean reads even though
        // its name differs from this setter's.
        editor.putString("USER_RECENT_WATCH_BEAN", userRecentWatchStr);
        editor.commit();
    }

    public static String getCachedUserRecentBean(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Returns the empty string when nothing is stored.
        return sp.getString("USER_RECENT_WATCH_BEAN", "");
    }

    public static void cachedIndexBean(Context context, String indexStr) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("index_bean", indexStr);
        editor.commit();
    }

    public static String getCachedIndexBean(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Constant.SP, Context.MODE_PRIVATE);
        // Returns the empty string when absent, unlike getCachedUserDataBean, which returns null,
        // so callers must check for emptiness here.
        return sp.getString("index_bean", "");
    }
}
