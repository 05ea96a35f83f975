/*
 * Binds DataModel search results into item_search rows. Glide loads the item's img into the img
 * view, with the launcher icon showing until it arrives. The title and des views take the item's
 * title and des text.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lhpindou.chbuioasw.R;

import jkua.qpj.tfdsm.entity.DataModel;

public class SearchAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DataModel, BaseViewHolder> {
    public SearchAdapter() {
        super(R.layout.item_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        com.bumptech.glide.Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.des, item.des);
    }
}
