// Stand-in for the Pgyer update SDK (not served by any registry): a plain stand-in that lets the app's code run; only the members the app calls.
package com.pgyersdk.javabean;

/**
 * New version information of an update check.
 */
public class AppBean {

    private String versionName;
    private String releaseNote;
    private String downloadURL;

    public String getVersionName() {
        return versionName;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
