/* Stand-in for RollViewPager's RollPagerView (com.jude:rollviewpager, not served here):
 * a ViewPager with a page hint at its bottom, on AndroidX. */
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.hintview.HintView;

/**
 * Pages change only by swiping: unlike the library's RollPagerView, which rolls through its pages
 * on a timer, this one has no autoplay.
 */
public class RollPagerView extends RelativeLayout {
    private ViewPager viewPager;
    private PagerAdapter adapter;
    private HintView hintView;

    private final DataSetObserver hintObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            resetHint();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The library's own XML attributes are not read here; attrs only reach RelativeLayout.
     */
    public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position);
                }
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(hintObserver);
        }
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(hintObserver);
        }
        resetHint();
    }

    /** The hint is a View that implements HintView; it sits centred at the bottom. */
    public void setHintView(HintView hintView) {
        if (this.hintView != null) {
            removeView((View) this.hintView);
        }
        this.hintView = hintView;
        if (hintView != null) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(CENTER_HORIZONTAL);
            int margin = (int) (8 * getResources().getDisplayMetrics().density);
            params.setMargins(0, 0, 0, margin);
            addView((View) hintView, params);
            resetHint();
        }
    }

    private void resetHint() {
        if (hintView != null) {
            hintView.initView(adapter == null ? 0 : adapter.getCount());
            hintView.setCurrent(viewPager.getCurrentItem());
        }
    }
}
