/*
 * Activity base that stays registered with EventBus from onCreate to onDestroy and passes ad-close
 * events only to the subclass named in a static shared slot. Registration happens after
 * BaseActivity.onCreate has set the content and run initData, so events posted during initData are
 * not received here.
 */
package draw.board.lib.ad;

import android.os.Bundle;

import draw.board.lib.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdState extends BaseActivity {

    /**
     * Holds a fully qualified class name and is compared with getClass().getName(). It is static,
     * so every AdState and ModuleAdFragment instance reads and clears the same value.
     */
    public static String currentAdClass = null;

    protected boolean adDialogShowing = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Example: if it holds this subclass's getName(), only this activity reacts. Clearing it
        // before onAdDismissed makes a repeated AdCloseEvent do nothing.
        if (getClass().getName().equals(currentAdClass)) {
            currentAdClass = null;
            onAdDismissed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }

    protected void onAdDismissed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the subclass's initData has already finished when the
        // subscriber methods go live.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
