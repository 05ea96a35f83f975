/*
 * Robolectric tests for app start-up. They cover the privacy dialog on first start, agreeing
 * leading through the launcher to the five-tab main screen, disagreeing starting nothing, and a
 * later start skipping the dialog. One test also checks that banners still queued in AdFragment's
 * static queue are dropped once the main screen is destroyed.
 */
package jkua.qpj.tfdsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.lhpindou.chbuioasw.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ad.AdFragment;

import jkua.qpj.tfdsm.activity.LauncherActivity;
import jkua.qpj.tfdsm.activity.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StartActivity start;

    /**
     * Builds the start screen, taps the given privacy-dialog button and checks that the screen
     * finishes after either choice.
     */
    private void tapPrivacy(int button) {
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Screens.tap(dialog.getButton(button));
        assertTrue(start.isFinishing());
    }

    @Test
    public void firstStartAsksAndAgreeingReachesTheMainScreenWithFiveTabs() {
        tapPrivacy(DialogInterface.BUTTON_POSITIVE);
        LauncherActivity launcher = Screens.next(start);
        // The launcher starts the main screen and then finishes.
        MainActivity main = Screens.next(launcher);
        assertTrue(launcher.isFinishing());

        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals("首页", tabs.getTab(0).getText().toString());
        assertEquals("我的", tabs.getTab(4).getText().toString());
    }

    @Test
    public void bannersStillQueuedWhenTheMainScreenClosesAreDropped() throws Exception {
        // The busy flag and queue are static in AdFragment, so they are reset by reflection before
        // the test.
        Field busy = AdFragment.class.getDeclaredField("queueBusy"), queue = AdFragment.class.getDeclaredField("adQueue");
        busy.setAccessible(true);
        queue.setAccessible(true);
        busy.set(null, false);
        ((List<?>) queue.get(null)).clear();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Showing tabs 1 and 3 makes their pages request banners.
        Screens.mainTab(main.get(), 1);
        Screens.mainTab(main.get(), 3);
        main.pause().stop().destroy();
        // Runs 10 seconds of main-looper time so any delayed queue work fires after the destroy.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(((List<?>) queue.get(null)).isEmpty());
    }

    @Test
    public void disagreeingClosesTheApp() {
        tapPrivacy(DialogInterface.BUTTON_NEGATIVE);
        assertNull(Screens.next(start));
    }

    @Test
    public void aLaterStartGoesStraightOn() {
        tapPrivacy(DialogInterface.BUTTON_POSITIVE);
        // Clears the dialog record so the check below sees only dialogs from the second start.
        ShadowDialog.reset();

        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The agreement from the first start is remembered, so no dialog appears and the screen
        // moves straight on.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(again.isFinishing());
        assertTrue(Screens.next(again) instanceof LauncherActivity);
    }
}
