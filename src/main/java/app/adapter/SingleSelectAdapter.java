/*
 * Base for adapters where one row at a time is selected. It keeps the selected index and, on a
 * change, redraws only the old and the new row. Subclasses read selectedPosition in convert to
 * style each row.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class SingleSelectAdapter<T, VH extends BaseViewHolder> extends com.chad.library.adapter.base.BaseQuickAdapter<T, VH> {

    protected int selectedPosition;

    public SingleSelectAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * select one of item
     */
    public boolean selectPosition(int position) {
        // A repeat selection returns false and redraws nothing.
        if(selectedPosition == position){
            return false;
        }

        // ignore positions past the last item
        if(position > getItemCount() - 1){
            return false;
        }
        int previous = selectedPosition;
        selectedPosition = position;
        // Both rows are redrawn so the old one loses its mark and the new one gains it. Example:
        // moving from 2 to 5 refreshes rows 2 and 5 only.
        notifyItemChanged(previous);
        notifyItemChanged(selectedPosition);
        return true;
    }

}
