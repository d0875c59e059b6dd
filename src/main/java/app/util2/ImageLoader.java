package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageLoader {

    /**
     * A null view or URL does nothing. Circle takes priority over corners; the drawable is used as
     * placeholder or error image.
     */
    public static void loadImage(ImageView iv, String imageUrl, int cornerDp, boolean isCircle, Drawable placeholderOrErro) {
        if (iv == null || iv.getContext() == null || imageUrl == null) {
            return;
        }
        if (isCircle) {
            com.bumptech.glide.Glide.with(iv.getContext()).load(imageUrl).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform().placeholder(placeholderOrErro)).into(iv);
        } else if (cornerDp > 0) {
            // The corner value is passed through as given, not converted from dp to px.
            com.bumptech.glide.Glide.with(iv.getContext()).load(imageUrl).apply(com.bumptech.glide.request.RequestOptions.centerCropTransform().placeholder(placeholderOrErro).optionalTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(cornerDp))).into(iv);
        } else {
            com.bumptech.glide.Glide.with(iv.getContext()).load(imageUrl).apply(com.bumptech.glide.request.RequestOptions.noTransformation().placeholder(placeholderOrErro)).into(iv);
        }
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView,int ph) {
        loadImageInternal(context, url, imageView, 0, true,ph);
    }

    public static void loadImage(Context context, String url, ImageView imageView,int ph) {
        loadImageInternal(context, url, imageView, 0, false,ph);
    }

    /**
     * Same priority as above, but ph is a drawable resource id and there are no null checks.
     */
    public static void loadImageInternal(Context context, String url, final ImageView imageView, int cornerRadiusDp, boolean circleCrop, int ph) {
        if (circleCrop) {
            com.bumptech.glide.Glide
                    .with(context)
                    .load(url)
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform().placeholder(ph))
                    .into(imageView);
        } else if (cornerRadiusDp > 0) {
            com.bumptech.glide.Glide
                    .with(context)
                    .load(url)
                    .apply(com.bumptech.glide.request.RequestOptions.centerCropTransform().placeholder(ph)
                            .optionalTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(cornerRadiusDp)))
                    .into(imageView);
        } else {
            com.bumptech.glide.Glide
                    .with(context)
                    .load(url)
                    .apply(com.bumptech.glide.request.RequestOptions.noTransformation().placeholder(ph))
                    .into(imageView);
        }
    }

}
