/*
 * Splits spacing between neighbouring columns so that each inner gap adds up to spacing, and adds
 * spacing above every row except the first.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid with spanCount columns; no gap at the outer edges.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int spanCount;

    public GridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position, so its offsets are left as they came in.
        if (position < 0) {
            return;
        }
        // The column is taken from the adapter position, which holds only while every item takes
        // exactly one span.
        int column = position % spanCount;
        // With spacing 10 and 3 columns: column 0 gets left 0 and right 7, column 1 gets left 3
        // and right 4, column 2 gets left 6 and right 0, so each inner gap is 7+3 or 4+6, that is
        // 10.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
