/*
 * Runs the app under Robolectric from its StartActivity, accepts the privacy dialog, then follows
 * each activity the current screen starts until none is started, printing each step; it ends by
 * printing the tab titles and the selected tab of the last screen.
 */
package jkua.qpj.tfdsm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lhpindou.chbuioasw.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import jkua.qpj.tfdsm.activity.StartActivity;

/**
 * The start command (README): boots the app on its host, Robolectric, as Android would, agrees to
 * the privacy dialog and prints each screen reached and what the main screen shows. Its name keeps
 * it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("App: " + App.getInstance().getString(R.string.app_name) + " (" + App.getInstance().getClass().getName() + ")");
        // setup takes the activity through create, start and resume, so the privacy dialog read
        // next must be showing by then.
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("Dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        System.out.println("Tap: " + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs main-thread work posted by the agree handler, so the activities it starts are
        // recorded before the loop reads them.
        ShadowLooper.idleMainLooper();
        Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            // Each next screen is built with the intent that started it, so its extras reach it.
            screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
        }
        // The last screen reached must hold a QMUITabSegment with id tabs, or the reads below
        // fail.
        QMUITabSegment tabs = screen.findViewById(R.id.tabs);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(i == 0 ? "" : " / ").append(tabs.getTab(i).getText());
        }
        System.out.println("Tabs: " + titles);
        System.out.println("Page shown: " + tabs.getTab(tabs.getSelectedIndex()).getText());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Resolves the class named by the intent's component; a name that does not resolve
            // aborts the run.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
