/*
 * Screen showing a three-column image grid whose content depends on the "title" and "type" intent
 * extras. initViews sets up the bar, grid and adapter, then starts loadData on a worker thread.
 * loadData either searches by tag, using the title as the tag, or takes the first 90 entries of
 * the head list. Title updates and the adapter refresh go back to the UI thread. Tapping an item
 * opens ImagePreview on that item's content.
 */
package jkua.qpj.tfdsm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.lhpindou.chbuioasw.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.ad.BaseAdActivity;
import app.adapter.MemeAdapter;
import app.data.DataQuery;
import app.decoration.GridSpacingDecoration;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jkua.qpj.tfdsm.entity.DataModel;

public class SearchHeadActivity extends BaseAdActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private List<DataModel> items = new ArrayList<>();

    private MemeAdapter adapter;

    private int type;

    private String title;

    private void onBackClick(View view) { finish(); }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // position is the adapter position from the click, so getItem returns the DataModel shown
        // in that cell.
        DataModel item = adapter.getItem(position);
        ImagePreview preview = ImagePreview.getInstance();
        preview.setContext(this.activity);
        preview.setImage(item.content);
        preview.O(true);
        preview.P(true);
        preview.start();
    }

    private void refreshAdapter() {
        adapter.setList(items);
    }

    private void loadData() {
        // 取出前n=90个
        if(type!=0){
            this.activity.runOnUiThread(() -> topBar.setTitle(title+"搜索结果"));
            items = DataQuery.queryStaticByTags(title);
        }else {
            this.activity.runOnUiThread(() -> topBar.setTitle(title));
            // The head list must hold at least 90 entries, because subList(0, 90) throws
            // IndexOutOfBoundsException on a shorter list.
            items = DataQuery.queryHeadList().subList(0, 90);
        }
        // items is filled on the worker thread and handed to the adapter only on the UI thread.
        this.activity.runOnUiThread(this::refreshAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(activity, 13), QMUIDisplayHelper.dp2px(activity, 8)));

        title=getIntent().getStringExtra("title");
        // Defaults to -1 when the extra is absent.
        type=getIntent().getIntExtra("type",-1);

        adapter = new MemeAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

        // Called after the adapter is created, so refreshAdapter always has an adapter to fill.
        startLoading();
    }

    private void startLoading() {
        // Each call creates a new three-thread pool for a single task, shut down once it has run.
        ExecutorService pool = Executors.newFixedThreadPool(3);
        pool.submit(this::loadData);
        pool.shutdown();
    }

    /**
     * The extras written here are the ones initViews reads back under the same keys.
     */
    public static void launch(Context from,String title,int type) {
        Intent it = new Intent(from, SearchHeadActivity.class);
        it.putExtra("title",title);
        it.putExtra("type",type);
        from.startActivity(it);
    }
}
