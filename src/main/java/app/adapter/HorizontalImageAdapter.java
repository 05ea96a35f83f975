/*
 * Shows Integer drawable resources in item_image_hor rows, loaded by Glide with the launcher icon
 * as placeholder. The layout-only constructor leaves the list empty until data is set on the base
 * adapter.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lhpindou.chbuioasw.R;

public class HorizontalImageAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Integer, BaseViewHolder> {

    public HorizontalImageAdapter() {
        super(R.layout.item_image_hor);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        com.bumptech.glide.Glide.with(getContext())
                .load(item)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
    }

}
