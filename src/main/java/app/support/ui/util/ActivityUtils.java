package app.support.ui.util;

import android.app.Activity;
import android.view.WindowManager;

public final class ActivityUtils {

    /**
     * Keeps the screen on while the activity is shown.
     */
    public static void setup(Activity activity) {
        // The flag belongs to this window, so it holds only while the activity's window is shown.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
