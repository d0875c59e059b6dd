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
            f.c.a.c.d(iv.getContext()).a(imageUrl).a(f.c.a.r.f_2.L().a(placeholderOrErro)).a(iv);
        } else if (cornerDp > 0) {
            // The corner value is passed through as given, not converted from dp to px.
            f.c.a.c.d(iv.getContext()).a(imageUrl).a(f.c.a.r.f_2.K().a(placeholderOrErro).a(new f.c.a.n.q.d.x(cornerDp))).a(iv);
        } else {
            f.c.a.c.d(iv.getContext()).a(imageUrl).a(f.c.a.r.f_2.M().a(placeholderOrErro)).a(iv);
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
            f.c.a.c
                    .d(context)
                    .a(url)
                    .a(f.c.a.r.f_2.L().b(ph))
                    .a(imageView);
        } else if (cornerRadiusDp > 0) {
            f.c.a.c
                    .d(context)
                    .a(url)
                    .a(f.c.a.r.f_2.K().b(ph)
                            .a(new f.c.a.n.q.d.x(cornerRadiusDp)))
                    .a(imageView);
        } else {
            f.c.a.c
                    .d(context)
                    .a(url)
                    .a(f.c.a.r.f_2.M().b(ph))
                    .a(imageView);
        }
    }

}
