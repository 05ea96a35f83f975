/*
 * Base fragment that shows a banner in a bound container and requests full-screen ads. Banner
 * requests from every instance go into one static queue. The queue runs one task, then waits 2
 * seconds on the main looper before it runs the next. A full-screen request stores the fragment's
 * class name in BaseAdActivity.pendingAdClassName. A later AdCloseEvent then calls onAdClosed on a
 * matching instance. EventBus registration in onCreate and unregistration in onDestroy limit event
 * delivery to that span.
 */
package app.ad;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import jkua.qpj.tfdsm.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 广告基类Fragment
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * One queue shared by all AdFragment instances. Both it and queueBusy are read and changed
     * only while holding its monitor.
     */
    private static List<Runnable> adQueue = new ArrayList<>();

    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays true from the moment a task runs until 2 seconds later, which spaces tasks out. For
     * example, tasks enqueued together at 0 ms run at about 0, 2000 and 4000 ms.
     */
    private static boolean queueBusy;
    private boolean adDialogShowing = false;
    private boolean adShown = false;
    private ViewGroup adContainer;

    private static void enqueueAd(Runnable adShow) {
        synchronized (adQueue) {
            adQueue.add(adShow);
        }
        // Runs outside the lock. If a task ran in the last 2 seconds, this call returns at once
        // and the pending delayed callback picks up the new entry.
        processAdQueue();
    }

    // 队列中的广告依次展示，每次间隔2秒
    private static void processAdQueue() {
        synchronized (adQueue) {
            if (queueBusy) return;
            if (adQueue.isEmpty()) return;
            queueBusy = true;
            Runnable task = adQueue.remove(0);
            // The task runs on the calling thread while the lock is still held, before the
            // 2-second timer is posted.
            task.run();

            // The callback clears the busy flag and recurses, so the queue drains one task per
            // interval. The chain stops once the queue is empty, and the next enqueue starts it
            // again.
            handler.postDelayed(() -> {
                synchronized (adQueue) {
                    queueBusy = false;
                }
                processAdQueue();
            }, 2000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Matching is by class name, not by instance. The first instance of that class to receive
        // the event clears the name, so any other instances of the same class skip it.
        if (this.getClass().getName().equals(BaseAdActivity.pendingAdClassName)) {
            BaseAdActivity.pendingAdClassName = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }

    /**
     * 广告关闭回调（子类重写）
     */
    protected void onAdClosed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showAdOnVisible() {
        showAdIfReady();
    }

    private void showAdOnAttach() {
        showAdIfReady();
    }

    /**
     * adShown makes the banner show at most once per fragment instance. adMode 0, adMode 4 on the
     * Huawei channel, disabled ads, or a fragment no longer attached show nothing, and adShown
     * stays false so a later call can retry.
     */
    private void showAdIfReady() {
        if (adShown) return;
        if (adContainer == null) return;
        if (AdConfig.adMode == 0) return;
        if (AdConfig.isHuaweiChannel() && AdConfig.adMode == 4) return;
        if (AdConfig.adsDisabled) return;
        if (!isAdded()) return;

        // Set before calling into AdManager, so later visibility changes or container bindings
        // enqueue nothing for this instance.
        adShown = true;
        AdManager adHelper = AdManager.getInstance();
        adHelper.setActivity(requireActivity());
        adHelper.showBanner(adContainer);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Nothing is enqueued until a container is bound; bindAdContainer enqueues the request in
        // that case.
        if (isVisibleToUser && !adShown && adContainer != null) {
            enqueueAd(this::showAdOnVisible);
        }
    }

    /**
     * 绑定广告容器，Fragment可见时自动展示广告
     */
    protected void bindAdContainer(ViewGroup container) {
        this.adContainer = container;
        // Covers a fragment that is already visible when its container is bound, so
        // setUserVisibleHint fires no new request.
        if (getUserVisibleHint() && !adShown) {
            enqueueAd(this::showAdOnAttach);
        }
    }

    /**
     * 请求全屏广告，广告关闭后回调onAdClosed()
     */
    protected void requestAd() {
        if (AdConfig.adsDisabled) {
            // With ads disabled, the close callback runs right away, so callers continue as if an
            // ad had been shown and dismissed.
            onAdClosed();
            return;
        }
        // Must be set before showFullScreen so that the AdCloseEvent handler can match this class.
        BaseAdActivity.pendingAdClassName = this.getClass().getName();
        AdManager adHelper = AdManager.getInstance();
        adHelper.setActivity(requireActivity());
        adHelper.showFullScreen();
    }

}
