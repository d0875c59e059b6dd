/*
 * Wraps a configured OnekeyShare panel. ShareBuilder collects title, text, link, image and target
 * platform through chained setters, build() copies them into a new OnekeyShare with toast
 * callbacks, and show() opens that panel for a given context.
 */
package app.util3;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.HashMap;

public class ShareHelper {
    public OnekeyShare oneKeyShare;

    public ShareHelper(OnekeyShare oneKeyShare) {
        this.oneKeyShare=oneKeyShare;
    }

    public void show(Context context){
        oneKeyShare.show(context);
    }

    public static class ShareBuilder {
        public String title;
        public String text;
        public String url;
        /**
         * comment has no setter; it is set only by writing this public field before build().
         */
        public String comment;
        public String platform;
        public Bitmap imageData;
        public String imageUrl;

        public ShareBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public ShareBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ShareBuilder setPlatform(String platform){
            this.platform=platform;
            return this;
        }

        public ShareBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareBuilder setTitleUrl(String titleUrl) {
            this.url = titleUrl;
            return this;
        }

        public ShareBuilder setImageData(Bitmap imageData) {
            this.imageData = imageData;
            return this;
        }

        public ShareHelper build() {
            OnekeyShare oneKeyShare = new OnekeyShare();
            oneKeyShare.disableSSOWhenAuthorize();
            oneKeyShare.setTitle(title);
            oneKeyShare.setTitleUrl(url);
            oneKeyShare.setText(text);
            // An image URL takes precedence over bitmap data; imageData is used only when imageUrl
            // is null, and it may itself be null.
            if(imageUrl!=null) {
                oneKeyShare.setImageUrl(imageUrl);
            }else{
                oneKeyShare.setImageData(imageData);
            }

            // The same url value fills both the title link and the shared link.
            oneKeyShare.setUrl(url);
            oneKeyShare.setComment(comment);

            // The target platform is set only when one was given; otherwise the panel is left
            // unchanged.
            if(platform!=null){
                oneKeyShare.setPlatform(platform);
            }

            // Each share outcome shows a Chinese toast: success on completion, failure on error,
            // cancelled on cancel.
            oneKeyShare.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                    ToastUtil.showToast("分享成功");
                }

                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                    ToastUtil.showToast("分享失败");
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    ToastUtil.showToast("分享取消");
                }
            });
            return new ShareHelper(oneKeyShare);
        }


    }
}
