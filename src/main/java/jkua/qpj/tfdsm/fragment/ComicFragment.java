/*
 * Shows a five-column grid of comic-type chips above a vertical list of comic entries, and opens a
 * detail or search screen after an ad. Lists load on a worker thread: the home list first, then
 * the list for each chip tapped, and each result is handed to the adapter on the UI thread. A tap
 * on a list entry stores the entry, and a tap on a button stores its view id; either tap then
 * calls requestAd. When onAdClosed runs, openPendingTarget acts on the stored choice, and a stored
 * list entry wins over a stored button id.
 */
package jkua.qpj.tfdsm.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lhpindou.chbuioasw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jkua.qpj.tfdsm.activity.DetailSelfActivity;
import jkua.qpj.tfdsm.activity.SearchActivity;
import app.ad.AdFragment;
import app.adapter.ArticleAdapter;
import app.adapter.CheckTypeAdapter;
import app.data.DataQuery;
import jkua.qpj.tfdsm.entity.CheckTypeModel;
import jkua.qpj.tfdsm.entity.DataModel;

public class ComicFragment extends AdFragment {
    @BindView(R.id.checkList)
    RecyclerView checkList;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private CheckTypeAdapter checkTypeAdapter;
    private ArticleAdapter dataAdapter;
    /**
     * View id recorded by onClick. It stays at -1 until a button is tapped, and openPendingTarget
     * then does nothing for buttons.
     */
    private int pendingViewId = -1;
    /**
     * List entry tapped before the ad. It is cleared once its detail screen is started, so a later
     * ad close does not open it again.
     */
    private DataModel selectedModel;
    /**
     * Adapter position of the tapped entry, passed to the detail screen together with
     * selectedModel.
     */
    private int pendingPosition = -1;
    /**
     * Title for search screens opened by view ids that no case in openPendingTarget matches.
     */
    private String defaultTitle;
    /**
     * The chip's comic type; null until a chip is tapped, so the first load is the home list.
     */
    private String selectedType;

    /**
     * Replaced as a whole by loadData on a worker thread and then read on the UI thread by
     * refreshDataAdapter.
     */
    private List<DataModel> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comic;
    }

    @Override
    protected void initViews() {
        bindAdContainer(flFeed);
        checkList.setLayoutManager(new GridLayoutManager(context, 5));
        checkTypeAdapter = new CheckTypeAdapter(CheckTypeModel.getComicType());
        checkList.setAdapter(checkTypeAdapter);
        checkTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onCheckTypeClick(adapter, view, position);
        });

        rv.setLayoutManager(new LinearLayoutManager(activity));
        dataAdapter = new ArticleAdapter();
        rv.setAdapter(dataAdapter);
        dataAdapter.setOnItemClickListener((adapter, view, position) -> {
            onDataItemClick(adapter, view, position);
        });
        loadDataAsync();
    }

    private void onDataItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The entry is read from the adapter at tap time, so it comes from whichever list was last
        // set, the home list or a type list.
        selectedModel = dataAdapter.getItem(position);
        pendingPosition = position;
        requestAd();
    }

    private void refreshDataAdapter() {
        dataAdapter.setList(dataList);
    }

    private void loadData() {
        // Runs off the main thread. The query result replaces the reference and is not merged with
        // the old list.
        dataList = selectedType == null ? DataQuery.queryHomeList() : DataQuery.queryByTag(selectedType);

        // The adapter may only be changed on the UI thread, so the new list is applied through
        // runOnUiThread.
        activity.runOnUiThread(this::refreshDataAdapter);
    }

    private void loadDataAsync() {
        // Each call creates a new three-thread pool, shut down once its one task has run.
        ExecutorService pool = Executors.newFixedThreadPool(3);
        // Calling shutdown right after submit still lets the queued load finish. Two quick chip
        // taps start two separate loads, and the one that finishes last sets the list.
        pool.submit(this::loadData);
        pool.shutdown();
    }

    @Override
    protected void onAdClosed() {
        // Posting to rv puts the navigation in the main thread's queue, so it runs after the ad
        // callback has returned.
        rv.post(this::openPendingTarget);
    }

    private void openPendingTarget() {
        // 如果点击的是 rv 的 item
        if (selectedModel != null) {
            DetailSelfActivity.start(context, selectedModel, 1, pendingPosition);
            // Cleared so that the next ad close falls through to the button path.
            selectedModel = null;
            return;
        }
        // No button has been tapped, so there is nothing to open.
        if (pendingViewId == -1) {
            return;
        }
        // 如果点击的是 view 的时候
        switch (pendingViewId) {
            case R.id.qib1:
                SearchActivity.launch(context, "排行", 0);
                break;
            case R.id.qib2:
                SearchActivity.launch(context, "热门分类", 1);
                break;
            case R.id.qib3:
                SearchActivity.launch(context, "收藏", 2);
                break;
            case 0:
                SearchActivity.launch(context, "更多", 0);
                break;
            default:
                SearchActivity.launch(context, defaultTitle, 100);
                break;
        }
        selectedModel = null;
    }


    /**
     * Marks the chip selected and lists the comics of its type.
     */
    private void onCheckTypeClick(BaseQuickAdapter adapter, View view, int position) {
        // The chip is highlighted before the load starts, so the selection shows at once even
        // though the list arrives later.
        checkTypeAdapter.selectPosition(position);
        // From now on loadData uses queryByTag with this type instead of the home list.
        selectedType = checkTypeAdapter.getItem(position).type;
        loadDataAsync();
    }

    @OnClick
    public void onClick(View v) {
        // The id is stored before requestAd so that openPendingTarget can read it when the ad
        // closes.
        pendingViewId = v.getId();
        requestAd();
    }
}
