/*
 * Sets item margins in a repeating cycle of seven adapter positions, counted after headerCount
 * headers. Position 0 and every multiple of 7 get no offsets, and the six positions between them
 * form two groups of three. Header positions come out negative, so their remainders are negative
 * and they take the middle-item branch.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int headerCount;

    public SpacingDecoration(int spacing, int headerCount) {
        this.spacing = spacing;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view)-headerCount; // item position
        if(position!=0&&position%7!=0){
            // 1 = first, 2 = middle, 0 = last item of each group of three
            int column = position % 7%3;
            if (column == 0) {
                outRect.left = spacing / 3;
                outRect.right = 0;
            } else if (column== 1) {
                outRect.left = 0;
                outRect.right = spacing / 3;
            } else {
                outRect.left = spacing / 3/2;
                outRect.right = spacing / 2/3;
            }
            // Integer division truncates, so a spacing of 30 gives top 7 and bottom 10.
            outRect.top = spacing / 4;
            outRect.bottom = spacing / 3;
        }else{
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
