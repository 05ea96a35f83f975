package app.ad;

import android.app.Activity;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the ad service, which is not rebuilt here: it shows nothing, and a full-screen
 * request closes at once by posting {@link AdCloseEvent}, so every "ad first, then open" flow goes
 * on.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
    }

    public void loadAd(boolean show) {
    }

    public void showBanner(ViewGroup container) {
    }

    public void showFeed(ViewGroup container) {
    }

    public void showInterstitial() {
    }

    public void showFullScreen() {
        EventBus.getDefault().post(new AdCloseEvent());
    }
}
