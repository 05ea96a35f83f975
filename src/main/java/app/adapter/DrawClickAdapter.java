/*
 * Fills item_draw_click rows from a list of Integer values. Glide treats each value as a drawable
 * resource id and loads it into the img view. The launcher icon shows until the image is ready.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lhpindou.chbuioasw.R;

import java.util.List;

public class DrawClickAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Integer, BaseViewHolder> {
    public DrawClickAdapter(List<Integer> data) {
        super(R.layout.item_draw_click, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        com.bumptech.glide.Glide.with(getContext())
                .load(item)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
    }
}
