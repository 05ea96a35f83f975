/*
 * Robolectric tests for the drawing board opened from the third main tab: an icon opens it on its
 * template and the banner on a default picture, and tests draw with synthetic touches, save,
 * change pen sizes and colours and load picked images. Media is registered as the media authority
 * before each test so that inserts, queries, file opens and scan calls made through the content
 * resolver reach files in the cache directory. Static helpers here, for making PNGs, decoding
 * JPEGs, stroking and reading the centre pixel, are shared with DiyBoardTest.
 */
package jkua.qpj.tfdsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.lhpindou.chbuioasw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.DoodlePen;
import jkua.qpj.tfdsm.activity.draw.DrawActivity;

@RunWith(RobolectricTestRunner.class)
public class DrawBoardTest {
    /**
     * The permission the save path checks; tests grant it on the application shadow.
     */
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    Media media;
    private MainActivity main;
    private View page;

    /** The phone's MediaStore: an insert makes a file, a query answers its path, a scan is noted. */
    public static class Media extends ContentProvider {
        /**
         * A file's list index is its id in the Uri that insert returns.
         */
        final List<File> files = new ArrayList<>();
        /**
         * The arg of each call() made to the provider, which the save test reads as the scanned
         * path.
         */
        final List<String> scanned = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // Only records the target file, named by DISPLAY_NAME in the cache directory; the file
            // appears once openFile writes it. The first insert returns id 0.
            files.add(new File(getContext().getCacheDir(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            return ContentUris.withAppendedId(uri, files.size() - 1);
        }

        private File file(Uri uri) {
            // An id outside the list throws IndexOutOfBoundsException.
            return files.get((int) ContentUris.parseId(uri));
        }

        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // One row holding the path in the first column, which suits a single-column projection
            // such as the MediaStore DATA column UriUtils.getPath asks for.
            MatrixCursor cursor = new MatrixCursor(p);
            cursor.addRow(new Object[]{file(uri).getPath()});
            return cursor;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the recorded file in the caller's mode, so bytes written through the resolver
            // land in it.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override public Bundle call(String method, String arg, Bundle extras) {
            scanned.add(arg);
            return null;
        }
    }

    @Before
    public void mediaStore() {
        // Registers the provider under the media authority, the one MediaStore Uris use.
        media = Robolectric.setupContentProvider(Media.class, "media");
    }

