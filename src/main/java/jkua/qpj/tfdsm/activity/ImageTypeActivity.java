/*
 * Wallpaper category screen: a two-column grid of the categories from CheckTypeModel.getImageType.
 * Tapping a category opens SearchImageActivity with that category's title and type. A banner ad is
 * requested into flFeed as soon as the views are set up.
 */
package jkua.qpj.tfdsm.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.lhpindou.chbuioasw.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.ad.BaseAdActivity;
import app.adapter.FunctionAdapter;
import app.decoration.GridSpacingDecoration;
import jkua.qpj.tfdsm.entity.CheckTypeModel;

public class ImageTypeActivity extends BaseAdActivity {
    @BindView(R.id.rv_fun)
    RecyclerView rvFun;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private FunctionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_type;
    }

    @Override
    protected void initViews() {
        showBannerAdDelayed(flFeed);
        //顶部导航栏
        topBar.setTitle("壁纸分类");
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            onBackClick(view);
        });
        rvFun.setLayoutManager(new GridLayoutManager(context, 2));
        // Spacing is 20dp both ways, converted to pixels for the device's density. The first
        // argument, 2, must match the grid's span count.
        rvFun.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(context, 20), QMUIDisplayHelper.dp2px(context, 20)));

        adapter = new FunctionAdapter(CheckTypeModel.getImageType());
        rvFun.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            onItemClick(baseAdapter, view, position);
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads through the adapter field, not the callback parameter of the same name. Both refer
        // to the one adapter set on rvFun.
        CheckTypeModel model = this.adapter.getItem(position);
        SearchImageActivity.launch(context, model.title, model.type, 0);
    }

}
