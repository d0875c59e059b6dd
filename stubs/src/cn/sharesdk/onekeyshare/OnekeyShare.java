/* Stand-in for ShareSDK's OnekeyShare (not served here; the share hosts can't be had): it collects
 * what is to be shared, and show() ends at the hand-over by keeping this share as the last one shown
 * (getLastShown). No host answers, so the callback is only kept (getCallback). */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OnekeyShare {
    private static OnekeyShare lastShown;

    private final HashMap<String, Object> params = new HashMap<String, Object>();
    private boolean ssoDisabled;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setImageData(Bitmap imageData) {
        params.put("imageData", imageData);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    /** Without a platform the SDK lets the user pick one. */
    public void setPlatform(String platform) {
        params.put("platform", platform);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        lastShown = this;
    }

    public static OnekeyShare getLastShown() {
        return lastShown;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public boolean isSSODisabled() {
        return ssoDisabled;
    }

    public PlatformActionListener getCallback() {
        return callback;
    }
}
