/*
 * An image-only row for search results. Each DataModel's img is loaded by Glide into the img view
 * of item_search_image, with the launcher icon as placeholder. None of the item's text fields are
 * shown.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lhpindou.chbuioasw.R;

import jkua.qpj.tfdsm.entity.DataModel;

public class SearchImageAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DataModel, BaseViewHolder> {
    public SearchImageAdapter() {
        super(R.layout.item_search_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        com.bumptech.glide.Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
    }
}
