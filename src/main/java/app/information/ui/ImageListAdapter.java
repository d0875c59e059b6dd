/*
 * Displays a list of image URL strings in the image viewer dialog. Each image is loaded through
 * ImageLoader with a default placeholder, and no image has a caption.
 */
package app.information.ui;

import android.content.Context;
import android.widget.ImageView;

import com.hi.life.R;
import com.hi.life.infomation.view.InformationDetailView;

import app.dialog.ImageViewerDialog;
import app.util2.ImageLoader;

import java.util.List;

/**
 * Description:图片适配器
 */
public class ImageListAdapter extends ImageViewerDialog<String> {

    public ImageListAdapter(InformationDetailView.ImageHolder owner, Context context, List<String> images) {
        super(context, images);
    }

    @Override
    public void loadImage(String item, ImageView iv) {
        // The context is the one held by the parent dialog, and spawn_default_img is passed to the
        // loader alongside the URL and view.
        ImageLoader.loadImage(context,item, iv,R.mipmap.spawn_default_img);
    }

    @Override
    public String getDescription(String item, int position) {
        // Returns null for every position, so no image gets a description.
        return null;
    }
}
