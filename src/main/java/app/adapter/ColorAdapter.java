/*
 * Supplies the drawing palette: sixteen fixed colours bound to item_color rows, with the first
 * entry, black, selected at start; the selected row is drawn full size and the others shrink.
 */
package app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lhpindou.chbuioasw.R;

import java.util.Arrays;

/**
 * Pen colours; the selected one is shown full size. The last entry stands for a custom colour.
 */
public class ColorAdapter extends SingleSelectAdapter<Integer, BaseViewHolder> {
    public ColorAdapter() {
        super(R.layout.item_color, Arrays.asList(Color.BLACK, Color.WHITE, Color.GRAY, Color.RED,
                0xFFFF9800, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.MAGENTA,
                0xFF795548, 0xFFE91E63, 0xFF009688, 0xFF3F51B5, Color.LTGRAY));
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.getView(R.id.img).setBackgroundColor(item);
        // The row's position is looked up from its colour value, which works because the sixteen
        // values all differ; the selected row scales to 1, every other row to 0.7.
        float scale = selectedPosition == getItemPosition(item) ? 1f : 0.7f;
        helper.itemView.setScaleX(scale);
        helper.itemView.setScaleY(scale);
    }
}
