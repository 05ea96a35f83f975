/*
 * Opens a media picker after an ad when button qib1 is tapped, and then opens DrawChildActivity
 * for the picked file. onClick records the button id and calls requestAd. onAdClosed posts
 * launchPicker, which builds the picker configuration and starts the launcher. The result callback
 * is registered in onAttach and starts the drawing screen with the file's path.
 */
package jkua.qpj.tfdsm.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.lhpindou.chbuioasw.R;
import com.quexin.pickmedialib.y;
import com.quexin.pickmedialib.z;

import jkua.qpj.tfdsm.activity.draw.DrawChildActivity;
import app.ad.AdFragment;

public class DrawFragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    /**
     * Registered in onAttach, before the fragment starts, as the Activity Result API requires;
     * launchPicker depends on it being set.
     */
    private ActivityResultLauncher<z> resultLauncher;
    /**
     * Id of the last tapped button; -1 means nothing is pending.
     */
    private int pendingViewId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_draw;
    }

    @Override
    protected void initViews() {
        bindAdContainer(flFeed);
    }

    @Override
    protected void onAdClosed() {
        // Deferred through flFeed's queue so the picker opens after the ad callback has returned.
        flFeed.post(this::launchPicker);
    }

    private void launchPicker() {
        if (pendingViewId != -1) {
            switch (pendingViewId) {
                // qib1 is the only id that leads anywhere; every other id does nothing.
                case R.id.qib1:
                    // 构造应用配置
                    z config = new z();
                    config.t();
                    config.v(1);
                    // 启动媒体选择器
                    resultLauncher.launch(config);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // 注册结果处理器
        resultLauncher = registerForActivityResult(new y(),
                result -> {
                    if (result.c()) {
                        // The "path" extra comes from the first element of result.b(), so that
                        // list must hold at least one element on this branch.
                        Intent intent = new Intent(getActivity(), DrawChildActivity.class);
                        intent.putExtra("path", result.b().get(0).q());
                        startActivity(intent);
                    }
                });
    }

    @OnClick
    public void onClick(View v) {
        pendingViewId = v.getId();
        requestAd();
    }
}