    /** The 绘画 tab's icon at {@code position} (the banner for -1) and the board it opens. */
    private DrawActivity open(int position) {
        // Main and the tab page are created once per test; later opens reuse them.
        if (main == null) {
            main = Screens.main();
            page = Screens.mainTab(main, 2).getView();
        }
        RecyclerView icons = page.findViewById(R.id.rv_fun);
        // The 绘画 page lists 36 icons in 3 columns.
        assertEquals(36, icons.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) icons.getLayoutManager()).getSpanCount());
        // findViewHolderForAdapterPosition answers only laid-out rows, so a position off screen
        // would fail here.
        Screens.tap(position < 0 ? page.findViewById(R.id.iv_banner) : icons.findViewHolderForAdapterPosition(position).itemView);
        DrawActivity draw = Screens.next(main);
        Screens.settle(draw);
        return draw;
    }

    private static DoodleView doodle(Activity draw) {
        // The doodle view is the first child that the activity puts in doodleContainer.
        return (DoodleView) ((ViewGroup) draw.findViewById(R.id.doodleContainer)).getChildAt(0);
    }

    /** The colour shown at the middle of the canvas. */
    private static int shown(Activity draw) {
        DoodleView view = doodle(draw);
        // The view must already have a size; createBitmap rejects a zero width or height.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return middle(shot);
    }

    static int middle(Bitmap bitmap) {
        // Integer halves: a 100 by 80 bitmap gives pixel (50, 40).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** A short stroke through the middle of the view. */
    static void stroke(View view) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // i - 1 runs -1, 0, 1, so DOWN lands at (x-20, y-20), MOVE at the centre and UP at
            // (x+20, y+20); the third obtain argument is the action.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], x + 20 * (i - 1), y + 20 * (i - 1), 0));
        }
    }

    static File png(String name, int colour) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // 100 by 80 filled with one colour; PNG is lossless, so every pixel reads back exactly.
        Bitmap bitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static Bitmap jpeg(File file) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        try (FileInputStream in = new FileInputStream(file)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // Fails unless the file decodes as JPEG, whatever its name.
            assertEquals("image/jpeg", options.outMimeType);
            return bitmap;
        }
    }

    private static File[] saved() {
        File[] files = new File(App.getInstance().getSavePath()).listFiles();
        // listFiles gives null when the save directory does not exist; that counts as nothing
        // saved.
        return files == null ? new File[0] : files;
    }

    private static void slide(SeekBar slider, int progress) {
        slider.setProgress(progress);
        // setProgress alone does not end a drag; calling onStopTrackingTouch runs whatever the
        // activity does when the user lets go.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
    }

    @Test
    public void anIconOpensTheBoardOnItsTemplateAndTheBannerOnTheDefault() {
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        // Icon 4 shows the jianbi_icon05 art and the banner shows draw_default, both compared by
        // centre pixel.
        assertEquals(middle(BitmapFactory.decodeResource(res, R.mipmap.jianbi_icon05)), shown(open(4)));
        assertEquals(middle(BitmapFactory.decodeResource(res, R.mipmap.draw_default)), shown(open(-1)));
    }

    @Test
    public void drawingThenSavingWritesTheDrawingAsJpegAndCloses() throws Exception {
        // Granted first, so save goes straight through without the permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        DrawActivity draw = open(-1);
        stroke(doodle(draw));
        Screens.tap(draw.findViewById(R.id.top_bar_right_image));
        Screens.settle(draw);

        assertEquals(1, saved().length);
        Bitmap jpeg = jpeg(saved()[0]);
        assertEquals(200, jpeg.getWidth());
        // Thresholds, not exact colours, because JPEG is lossy; the stroked centre must differ
        // from the untouched pixel at (5, 5).
        assertTrue(Color.red(middle(jpeg)) < 60 && Color.red(jpeg.getPixel(5, 5)) > 200);
        // The scan is noted through the provider's call(), whose argument ends with the saved
        // file's name.
        assertTrue(media.scanned.get(0).endsWith(saved()[0].getName()));
        assertEquals("作品已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(draw.isFinishing());
    }

    @Test
    public void withoutThePermissionNothingIsSavedUntilItIsGranted() {
        DrawActivity draw = open(-1);
        // Without the permission, save shows a dialog; its positive button starts a settings
        // screen for a result.
        Screens.tap(draw.findViewById(R.id.top_bar_right_image));
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = shadowOf(draw).getNextStartedActivityForResult().intent;
        // Returning from settings with the permission still denied saves nothing.
        shadowOf(draw).receiveResult(settings, Activity.RESULT_OK, null);
        Screens.settle(draw);
        assertEquals(0, saved().length);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        // The same result after granting triggers the save, which then finishes the board.
        shadowOf(draw).receiveResult(settings, Activity.RESULT_OK, null);
        Screens.settle(draw);
        assertEquals(1, saved().length);
        assertTrue(draw.isFinishing());
    }

    @Test
    public void penAndEraserKeepTheirOwnSizes() {
        DrawActivity draw = open(-1);
        SeekBar slider = draw.findViewById(R.id.sizeSeekBar);
        View pen = draw.findViewById(R.id.penButton), eraser = draw.findViewById(R.id.eraserButton);
        // In each case here the size is progress plus 10: 5 gives 15, 0 gives 10, 20 gives 30.
        slide(slider, 5);
        assertEquals(15f, doodle(draw).getSize(), 0);

        Screens.tap(eraser);
        assertTrue(eraser.isSelected() && !pen.isSelected());
        // The eraser keeps its own progress, starting at 0, apart from the pen's 5.
        assertEquals(0, slider.getProgress());
        assertEquals(10f, doodle(draw).getSize(), 0);
        assertEquals(DoodlePen.ERASER, doodle(draw).getPen());
        slide(slider, 20);
        // Tapping the already selected eraser leaves its size alone.
        Screens.tap(eraser);
        assertEquals(20, slider.getProgress());

        Screens.tap(pen);
        assertEquals(5, slider.getProgress());
        assertEquals(15f, doodle(draw).getSize(), 0);
        assertEquals(DoodlePen.BRUSH, doodle(draw).getPen());
        Screens.tap(eraser);
        assertEquals(30f, doodle(draw).getSize(), 0);
    }

    @Test
    public void thePaletteSetsThePenColourAndItsLastEntryPicksAnyColour() {
        DrawActivity draw = open(-1);
        RecyclerView colours = draw.findViewById(R.id.colorList);
        // Entry 3 is red, the fourth colour in ColorAdapter's list.
        Screens.tap(colours.findViewHolderForAdapterPosition(3).itemView);
        stroke(doodle(draw));
        assertEquals(Color.RED, shown(draw));

        // The last entry opens an AlertDialog with a ColorPicker two levels inside its custom
        // view.
        Screens.tap(colours.findViewHolderForAdapterPosition(colours.getAdapter().getItemCount() - 1).itemView);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup custom = picker.findViewById(androidx.appcompat.R.id.custom);
        ColorPicker wheel = (ColorPicker) ((ViewGroup) custom.getChildAt(0)).getChildAt(0);
        wheel.setColor(Color.BLUE);
        Screens.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Color.BLUE, doodle(draw).getColor().getColor());

        // the custom entry took the selection, so the red entry selects again
        Screens.tap(colours.findViewHolderForAdapterPosition(3).itemView);
        assertEquals(Color.RED, doodle(draw).getColor().getColor());
    }

    @Test
    public void aPickedImageReplacesTheCanvasAndAnUnreadableOneFallsBackToTheDefault() throws Exception {
        // Opens on icon 4's template, so the picked image must replace it.
        DrawActivity draw = open(4);
        File blue = png("blue.png", Color.BLUE);
        Screens.tap(draw.findViewById(R.id.eraserButton));
        pick(draw, blue);
        assertEquals(Color.BLUE, shown(draw));
        // the new canvas keeps the selected eraser
        assertEquals(DoodlePen.ERASER, doodle(draw).getPen());

        pick(draw, new File(blue.getParent(), "missing.png"));
        // An unreadable pick leaves a white centre and a dialog whose text includes 图片加载失败，使用默认模板.
        assertEquals(Color.WHITE, shown(draw));
        ArrayList<View> tip = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(tip, "图片加载失败，使用默认模板", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, tip.size());

        // two picks in a row leave no loading dialog behind
        for (String name : new String[]{"one.png", "two.png"}) {
            // Both picks are answered before any settle, so the second result comes in before the
            // first has been worked off.
            draw.findViewById(R.id.pickImageButton).performClick();
            Intent picker = shadowOf(draw).getNextStartedActivityForResult().intent;
            shadowOf(draw).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(name, Color.RED))));
        }
        Screens.settle(draw);
        assertEquals(Color.RED, shown(draw));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog still showing and not cancelable, taken as a leftover loading dialog, fails
            // the test.
            assertFalse(dialog.isShowing() && !shadowOf(dialog).isCancelable());
        }
    }

    private static void pick(DrawActivity draw, File file) {
        Screens.tap(draw.findViewById(R.id.pickImageButton));
        Intent picker = shadowOf(draw).getNextStartedActivityForResult().intent;
        // Answers the picker with a file Uri, the form UriUtils.getPath turns straight into a
        // path.
        shadowOf(draw).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Screens.settle(draw);
    }
}
