/*
 * Feeds a list of image URL strings to the image viewer dialog, loading each one through the
 * shared image loader with a default placeholder image and giving no caption for any image.
 */
package app.sku.adapter2;

import android.content.Context;
import android.widget.ImageView;

import com.hi.life.R;
import com.hi.life.sku.view.SkuDetailView;

import app.dialog.ImageViewerDialog;
import app.util2.ImageLoader;

import java.util.List;

public class SkuImageAdapter extends ImageViewerDialog<String> {

    /**
     * The holder argument is not used; only context and the image URLs reach the superclass.
     */
    public SkuImageAdapter(SkuDetailView.ImageHolder holder, Context context, List imageUrls) {
        super(context, imageUrls);
    }

    @Override
    public void loadImage(String item, ImageView imageView) {
        ImageLoader.loadImage(context, item,imageView, R.mipmap.spawn_default_img);
    }

    @Override
    public String getDescription(String item, int index) {
        // A null description is returned for every index.
        return null;
    }
}
