/*
 * Fills item_function_click rows from CheckTypeModel items. The item's icon resource is set
 * straight on the img view and its title on the title view. There is no Glide load and no
 * placeholder.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lhpindou.chbuioasw.R;

import java.util.List;

import jkua.qpj.tfdsm.entity.CheckTypeModel;

public class FunctionAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CheckTypeModel, BaseViewHolder> {
    public FunctionAdapter(List<CheckTypeModel> items) {
        super(R.layout.item_function_click, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckTypeModel item) {
        helper.setImageResource(R.id.img, item.icon);
        helper.setText(R.id.title, item.title);
    }
}
