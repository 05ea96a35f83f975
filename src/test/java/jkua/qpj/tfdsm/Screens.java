package jkua.qpj.tfdsm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lhpindou.chbuioasw.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: follows the app from screen to screen as Android would.
 */
public final class Screens {

    /** The activity that {@code from} started last, created and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // Run posted work first, so a start made from a posted runnable is recorded.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Null when nothing was started; tests use this to show no screen followed.
        if (intent == null) {
            return null;
        }
        try {
            // Needs an explicit component in the intent to know which class to build.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Built from the intent so the screen sees its extras in getIntent.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The main screen with the tab at {@code index} selected; returns that tab's page. */
    public static Fragment mainTab(MainActivity main, int index) {
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        // The tab switch is posted; idling lets the selected page attach.
        tabs.selectTab(index);
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Other pages may be in the fragment manager but hidden; the shown one has the visible
            // hint and a view.
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment;
            }
        }
        throw new AssertionError("no page shown for tab " + index);
    }

    /** Taps a view and lets the app's posted work run. */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The main screen, as in a new process: screens that earlier tests left open on the shared
     * EventBus would take its ad-close events.
     */
    public static MainActivity main() {
        try {
            // Clearing EventBus's default instance makes getDefault build a new bus, leaving
            // earlier tests' screens on the old one.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Waits for work the screen hands to a background thread, then runs what it posts back. */
    public static void settle(FragmentActivity activity) {
        // No completion signal exists, so this waits 50 rounds of 20 ms, about one second, idling
        // between; slower work is missed.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The row view at {@code position} of a list. */
    public static View row(RecyclerView list, int position) {
        // The position must be laid out; otherwise there is no view holder and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The title in a screen's top bar. */
    public static String title(Activity screen) {
        return ((QMUITopBarLayout) screen.findViewById(R.id.topBar)).getTitleView().getText().toString();
    }

    /** The first column of a query on the app's copy of data.db. */
    public static List<String> db(String sql, String... args) {
        List<String> rows = new ArrayList<>();
        // Opened read-only on the copy in the app's database folder.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(App.getInstance().getDatabasePath("data.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY); Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0));
            }
        }
        return rows;
    }
}
