/*
 * Shows CheckTypeModel titles as a single-choice list. The choice is held in SingleSelectAdapter's
 * selectedPosition, and each row marks its title view selected when its own position matches.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lhpindou.chbuioasw.R;

import java.util.List;

import jkua.qpj.tfdsm.entity.CheckTypeModel;

public class CheckTypeAdapter extends SingleSelectAdapter<CheckTypeModel, BaseViewHolder> {
    public CheckTypeAdapter(List<CheckTypeModel> items) {
        super(R.layout.item_check, items);
        // Row 0 starts selected, so selectPosition(0) returns false until another row has been
        // chosen.
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckTypeModel item) {
        helper.setText(R.id.title, item.title);
        helper.getView(R.id.title).setSelected(selectedPosition == getItemPosition(item));
    }
}
