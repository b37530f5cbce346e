// Stand-in for ShareSDK (sign-in/share service, not served by any registry): a plain stand-in that lets the app's code run, with no network; only the members the app calls.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * A sign-in platform. showUser "signs in" locally: the user id, name and icon are made from the
 * platform name and a counter, and reported to the listener's onComplete.
 */
public abstract class Platform {

    private static final int ACTION_USER_INFOR = 8;
    private static int sUserCounter;

    private final String mName;
    private final int mId;
    private final PlatformDb mDb = new PlatformDb();
    private PlatformActionListener mListener;

    protected Platform(String name, int id) {
        mName = name;
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public int getId() {
        return mId;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public boolean isValid() {
        return mDb.getUserId() != null;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void SSOSetting(boolean disableSSO) {
    }

    public void showUser(String account) {
        int number;
        synchronized (Platform.class) {
            number = ++sUserCounter;
        }
        String userId = mName.toLowerCase() + "_" + number;
        mDb.set(userId, mName + " user " + number, mName.toLowerCase() + "_icon_" + number);
        if (mListener != null) {
            HashMap<String, Object> res = new HashMap<>();
            res.put("userId", mDb.getUserId());
            res.put("userName", mDb.getUserName());
            res.put("userIcon", mDb.getUserIcon());
            mListener.onComplete(this, ACTION_USER_INFOR, res);
        }
    }

    public void removeAccount(boolean removeCookie) {
        mDb.set(null, null, null);
    }

    @Override
    public String toString() {
        return mName;
    }
}
