// Stand-in for ShareSDK (sign-in/share service, not served by any registry): a plain stand-in that lets the app's code run, with no network; only the members the app calls.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

/**
 * Collects the share content; show only logs it, as there is no share service.
 */
public class OnekeyShare {

    private boolean mDisableSSO;
    private boolean mSilent;
    private boolean mDialogMode;
    private String mTitle;
    private String mTitleUrl;
    private String mImageUrl;
    private String mText;
    private String mUrl;
    private String mComment;
    private String mSite;
    private String mSiteUrl;

    public void disableSSOWhenAuthorize() {
        mDisableSSO = true;
    }

    public void setSilent(boolean silent) {
        mSilent = silent;
    }

    public void setDialogMode() {
        mDialogMode = true;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTitleUrl(String titleUrl) {
        mTitleUrl = titleUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public void setSite(String site) {
        mSite = site;
    }

    public void setSiteUrl(String siteUrl) {
        mSiteUrl = siteUrl;
    }

    public void show(Context context) {
        Log.i("OnekeyShare", "share not available in this build: title=" + mTitle + " titleUrl=" + mTitleUrl
                + " imageUrl=" + mImageUrl + " text=" + mText + " url=" + mUrl + " comment=" + mComment
                + " site=" + mSite + " siteUrl=" + mSiteUrl + " silent=" + mSilent + " dialogMode=" + mDialogMode
                + " disableSSO=" + mDisableSSO);
    }
}
