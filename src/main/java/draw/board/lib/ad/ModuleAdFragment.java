/*
 * Fragment counterpart of AdState. It registers with EventBus in onCreate and unregisters in
 * onDestroy. It shares AdState.currentAdClass, so an AdCloseEvent triggers onAdDismissed in
 * whichever activity or fragment class that name matches.
 */
package draw.board.lib.ad;

import android.os.Bundle;

import draw.board.lib.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ModuleAdFragment extends BaseFragment {

    private boolean dialogShowing = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Subscribers run on the main thread (ThreadMode.MAIN). A matching fragment clears the
        // shared name, so activities and other fragments then see no match.
        if (getClass().getName().equals(AdState.currentAdClass)) {
            AdState.currentAdClass = null;
            onAdDismissed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (dialogShowing) {
            dialogShowing = false;
        }
    }

    protected void onAdDismissed() {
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
}
