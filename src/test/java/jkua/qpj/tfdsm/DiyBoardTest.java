/*
 * Robolectric tests for the DIY drawing board: the fourth main tab's button starts an image
 * picker, the test answers it with a generated file or a cancel, and the board opened on that
 * image is then drawn on, recoloured, saved and switched between modes. It borrows DrawBoardTest's
 * MediaStore provider and its bitmap and stroke helpers, and collects save events from the default
 * EventBus.
 */
package jkua.qpj.tfdsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.king.drawboard.view.DrawBoardView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.lhpindou.chbuioasw.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import draw.board.lib.model.DrawLocalFileModel;
import jkua.qpj.tfdsm.activity.draw.DrawChildActivity;

@RunWith(RobolectricTestRunner.class)
public class DiyBoardTest {
    /**
     * Used for its mediaStore setup and the media files list it fills; the helpers called through
     * DrawBoardTest are static.
     */
    private final DrawBoardTest setup = new DrawBoardTest();
    /**
     * Filled by onSaved only after a test registers this object with EventBus.
     */
    private final List<DrawLocalFileModel> events = new ArrayList<>();
    private MainActivity main;

    @Subscribe
    public void onSaved(DrawLocalFileModel event) {
        events.add(event);
    }

    @Before
    public void mediaStore() {
        setup.mediaStore();
    }

    /** The DIY tab's button, then the picker answering with {@code picked} (null: cancelled). */
    private DrawChildActivity open(File picked) {
        // One main activity per test; later opens tap the same tab again.
        if (main == null) main = Screens.main();
        Screens.tap(Screens.mainTab(main, 3).getView().findViewById(R.id.qib1));
        // The picker is started for a result and must ask for images.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("image/*", picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)[0]);
        // Takes the picker off the plain started-activity queue as well, so the next screen read
        // is the one the result opens.
        shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(picker, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                picked == null ? null : new Intent().setData(Uri.fromFile(picked)));
        // Null when the picker was cancelled and no board started.
        DrawChildActivity board = Screens.next(main);
        if (board != null) Screens.settle(board);
        return board;
    }

    private static DrawBoardView board(Activity diy) {
        return diy.findViewById(R.id.drawBoard);
    }

    /**
     * The centre pixel of the board's result bitmap, e.g. (50, 40) for a 100 by 80 image.
     */
    private static int result(Activity diy) {
        return DrawBoardTest.middle(board(diy).getResultBitmap());
    }

    @Test
    public void theDiyButtonOpensTheBoardOnThePickedImageAndACancelOpensNothing() throws Exception {
        // A cancelled pick starts no board.
        assertNull(open(null));
        File picked = DrawBoardTest.png("green.png", Color.GREEN);
        DrawChildActivity diy = open(picked);
        assertEquals(picked.getPath(), diy.getIntent().getStringExtra("path"));
        // The result keeps the picked image's 100 pixel width.
        assertEquals(100, board(diy).getResultBitmap().getWidth());
        assertEquals(Color.GREEN, result(diy));

        // a picked file that is no image opens a blank board
        assertEquals(Color.WHITE, result(open(new File(picked.getParent(), "missing.png"))));
    }

    @Test
    public void drawingUndoAndRedoChangeTheResult() throws Exception {
        DrawChildActivity diy = open(DrawBoardTest.png("green.png", Color.GREEN));
        // A stroke in the default paint turns the centre red.
        DrawBoardTest.stroke(board(diy));
        assertEquals(Color.RED, result(diy));
        Screens.tap(diy.findViewById(R.id.ivUndo));
        assertEquals(Color.GREEN, result(diy));
        Screens.tap(diy.findViewById(R.id.ivRedo));
        assertEquals(Color.RED, result(diy));
        // Clearing removes the strokes but keeps the picked image, so the centre is green again.
        Screens.tap(diy.findViewById(R.id.ivClear));
        assertEquals(Color.GREEN, result(diy));
    }

