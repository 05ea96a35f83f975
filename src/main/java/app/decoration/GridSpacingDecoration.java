package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Splits the spacing across columns so every column ends up the same width, e.g. spanCount 3 and
 * spacing 30 give columns 0, 1 and 2 left/right offsets of 0/20, 10/10 and 20/0.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int topSpacing;
    private int spacing;

    public GridSpacingDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The layout position stays set while a removed view animates out, unlike the adapter
        // position, so the column is always a real one.
        int position = parent.getChildLayoutPosition(view);
        int column = position % spanCount;
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        // items of the first row get no top spacing
        if (position >= spanCount) {
            outRect.top = topSpacing;
        }
    }
}
