/*
 * Loads an image URL into an ImageView with Glide in one of three shapes: circle crop, center crop
 * with rounded corners, or no transformation. The ImageView overload checks for nulls and takes a
 * placeholder Drawable. The Context overloads pass a radius of 0 to loadImageInternal, so they
 * never round corners unless loadImageInternal is called directly.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageLoader {

    public static void loadImage(ImageView imageView, String imageUrl, int cornerDp, boolean isCircle, Drawable placeholder) {
        // A null view, context or URL skips the load and leaves whatever the view currently shows.
        if (imageView == null || imageView.getContext() == null || imageUrl == null) {
            return;
        }
        // isCircle takes precedence, so a positive cornerDp is ignored for circle images, and a
        // cornerDp of 0 or less means square corners.
        if (isCircle) {
            // Glide.with ties the request to the view's context, so the request is cleared when
            // that context's lifecycle ends.
            com.bumptech.glide.Glide.with(imageView.getContext()).load(imageUrl).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform().placeholder(placeholder)).into(imageView);
        } else if (cornerDp > 0) {
            // Center crop is applied first, then the rounded corners, so the corners are cut from
            // the cropped image.
            com.bumptech.glide.Glide.with(imageView.getContext()).load(imageUrl).apply(com.bumptech.glide.request.RequestOptions.centerCropTransform().placeholder(placeholder).optionalTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(cornerDp))).into(imageView);
        } else {
            com.bumptech.glide.Glide.with(imageView.getContext()).load(imageUrl).apply(com.bumptech.glide.request.RequestOptions.noTransformation().placeholder(placeholder)).into(imageView);
        }
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView,int placeholderResId) {
        loadImageInternal(context, url, imageView, 0, true,placeholderResId);
    }

    public static void loadImage(Context context, String url, ImageView imageView,int placeholderResId) {
        loadImageInternal(context, url, imageView, 0, false,placeholderResId);
    }

    /**
     * Same priority as above, but placeholderResId is a drawable resource id and there are no null checks.
     */
    public static void loadImageInternal(Context context, String url, final ImageView imageView, int cornerRadiusDp, boolean circleCrop, int placeholderResId) {
        if (circleCrop) {
            com.bumptech.glide.Glide
                    .with(context)
                    .load(url)
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform().placeholder(placeholderResId))
                    .into(imageView);
        } else if (cornerRadiusDp > 0) {
            com.bumptech.glide.Glide
                    .with(context)
                    .load(url)
                    .apply(com.bumptech.glide.request.RequestOptions.centerCropTransform().placeholder(placeholderResId)
                            .optionalTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(cornerRadiusDp)))
                    .into(imageView);
        } else {
            com.bumptech.glide.Glide
                    .with(context)
                    .load(url)
                    .apply(com.bumptech.glide.request.RequestOptions.noTransformation().placeholder(placeholderResId))
                    .into(imageView);
        }
    }

}
