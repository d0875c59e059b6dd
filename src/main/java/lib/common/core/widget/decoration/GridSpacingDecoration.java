/*
 * Gives each grid cell offsets that make the gaps between columns and rows equal to spacing, then
 * paints those offsets and the cells' margins in the paint colour. getItemOffsets splits each gap
 * between the two neighbouring cells by column; onDraw reads the decorated bounds back from the
 * layout manager and fills the four strips around each child.
 */
package lib.common.core.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of the given size between the cells of a grid, filled with the given colour. With
 * includeEdge 1 the outer edges of the grid get the same gap.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public boolean includeEdge;
    /**
     * Paint and Rect are reused on every draw, so onDraw allocates nothing per frame.
     */
    public Paint paint = new Paint();
    public Rect bounds = new Rect();

    public GridSpacingDecoration(int spacing, int color, int includeEdge) {
        this.spacing = spacing;
        // Only 1 turns the edges on; any other value turns them off.
        this.includeEdge = includeEdge == 1;
        paint.setColor(color);
    }

    public int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout manager other than GridLayoutManager counts as one column.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        // Assumes every item takes one span; columns count from 0 at the left.
        int column = position % spanCount;
        if (includeEdge) {
            // Each cell gets left plus right equal to spacing + spacing / spanCount. With
            // spanCount 3 and spacing 30, columns 0, 1, 2 get left/right 30/10, 20/20, 10/30, so
            // each inner gap is 10+20 or 20+10 = 30. Integer division rounds each share down.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            // Outer edges stay 0: with spanCount 3 and spacing 30 the left/right pairs are 0/20,
            // 10/10, 20/0, and neighbours still sum to 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get space above them, so the top and bottom edges stay 0.
            outRect.top = position >= spanCount ? spacing : 0;
            outRect.bottom = 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            lm.getDecoratedBoundsWithMargins(child, bounds);
            // The left and right strips cover the whole decorated height; the top and bottom
            // strips fit between them, so no corner is painted twice.
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(child.getLeft(), bounds.top, child.getRight(), child.getTop(), paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bounds.bottom, paint);
        }
    }
}
