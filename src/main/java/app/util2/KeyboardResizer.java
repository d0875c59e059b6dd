/*
 * Resizes an activity's root content view so it stays above the soft keyboard. The constructor
 * hooks a global-layout listener on the first child of the content frame. On each layout pass
 * adjustLayout compares the visible window area with the full root height. It then sets the view's
 * height either to the visible height or to the height recorded on the first pass.
 */
package app.util2;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizer {
    public Activity activity;
    public int statusBarHeight;//状态栏高度
    public int initialHeight;
    public int lastVisibleHeight;
    public View contentView;//activity的根视图
    public FrameLayout.LayoutParams contentParams;
    public boolean needResize = true;

    public KeyboardResizer(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);//状态栏高度
        
        this.activity = activity; 
        FrameLayout content = this.activity.findViewById(android.R.id.content);
        // Requires setContentView to have run, because otherwise the content frame has no child.
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (needResize) {
                    // Recorded only on the first layout pass, before any keyboard appears, and
                    // reused whenever the keyboard is hidden.
                    initialHeight = contentView.getHeight();
                    needResize = false;
                }

                adjustLayout();
            }
        });
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public final int getVisibleFrameHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return  r.bottom - r.top;
    }

    public final void adjustLayout() {
        int visibleFrameHeight = getVisibleFrameHeight(); //获取Activity的可见区域高度
        // Unchanged heights return early, which stops a loop, since requestLayout triggers this
        // listener again.
        if (visibleFrameHeight == lastVisibleHeight) return;

        int decorViewHeight = contentView.getRootView().getHeight(); //Activity的根布局的高度，
        int delta = decorViewHeight - visibleFrameHeight;//根布局高度 - 内容可用高度，就是键盘高度
        // A gap of more than a quarter of the root height counts as the keyboard. Example: root
        // 2000 px, visible 1200 px, delta 800 > 500, so the height becomes 1200 plus the status
        // bar height.
        if (delta > decorViewHeight / 4) {
            //键盘弹出状态
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 4.4及以上在高度中加上状态栏高度
                contentParams.height = decorViewHeight - delta + statusBarHeight;
            } else {
                contentParams.height = decorViewHeight - delta;
            }
        } else { //键盘隐藏状态变化
            contentParams.height = initialHeight;
        }
        contentView.requestLayout();
        lastVisibleHeight = visibleFrameHeight;
    }

    public static void attach(Activity activity) {
        // The listener keeps the instance reachable, so the object need not be stored.
        new KeyboardResizer(activity);
    }
}