    @Test
    public void theColourDialogSetsThePaintColourAndTheSwatch() throws Exception {
        DrawChildActivity diy = open(DrawBoardTest.png("green.png", Color.GREEN));
        Screens.tap(diy.findViewById(R.id.ivPen));
        // The colour dialog is a DialogFragment added under the tag COLOR_SELECT.
        DialogFragment dialog = (DialogFragment) diy.getSupportFragmentManager().findFragmentByTag("COLOR_SELECT");
        ((ColorPicker) dialog.requireView().findViewById(R.id.color_picker)).setColor(Color.BLUE);
        Screens.tap(dialog.requireView().findViewById(R.id.btn_confirm));
        // Confirm sets both the board's paint and the ivPen swatch, then removes the dialog.
        assertEquals(Color.BLUE, board(diy).getPaintColor());
        assertEquals(Color.BLUE, ((ColorDrawable) diy.findViewById(R.id.ivPen).getBackground()).getColor());
        assertFalse(dialog.isAdded());

        // the dialog rebuilt after a rotation closes on confirm
        Screens.tap(diy.findViewById(R.id.ivPen));
        Bundle state = new Bundle();
        // Saves state while the dialog is open; building a new activity from that state restores
        // the fragment under the same tag.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(diy, state);
        DrawChildActivity rotated = Robolectric.buildActivity(DrawChildActivity.class, diy.getIntent()).setup(state).get();
        dialog = (DialogFragment) rotated.getSupportFragmentManager().findFragmentByTag("COLOR_SELECT");
        Screens.tap(dialog.requireView().findViewById(R.id.btn_confirm));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void savingInsertsTheJpegStoresItsRowAndPostsTheEvent() throws Exception {
        DrawChildActivity diy = open(DrawBoardTest.png("green.png", Color.GREEN));
        // Registered here, so events only holds what is posted from now on.
        EventBus.getDefault().register(this);
        DrawBoardTest.stroke(board(diy));
        Screens.tap(diy.findViewById(R.id.ivSave));
        Screens.settle(diy);

        // The first file the media provider created is the saved drawing.
        File saved = setup.media.files.get(0);
        // JPEG is lossy, so red is checked against a threshold rather than an exact value.
        assertTrue(Color.red(DrawBoardTest.middle(DrawBoardTest.jpeg(saved))) > 200);
        // The newest row of the drawlocalfilebean table must hold the saved file's path.
        try (Cursor rows = LitePal.getDatabase().rawQuery("select path from drawlocalfilebean", null)) {
            assertTrue(rows.moveToLast());
            assertEquals(saved.getPath(), rows.getString(0));
        }
        assertEquals(1, events.size());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(diy.isFinishing());
    }

    @Test
    public void eachEntryOfTheModePopupSetsItsModeAndIcon() throws Exception {
        DrawChildActivity diy = open(DrawBoardTest.png("green.png", Color.GREEN));
        // Each row: the popup entry's view id, the draw mode the board must report, and the icon
        // resource the mode button must show.
        int[][] modes = {{R.id.ivLine, 3, R.mipmap.btn_menu_line}, {R.id.ivRect, 4, R.mipmap.btn_menu_rect},
                {R.id.ivOval, 5, R.mipmap.btn_menu_oval}, {R.id.ivText, 7, R.mipmap.btn_menu_text},
                {R.id.ivBitmap, 8, R.mipmap.btn_menu_bitmap}, {R.id.ivEraser, 9, R.mipmap.btn_menu_eraser},
                {R.id.ivMosaic, 10, R.mipmap.btn_menu_mosaic}, {R.id.ivPath, 1, R.mipmap.btn_menu_path}};
        ImageView icon = diy.findViewById(R.id.ivDrawMode);
        for (int[] mode : modes) {
            Screens.tap(icon);
            Screens.tap(popup(diy).findViewById(mode[0]));
            // Picking an entry must close the popup window.
            assertNull(popup(diy));
            assertEquals(mode[1], board(diy).getDrawMode());
            // getCreatedFromResId tells which resource the icon's drawable was loaded from.
            assertEquals(mode[2], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    /** The open mode popup, or null. */
    private static View popup(Activity diy) {
        // Looks through every window root Robolectric's window manager holds and returns the first
        // containing ivMosaic, taken as the mode popup.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(diy.getWindowManager())).getViews()) {
            if (window.findViewById(R.id.ivMosaic) != null) return window;
        }
        return null;
    }
}
