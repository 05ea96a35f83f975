/*
 * Shows each DataModel's img field as a picture in an item_meme row. Glide loads it, with the
 * launcher icon as placeholder. No text from the item is bound, and the list starts empty.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lhpindou.chbuioasw.R;

import jkua.qpj.tfdsm.entity.DataModel;

public class MemeAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DataModel, BaseViewHolder> {
    public MemeAdapter() {
        super(R.layout.item_meme);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        com.bumptech.glide.Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
    }
}
