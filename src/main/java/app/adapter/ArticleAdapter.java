/*
 * Fills item_article rows of a RecyclerView list from DataModel items through BaseQuickAdapter.
 * Each row gets a local cover image loaded with Glide and two text views filled from the item. The
 * item carries no cover of its own: convert asks the base adapter for the item's position and uses
 * it to pick from the fixed images table. As a result, moving an item in the list can change the
 * cover it shows.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lhpindou.chbuioasw.R;

import jkua.qpj.tfdsm.entity.DataModel;

public class ArticleAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DataModel, BaseViewHolder> {
    /**
     * Uses the constructor that takes only a layout, so the list starts empty and gets its items
     * later through the base adapter.
     */
    public ArticleAdapter() {
        super(R.layout.item_article);
    }
    /**
     * Fifty local cover images, indexed by the row's place in the list rather than by item, so the
     * cover follows the row's place and repeats after fifty rows.
     */
    private Integer[] images = {
            R.mipmap.comic_hor01,
            R.mipmap.comic_hor02,
            R.mipmap.comic_hor03,
            R.mipmap.comic_hor04,
            R.mipmap.comic_hor05,
            R.mipmap.comic_hor06,
            R.mipmap.comic_hor07,
            R.mipmap.comic_hor08,
            R.mipmap.comic_hor09,
            R.mipmap.comic_hor10,
            R.mipmap.comic_hor11,
            R.mipmap.comic_hor12,
            R.mipmap.comic_hor13,
            R.mipmap.comic_hor14,
            R.mipmap.comic_hor15,
            R.mipmap.comic_hor16,
            R.mipmap.comic_hor17,
            R.mipmap.comic_hor18,
            R.mipmap.comic_hor19,
            R.mipmap.comic_hor20,
            R.mipmap.comic_hor21,
            R.mipmap.comic_hor22,
            R.mipmap.comic_hor23,
            R.mipmap.comic_hor24,
            R.mipmap.comic_hor25,
            R.mipmap.comic_hor26,
            R.mipmap.comic_hor27,
            R.mipmap.comic_hor28,
            R.mipmap.comic_hor29,
            R.mipmap.comic_hor30,
            R.mipmap.comic_hor31,
            R.mipmap.comic_hor32,
            R.mipmap.comic_hor33,
            R.mipmap.comic_hor34,
            R.mipmap.comic_hor35,
            R.mipmap.comic_hor36,
            R.mipmap.comic_hor37,
            R.mipmap.comic_hor38,
            R.mipmap.comic_hor39,
            R.mipmap.comic_hor40,
            R.mipmap.comic_hor41,
            R.mipmap.comic_hor42,
            R.mipmap.comic_hor43,
            R.mipmap.comic_hor44,
            R.mipmap.comic_hor45,
            R.mipmap.comic_hor46,
            R.mipmap.comic_hor47,
            R.mipmap.comic_hor48,
            R.mipmap.comic_hor49,
            R.mipmap.comic_hor50
            };
    /**
     * The base adapter calls this for each row it binds. Example: the item at position 53 gives 53
     * % 50 = 3, so the row shows images[3], which is comic_hor04.
     */
    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // The cover is picked by the item's place in the list, wrapped at fifty. The launcher icon
        // is the placeholder.
        com.bumptech.glide.Glide.with(getContext())
                .load(images[getItemPosition(item) % images.length])
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.getView(R.id.img));
        // The des view is filled from the item's content field here, while SearchAdapter fills its
        // des view from the des field.
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.des, item.content);
    }
}
