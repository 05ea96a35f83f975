/*
 * Shows a titled list of comics: launch packs the title and type into the intent, initViews reads
 * them, sets up the list and starts a background load, and loadData queries by rating or tag and
 * hands the result to the adapter on the UI thread. Tapping a row opens DetailSelfActivity with
 * that row's comic.
 */
package jkua.qpj.tfdsm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lhpindou.chbuioasw.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import app.ad.BaseAdActivity;
import app.adapter.SearchAdapter;
import app.data.DataQuery;
import jkua.qpj.tfdsm.entity.DataModel;

/**
 * Comic list: type 0 lists by rating, any other type by tag; a row opens the detail.
 */
public class SearchActivity extends BaseAdActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Replaced wholesale by the loader thread; the adapter receives it only on the UI thread.
     */
    private List<DataModel> items = new ArrayList<>();

    private SearchAdapter adapter;

    private int type;

    private void onBackClick(View view) { finish(); }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Passes 0 as the detail type and the row index as its position; the comic list tests
        // expect type 0 here, while home rows open details with type 1.
        DetailSelfActivity.start(context, adapter.getItem(position), 0, position);
    }

    private void refreshAdapter() {
        adapter.setList(items);
    }

    /**
     * Runs off the UI thread; an empty word matches every comic.
     */
    private void loadData() {
        // So every list opened through launch shows all comics, in the order each query returns
        // them.
        items = type == 0 ? DataQuery.queryByRating("") : DataQuery.queryByTag("");
        this.activity.runOnUiThread(this::refreshAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.setTitle(getIntent().getStringExtra("title"));
        // A missing extra falls back to 0, the rating query.
        type = getIntent().getIntExtra("type", 0);
        rv.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new SearchAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

        // Started only after the adapter is assigned, since refreshAdapter reads it.
        new Thread(this::loadData).start();
    }

    public static void launch(Context from, String title, int type) {
        Intent it = new Intent(from, SearchActivity.class);
        it.putExtra("title", title);
        it.putExtra("type", type);
        from.startActivity(it);
    }
}
