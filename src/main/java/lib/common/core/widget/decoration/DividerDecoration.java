/*
 * Reserves room after each list item except the last and paints the divider drawable into that
 * room. getItemOffsets and onDraw skip the same items (no adapter position, or the last position
 * by state.getItemCount()), so reserved space and drawing agree. Both read the shared size and
 * orientation; margin is used only when drawing, not when reserving space.
 */
package lib.common.core.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the rows of a list: a line of the given size after every item but the last,
 * below each item for VERTICAL (1) and to its right for HORIZONTAL (0). The margin leaves that
 * much space free at both ends of each line.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;
    public int size;
    public int orientation;
    public int margin;

    /**
     * A ColorDrawable has no intrinsic size, so the other constructor first falls back to 1 and
     * the given size then replaces it.
     */
    public DividerDecoration(int size, int color, int orientation) {
        this(new ColorDrawable(color), orientation);
        this.size = size;
    }

    public DividerDecoration(Drawable divider, int orientation) {
        this.divider = divider;
        this.orientation = orientation;
        // Drawable reports -1 when it has no intrinsic size, as ColorDrawable does.
        this.size = orientation == RecyclerView.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        if (this.size < 0) {
            this.size = 1;
        }
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 10 items, position 9 is last and gets no offset; a view being removed reports
        // NO_POSITION and gets none either.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                // Starts below the child's bottom margin and adds translationY, so the divider
                // moves with a row that is animating.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // The line spans the parent's inner width less the margin at each end: width 1080,
                // no padding and margin 30 give left 30 and right 1050.
                divider.setBounds(parent.getPaddingLeft() + margin, top,
                        parent.getWidth() - parent.getPaddingRight() - margin, top + size);
            } else {
                // Same as the vertical case turned sideways, following translationX.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop() + margin,
                        left + size, parent.getHeight() - parent.getPaddingBottom() - margin);
            }
            divider.draw(c);
        }
    }
}
