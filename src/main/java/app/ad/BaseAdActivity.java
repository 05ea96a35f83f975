/*
 * Base activity that times and routes ad display through AdManager: a banner after 1.5 seconds, an
 * interstitial plus a feed ad at most once per interval, and full-screen ads with a close
 * callback. The timestamps and pendingAdClassName are static, so they are shared by every activity
 * and also by AdFragment. All delayed work goes through one Handler, which onDestroy clears.
 * EventBus events drive onAdClosed and reset adShowing.
 */
package app.ad;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.Toast;

import jkua.qpj.tfdsm.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 广告基类Activity
 */
public abstract class BaseAdActivity extends BaseActivity {

    public static boolean adEnabled = true;

    /**
     * 60 × 60 × 1000 = 3,600,000 ms, which is one hour.
     */
    public static long adIntervalMs = 60L * 60L * 1000L;

    public static long lastFullAdTime;

    /**
     * Starts at 0, so the first showAdIfDue call in a process always passes the interval check.
     * Because it is static, the throttle covers all screens together.
     */
    public static long lastAdShowTime;

    public static String pendingAdClassName;

    protected boolean adShowing = false;

    /**
     * Bound to the looper of the thread that builds the activity, so the posted ad calls run
     * there.
     */
    private Handler handler = new Handler();

    /**
     * 广告关闭回调（子类重写）
     */
    protected void onAdClosed() {
    }

    /**
     * 延迟1.5秒展示banner广告
     */
    protected void showBannerAdDelayed(ViewGroup container) {
        if (AdConfig.adsDisabled) return;
        handler.postDelayed(() -> showBannerAd(container), 1500L);

    }

    private void showBannerAd(ViewGroup container) {
        AdManager adHelper = AdManager.getInstance();
        adHelper.setActivity(this);
        adHelper.showBanner(container);
    }

    /**
     * 若距上次展示时间超过adIntervalMs，0.5秒后展示插屏，1秒后展示信息流广告
     */
    protected void showAdIfDue(ViewGroup bannerContainer) {
        if (AdConfig.adsDisabled) return;
        // Example: with lastAdShowTime 1,000,000 and now 4,600,000, the gap of 3,600,000 meets the
        // interval and ads fire. The timestamp is updated before posting, so further calls within
        // the hour post nothing.
        if (System.currentTimeMillis() - lastAdShowTime >= adIntervalMs) {
            lastAdShowTime = System.currentTimeMillis();
            handler.postDelayed(this::showInterstitialAd, 500L);
            handler.postDelayed(() -> showFeedAd(bannerContainer), 1000L);
        }
    }

    private void showInterstitialAd() {
        loadInterstitialAd();
    }

    private void loadInterstitialAd() {
        if (AdConfig.adMode == 0) return;
        if (AdConfig.isHuaweiChannel() && AdConfig.adMode == 4) return;

        // Set before the show call and reset only when an AdDialogCloseEvent arrives.
        adShowing = true;
        AdManager adHelper = AdManager.getInstance();
        adHelper.setActivity(this);
        adHelper.showInterstitial();
    }

    /**
     * 展示信息流广告，渲染在container内
     */
    private void showFeedAd(ViewGroup container) {
        renderFeedAd(container);
    }

    private void renderFeedAd(ViewGroup container) {
        // Uses a different gate from the interstitial: feed ads are skipped for mode 5 on
        // isHuaweiChannel(), while interstitials are skipped for modes 0 and 4.
        if (AdConfig.isHuaweiChannel() && AdConfig.adMode == 5) return;
        AdManager adHelper = AdManager.getInstance();
        adHelper.setActivity(this);
        adHelper.showFeed(container);
    }

    /**
     * 展示toast
     */
    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    protected void showFullScreenAd() {
        if (AdConfig.adsDisabled) {
            onAdClosed();
            return;
        }
        // Same static slot that AdFragment.requestAd writes, so only the most recent requester's
        // class receives onAdClosed.
        pendingAdClassName = this.getClass().getName();
        AdManager adHelper = AdManager.getInstance();
        adHelper.setActivity(this);
        adHelper.showFullScreen();
    }

    /**
     * 消费全屏广告关闭事件（仅同类实例响应）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (this.getClass().getName().equals(pendingAdClassName)) {
            pendingAdClassName = null;
            onAdClosed();
        }
    }

    /**
     * 消费广告弹窗关闭事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adShowing) {
            adShowing = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops any pending banner, interstitial or feed posts, so none of them run after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
