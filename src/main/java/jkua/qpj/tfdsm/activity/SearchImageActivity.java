/*
 * Screen showing a three-column image grid filled by a tag search chosen from intent extras.
 * initViews reads "title", "type" and "flag", sets up the bar, grid and adapter, then loads on a
 * worker thread. Both branches query by tag: a non-zero flag searches the title, and a zero flag
 * searches the type string. Title updates and the adapter refresh go back to the UI thread.
 * Tapping an item opens ImagePreview on its content.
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
import app.adapter.SearchImageAdapter;
import app.data.DataQuery;
import app.decoration.GridSpacingDecoration;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jkua.qpj.tfdsm.entity.DataModel;

public class SearchImageActivity extends BaseAdActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private List<DataModel> items = new ArrayList<>();

    private SearchImageAdapter adapter;

    private int flag;

    private String type;

    private String title;

    private void onBackClick(View view) { finish(); }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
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
        // A missing "flag" extra reads as -1, so it takes the title-search branch. The bar then
        // shows the title with "搜索结果" appended.
        if(flag!=0){
            this.activity.runOnUiThread(() -> topBar.setTitle(title+"搜索结果"));
            items = DataQuery.queryStaticByTags(title);
        }else {
            this.activity.runOnUiThread(() -> topBar.setTitle(title));
            // The type string is the tag here, while the bar shows only the title.
            items = DataQuery.queryStaticByTags(type);
        }
        // Runs after the query returns, so the adapter gets the full result in one setList call on
        // the UI thread.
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
        rv.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(activity, 7), QMUIDisplayHelper.dp2px(activity, 7)));

        title=getIntent().getStringExtra("title");
        type=getIntent().getStringExtra("type");
        flag=getIntent().getIntExtra("flag",-1);

        adapter = new SearchImageAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

        // Runs after the adapter is created and the extras are read, because loadData depends on
        // both.
        startLoading();
    }

    /**
     * Each call makes a new three-thread pool for a single task. shutdown lets that task finish
     * and then releases the pool.
     */
    private void startLoading() {
        ExecutorService pool = Executors.newFixedThreadPool(3);
        pool.submit(this::loadData);
        pool.shutdown();
    }

    public static void launch(Context from,String title,String type,int flag) {
        Intent it = new Intent(from, SearchImageActivity.class);
        it.putExtra("title",title);
        it.putExtra("type",type);
        it.putExtra("flag",flag);
        from.startActivity(it);
    }
}
