/*
 * Shows a banner and a three-column grid of 36 icon images, and opens a drawing screen after an
 * ad. A tap on an icon stores its resource id, and a tap on the banner sets pendingPosition to 0;
 * either tap then calls requestAd. When onAdClosed runs, openPendingDetail opens DrawActivity with
 * the stored icon, or without one for the banner. A stored icon wins over the banner.
 */
package jkua.qpj.tfdsm.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lhpindou.chbuioasw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Arrays;

import jkua.qpj.tfdsm.activity.draw.DrawActivity;
import app.ad.AdFragment;
import app.adapter.DrawClickAdapter;
import app.decoration.GridSpacingDecoration;

public class DrawIconFragment extends AdFragment {

    @BindView(R.id.rv_fun)
    RecyclerView rvFun;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    private DrawClickAdapter iconAdapter;
    /**
     * Only the banner sets this, and only to 0. Any value other than -1 leads openPendingDetail to
     * the plain DrawActivity.
     */
    private int pendingPosition = -1;

    /**
     * The 36 drawable ids, shown in this order. Arrays.asList gives the adapter a fixed-size list
     * backed by this array.
     */
    private Integer[] iconResIds = new Integer[]{
            R.mipmap.jianbi_icon01,
            R.mipmap.jianbi_icon02,
            R.mipmap.jianbi_icon03,
            R.mipmap.jianbi_icon04,
            R.mipmap.jianbi_icon05,
            R.mipmap.jianbi_icon06,
            R.mipmap.jianbi_icon07,
            R.mipmap.jianbi_icon08,
            R.mipmap.jianbi_icon09,
            R.mipmap.jianbi_icon10,
            R.mipmap.jianbi_icon11,
            R.mipmap.jianbi_icon12,
            R.mipmap.jianbi_icon13,
            R.mipmap.jianbi_icon14,
            R.mipmap.jianbi_icon15,
            R.mipmap.jianbi_icon16,
            R.mipmap.jianbi_icon17,
            R.mipmap.jianbi_icon18,
            R.mipmap.jianbi_icon19,
            R.mipmap.jianbi_icon20,
            R.mipmap.jianbi_icon21,
            R.mipmap.jianbi_icon22,
            R.mipmap.jianbi_icon23,
            R.mipmap.jianbi_icon24,
            R.mipmap.jianbi_icon25,
            R.mipmap.jianbi_icon26,
            R.mipmap.jianbi_icon27,
            R.mipmap.jianbi_icon28,
            R.mipmap.jianbi_icon29,
            R.mipmap.jianbi_icon30,
            R.mipmap.jianbi_icon31,
            R.mipmap.jianbi_icon32,
            R.mipmap.jianbi_icon33,
            R.mipmap.jianbi_icon34,
            R.mipmap.jianbi_icon35,
            R.mipmap.jianbi_icon36,
    };
    /**
     * Resource id of the tapped icon; null when the last tap was not on an icon.
     */
    private Integer selectedIcon;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_draw_icon;
    }

    @Override
    protected void initViews() {
        bindAdContainer(flFeed);
        // The decoration's span count of 3 must match the grid's three columns, or the spacing
        // would be applied to the wrong columns.
        rvFun.setLayoutManager(new GridLayoutManager(context, 3));
        // 设置边距
        rvFun.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(context, 13), QMUIDisplayHelper.dp2px(context, 20)));
        iconAdapter = new DrawClickAdapter(Arrays.asList(iconResIds));
        rvFun.setAdapter(iconAdapter);
        // The icon click handler only records the icon and calls requestAd; the screen opens after
        // the ad closes.
        iconAdapter.setOnItemClickListener((adapter, view, position) -> onIconItemClick(adapter, view, position));
        ivBanner.setOnClickListener(this::onBannerClick);
    }

    private void onBannerClick(View v) {
        // Setting 0 marks the banner as the pending target, so openPendingDetail no longer sees
        // -1.
        pendingPosition = 0;
        requestAd();
    }

    @Override
    protected void onAdClosed() {
        // Deferred through flFeed's queue so that the activity starts after the ad callback has
        // returned.
        flFeed.post(this::openPendingDetail);
    }


    private void openPendingDetail() {
        // Checked first, so an icon tapped after the banner still opens with that icon.
        if (selectedIcon != null) {
            DrawActivity.Companion.start(context, selectedIcon);
        } else if (pendingPosition != -1) {
            openActivity(DrawActivity.class);
        }
        // Cleared so that the next ad close does not reopen the same icon.
        selectedIcon = null;
    }

    private void onIconItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each grid item is an Integer resource id taken from iconResIds at the same position.
        selectedIcon = iconAdapter.getItem(position);
        requestAd();
    }
}
