// Stand-in for ShareSDK (sign-in/share service, not served by any registry): a plain stand-in that lets the app's code run, with no network; only the members the app calls.
package cn.sharesdk.framework;

/**
 * The signed-in user of a Platform; all null when signed out.
 */
public class PlatformDb {

    private String mUserId;
    private String mUserName;
    private String mUserIcon;

    void set(String userId, String userName, String userIcon) {
        mUserId = userId;
        mUserName = userName;
        mUserIcon = userIcon;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getUserIcon() {
        return mUserIcon;
    }
}
