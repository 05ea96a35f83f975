/*
 * Shows a wallpaper screen: a top bar, three horizontal image strips and several buttons, with an
 * action after an ad. The first two strips are filled from local drawable ids. A tap on an image
 * stores its id, and a tap on a button stores the view id; either tap then calls requestAd. When
 * onAdClosed runs, openPendingTarget previews the stored image, or for a button opens a search or
 * type screen. A stored image wins over a stored button id.
 */
package jkua.qpj.tfdsm.fragment;

import android.content.ContentResolver;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.lhpindou.chbuioasw.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;

import jkua.qpj.tfdsm.activity.ImageTypeActivity;
import jkua.qpj.tfdsm.activity.SearchHeadActivity;
import jkua.qpj.tfdsm.activity.SearchImageActivity;
import app.ad.AdFragment;
import app.adapter.HorizontalImageAdapter;

public class ImageFragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv_hor)
    RecyclerView rvHor;
    @BindView(R.id.rv_hor2)
    RecyclerView rvHor2;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv_hor3)
    RecyclerView rvHor3;

    /**
     * One adapter per strip; each strip's handler reads the item from its own adapter.
     */
    private HorizontalImageAdapter adapterHor;
    private HorizontalImageAdapter adapterHor2;
    private HorizontalImageAdapter adapterHor3;
    /**
     * Id of the last tapped button; -1 means no button is pending.
     */
    private int pendingViewId = -1;
    /**
     * Drawable id of the tapped image; null when the last tap was not on an image.
     */
    private Integer selectedImage;
    /**
     * 41 drawable ids. initViews splits these between the first two strips.
     */
    private Integer[] localImages = new Integer[]{
            R.mipmap.local_image01,
            R.mipmap.local_image02,
            R.mipmap.local_image03,
            R.mipmap.local_image04,
            R.mipmap.local_image05,
            R.mipmap.local_image06,
            R.mipmap.local_image07,
            R.mipmap.local_image08,
            R.mipmap.local_image09,
            R.mipmap.local_image10,
            R.mipmap.local_image11,
            R.mipmap.local_image12,
            R.mipmap.local_image13,
            R.mipmap.local_image14,
            R.mipmap.local_image15,
            R.mipmap.local_image16,
            R.mipmap.local_image17,
            R.mipmap.local_image18,
            R.mipmap.local_image19,
            R.mipmap.local_image20,
            R.mipmap.local_image21,
            R.mipmap.local_image22,
            R.mipmap.local_image23,
            R.mipmap.local_image24,
            R.mipmap.local_image25,
            R.mipmap.local_image26,
            R.mipmap.local_image27,
            R.mipmap.local_image28,
            R.mipmap.local_image29,
            R.mipmap.local_image30,
            R.mipmap.local_image31,
            R.mipmap.local_image32,
            R.mipmap.local_image33,
            R.mipmap.local_image34,
            R.mipmap.local_image35,
            R.mipmap.local_image36,
            R.mipmap.local_image37,
            R.mipmap.local_image38,
            R.mipmap.local_image39,
            R.mipmap.local_image40,
            R.mipmap.local_image41,
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    protected void initViews() {
        bindAdContainer(flFeed);
        // The title is set in code rather than in the layout.
        topBar.setTitle("壁纸大全");
        // Each strip scrolls horizontally in normal, not reversed, order.
        rvHor.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        adapterHor = new HorizontalImageAdapter();
        rvHor.setAdapter(adapterHor);
        adapterHor.setOnItemClickListener((adapter, view, position) -> onHorItemClick(adapter, view, position));

        rvHor2.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        adapterHor2 = new HorizontalImageAdapter();
        rvHor2.setAdapter(adapterHor2);
        adapterHor2.setOnItemClickListener((adapter, view, position) -> onHor2ItemClick(adapter, view, position));

        rvHor3.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        adapterHor3 = new HorizontalImageAdapter();
        rvHor3.setAdapter(adapterHor3);
        adapterHor3.setOnItemClickListener((adapter, view, position) -> onHor3ItemClick(adapter, view, position));

        // subList(0, 20) takes indices 0 through 19, which is the first 20 images.
        adapterHor.setList(Arrays.asList(localImages).subList(0, 20));
        // subList(20, 40) takes indices 20 through 39. Index 40, the 41st id, is in neither strip.
        adapterHor2.setList(Arrays.asList(localImages).subList(20, 40));
    }

    private void onHor3ItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedImage = adapterHor3.getItem(position);
        requestAd();
    }

    private void onHor2ItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedImage = adapterHor2.getItem(position);
        requestAd();
    }

    private void onHorItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedImage = adapterHor.getItem(position);
        requestAd();
    }

    @OnClick
    public void onClick(View v) {
        // The id is stored before requestAd so that openPendingTarget can switch on it once the ad
        // closes.
        pendingViewId = v.getId();
        requestAd();
    }

    @Override
    protected void onAdClosed() {
        // Deferred through flFeed's queue so that the preview or activity starts after the ad
        // callback has returned.
        flFeed.post(this::openPendingTarget);
    }


    private void openPendingTarget() {
        // The image branch is checked first, so a tapped image is shown even if a button id is
        // still stored.
        if (selectedImage != null) {
            ImagePreview preview = ImagePreview.getInstance();
            preview.setContext(activity);
            preview.setImage(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + activity.getPackageName() + "/" + selectedImage);
            preview.O(true);
            preview.P(true);
            preview.M(true);
            preview.L(true);
            preview.start();
        } else {
            // No image and no button tapped, so there is nothing to open.
            if (pendingViewId == -1) {
                return;
            }
            // Each button id gives a fixed title and keyword, and qib_type opens the type screen.
            // Ids with no case do nothing.
            switch (pendingViewId) {
                case R.id.qib1:
                    SearchHeadActivity.launch(context, "头像专区", 0);
                    break;
                case R.id.qib2:
                    SearchImageActivity.launch(context, "人气分享", "明星", 0);
                    break;
                case R.id.qib3:
                    SearchImageActivity.launch(context, "人气榜单", "美女", 0);
                    break;
                case R.id.qib_more:
                    SearchImageActivity.launch(context, "更多", "小新", 0);
                    break;
                case R.id.qib_more2:
                    SearchImageActivity.launch(context, "更多", "火影", 0);
                    break;
                case R.id.qib_more3:
                    SearchImageActivity.launch(context, "更多", "海贼王", 0);
                    break;
                case R.id.qib_type:
                    openActivity(ImageTypeActivity.class);
                    break;
            }
        }
        // Cleared so that the next ad close falls through to the button path.
        selectedImage = null;
    }
}
