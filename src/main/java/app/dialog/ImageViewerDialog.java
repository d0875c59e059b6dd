/*
 * Displays a list of items as full-screen swipeable images in a ViewPager with a description line.
 * The constructor stores the items and start position, then setContentLayout runs the
 * DialogController hooks. onInitViews finds the pager, close icon and description, and
 * setupListeners builds a pager adapter whose pages hold a PinchImageView filled by the subclass's
 * loadImage. onLayoutReady wires the close icon and page changes, so each page change rewrites the
 * description from getDescription.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorsania.spawn.R;
import com.lorsania.spawn.widget.PinchImageView;

import java.util.List;

import app.adapter.ViewHolderHelper;
import app.adapter.ViewPagerAdapter;

public abstract class ImageViewerDialog<T> extends DialogController {

    public ViewPager viewPager;
    public ImageView closeImage;
    public  int  position;
    public List<T> items;
    public TextView descText;

    public ImageViewerDialog(Context context, List<T> items) {
        this(context, items, 0);
    }

    public ImageViewerDialog(Context context,List<T> items, int position) {
        super(context, R.style.spawn_dialog_fullscreen);
        // items and position are assigned before setContentLayout because setupListeners reads
        // both while the constructor is still running.
        this.items=items;
        this.position=position;
        setContentLayout(R.layout.spawn_image_viewer_dialog_layout);
    }

    public abstract void loadImage(T item,ImageView iv);

    public abstract String getDescription(T item,int position);

    public void setDescColor(int color) {
        descText.setTextColor(color);
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        if (closeImage != null) closeImage.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public  void onPageSelected(int position) {
                descText.setText(getDescription(items.get(position), position));
            }
        });
    }

    /**
     * The description follows through onPageSelected, which the ViewPager fires when the selected
     * page changes.
     */
    public void setCurrentPage(int position){
        this.position=position;
        viewPager.setCurrentItem(position);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // With a null or empty list no adapter is set and the description stays unset. Otherwise
        // position must be a valid index, or items.get throws.
        if (items !=null && items.size()>0){
            pagerAdapter=new ViewPagerAdapter<T>(context, items) {
                @Override
                public View createView(int position) {
                    PinchImageView iv = new PinchImageView(ImageViewerDialog.this.context);
                    iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap anywhere on an image closes the dialog.
                            dismiss();
                        }
                    });
                    // The icon id is how bindView finds the image inside its FrameLayout wrapper.
                    iv.setId(android.R.id.icon);

                    FrameLayout layout=new FrameLayout(context);
                    layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    layout.addView(iv);

                    return layout;
                }


                @Override
                public void bindView(ViewHolderHelper holder, T item, int position) {
                    ImageView iv=holder.findView(android.R.id.icon);
                    loadImage(item,iv);
                }
            };
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(position);
            // onPageSelected is registered only later, in onLayoutReady, so the first description
            // is set directly here.
            descText.setText(getDescription(items.get(position), position));
        }


    }

    public ViewPagerAdapter<T>  pagerAdapter;

    @Override
    public void onInitViews() {
        super.onInitViews();
        closeImage = dialog.findViewById(R.id.close_img);
        viewPager = dialog.findViewById(R.id.viewpager);
        descText = dialog.findViewById(R.id.desc_txt);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_img) {
           dismiss();

        }
    }


}
