/*
 * Robolectric tests for the shared library helpers, each called directly. The helpers covered are
 * permission descriptions, file creation and copying, the cache-directory choice, JPEG saving with
 * a media scan, per-file preferences, toasts from a worker thread, a handler that holds its
 * callback weakly, grid spacing and channel constants. The last two tests build an AdState
 * activity and a ModuleAdFragment from the draw library. They post AdCloseEvent on the default
 * EventBus, with the static AdState.currentAdClass naming which screen should react. openBoard
 * resets that static before each such test, and closeBoard destroys the activity afterwards.
 */
package jkua.qpj.tfdsm;

import static android.Manifest.permission.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lhpindou.chbuioasw.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.ad.AdConfig;
import app.data.BitmapSaver;
import app.decoration.GridSpacingDecoration;
import app.handler.WeakCallbackHandler;
import app.storage.FileUtils;
import app.storage.MediaScanner;
import app.util.PermissionUtils;
import app.util.PrefStore;
import app.util.Toaster;
import draw.board.lib.ad.AdCloseEvent;
import draw.board.lib.ad.AdState;
import draw.board.lib.ad.ModuleAdFragment;
import jkua.qpj.tfdsm.entity.ChannelIdConfig;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    /**
     * Every file test writes under this folder, which JUnit deletes after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The Kotlin companion object that holds the FileUtils functions.
     */
    private final FileUtils.Companion files = FileUtils.Companion;

    private List<String> describe(String... names) {
        return PermissionUtils.getPermissionDescriptions(app, asList(names));
    }

    @Test
    public void permissionDescriptionsMergeSharedTextsAndSkipUnknownNames() {
        // READ_CONTACTS and WRITE_CONTACTS share one text, so five names give three entries. The
        // unknown name is dropped, and output follows input order.
        assertEquals(asList("通讯录权限", "相机权限", "存储权限"),
                describe(READ_CONTACTS, WRITE_CONTACTS, CAMERA, "x.UNKNOWN", READ_EXTERNAL_STORAGE));
        // Names are joined with the Chinese enumeration comma.
        assertEquals("A、B", PermissionUtils.joinPermissionNames(app, asList("A", "B")));
    }

    @Test
    public void permissionBranchesOnSdk35AndEmptyInputs() {
        assertEquals(asList("后台定位权限"), describe(ACCESS_BACKGROUND_LOCATION));
        // On its own, background location has its own text. Alongside fine location it collapses
        // into the single location text.
        assertEquals(asList("定位权限"), describe(ACCESS_BACKGROUND_LOCATION, ACCESS_FINE_LOCATION));
        assertEquals(asList("身体活动权限", "媒体位置权限", "通话记录权限", "电话权限"),
                describe(ACTIVITY_RECOGNITION, ACCESS_MEDIA_LOCATION, READ_CALL_LOG, BLUETOOTH_SCAN));
        // A null context or a null list gives an empty list rather than throwing.
        assertTrue(PermissionUtils.getPermissionDescriptions(null, asList(CAMERA)).isEmpty());
        assertTrue(PermissionUtils.getPermissionDescriptions(app, null).isEmpty());
        // An empty list joins to the fallback word. A blank entry is skipped along with its
        // separator, so ("", "B") gives just "B".
        assertEquals("权限", PermissionUtils.joinPermissionNames(app, new ArrayList<>()));
        assertEquals("B", PermissionUtils.joinPermissionNames(app, asList("", "B")));
    }

    @Test
    public void filesAreCreatedEmptyAndCopied() throws Exception {
        File a = new File(tmp.getRoot(), "x/y/a.txt");
        // createFile makes the missing x/y parents and leaves an empty file.
        assertTrue(files.createFile(a.getPath()));
        assertEquals(0, a.length());
        Files.write(a.toPath(), "hi".getBytes());
        // copyFile creates the out/ target folder and writes under the given name.
        assertTrue(files.copyFile(a, tmp.getRoot() + "/out/", "b.txt"));
        assertEquals("hi", new String(Files.readAllBytes(new File(tmp.getRoot(), "out/b.txt").toPath())));
        // Calling createFile on an existing file succeeds and truncates it back to zero bytes.
        assertTrue(files.createFile(a.getPath()));
        assertEquals(0, a.length());
    }

    @Test
    public void fileErrorPathsExistingFolderAndCacheDirectory() throws Exception {
        File a = tmp.newFile("a.txt");
        // The three failing cases are a blank path, a bare name with no parent folder, and a path
        // whose parent is a regular file.
        assertFalse(files.createFile(" "));
        assertFalse(files.createFile("bare.txt"));
        assertFalse(files.createFile(a + "/c.txt"));
        // A null source and a source that does not exist both return false.
        assertFalse(files.copyFile(null, tmp.getRoot() + "/", "c"));
        assertFalse(files.copyFile(new File(tmp.getRoot(), "none"), tmp.getRoot() + "/", "c"));
        assertTrue(files.copyFile(a, tmp.newFolder("empty") + "/", "c.txt"));
        assertTrue(new File(tmp.getRoot(), "empty/c.txt").isFile());
        // When external storage is not mounted the internal cache dir is chosen. Once mounted, the
        // external one is.
        ShadowEnvironment.setExternalStorageState("removed");
        assertEquals(app.getCacheDir(), files.getCacheDirectory(app));
        ShadowEnvironment.setExternalStorageState("mounted");
        assertEquals(app.getExternalCacheDir(), files.getCacheDirectory(app));
    }

    /** The media provider MediaScannerConnection talks to; records the scanned paths. */
    public static class Media extends ContentProvider {
        /**
         * Static, so the test can read what the provider instance recorded. A concurrent list,
         * because the scan may call in from another thread.
         */
        static final List<String> scanned = new CopyOnWriteArrayList<>();
        @Override public Bundle call(String method, String arg, Bundle extras) { scanned.add(arg); return new Bundle(); }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void bitmapSaverWritesJpegIntoFolderAndScannerScansIt() throws Exception {
        // Registers the provider under the authority "media" so the scanner's calls reach it.
        Robolectric.buildContentProvider(Media.class).create("media");
        String path = BitmapSaver.saveBitmapToDir(app, Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888), tmp.getRoot().getPath());
        File file = new File(path);
        assertEquals(tmp.getRoot(), file.getParentFile());
        // The saved name is IMG_, then groups of 8, 6 and 3 digits, then .jpg.
        assertTrue(file.getName().matches("IMG_\\d{8}_\\d{6}_\\d{3}\\.jpg"));
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Reads only the header, enough for the MIME type and size without decoding pixels.
        o.inJustDecodeBounds = true;
        byte[] jpeg = Files.readAllBytes(file.toPath());
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, o);
        assertEquals("image/jpeg", o.outMimeType);
        assertEquals(4, o.outWidth);

        CountDownLatch done = new CountDownLatch(1);
        // The constructor starts the scan. The latch opens when the completion callback runs, and
        // the test waits at most 5 seconds for it.
        new MediaScanner(app, path, done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(file.getCanonicalPath(), Media.scanned.get(0));
    }

    @Test
    public void prefStoreKeepsValuesPerFile() {
        // Each PrefStore is keyed by its file name: a value written to "p" is seen by a new "p"
        // store but not by "q".
        new PrefStore(app, "p").putBoolean("k", true);
        assertTrue(new PrefStore(app, "p").getBoolean("k", false));
        assertFalse(new PrefStore(app, "q").getBoolean("k", false));
    }

    @Test
    public void toasterShowsFromWorkerThread() throws Exception {
        // The toast is requested off the main thread. Idling the main looper after join runs
        // whatever the worker posted there, so the toast can be read.
        Thread worker = new Thread(() -> Toaster.getInstance().show(app, "hi"));
        worker.start();
        worker.join();
        ShadowLooper.idleMainLooper();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weakHandlerDeliversWhileCallbackLivesAndDropsAfter() throws Exception {
        int[] got = {0};
        // Counts each delivery and reports the message as handled.
        Handler.Callback callback = m -> ++got[0] > 0;
        WeakCallbackHandler handler = new WeakCallbackHandler(callback);
        handler.sendEmptyMessage(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, got[0]);
        // Drops the only strong reference, then collects for up to 50 rounds of 10 ms until the
        // weak reference clears.
        WeakReference<Handler.Callback> ref = new WeakReference<>(callback);
        callback = null;
        for (int i = 0; i < 50 && ref.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        handler.sendEmptyMessage(2);
        ShadowLooper.idleMainLooper();
        // The handler holds the callback only weakly, so the second message is not delivered and
        // the count stays at 1.
        assertEquals(1, got[0]);
    }

    @Test
    public void gridSpacingSplitsColumnsEvenlyWithoutTopOnFirstRow() {
        RecyclerView rv = new RecyclerView(app);
        rv.setLayoutManager(new GridLayoutManager(app, 3));
        // Three columns, 7 px between rows and 30 px across. Column c gets left 10c and right
        // 20−10c, so 0/20, 10/10 and 20/0, each item giving up 20 px. Rows after the first get a
        // top of 7.
        rv.addItemDecoration(new GridSpacingDecoration(3, 7, 30));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) { return new RecyclerView.ViewHolder(new View(app)) {}; }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {}
            @Override public int getItemCount() { return 6; }
        });
        int exactly = View.MeasureSpec.EXACTLY;
        // A 300×600 exact size gives the grid real children to decorate.
        rv.measure(View.MeasureSpec.makeMeasureSpec(300, exactly), View.MeasureSpec.makeMeasureSpec(600, exactly));
        rv.layout(0, 0, 300, 600);
        int[][] want = {{0, 0, 20}, {10, 0, 10}, {20, 0, 0}, {0, 7, 20}, {10, 7, 10}, {20, 7, 0}};
        Rect r = new Rect();
        for (int i = 0; i < 6; i++) {
            rv.getLayoutManager().calculateItemDecorationsForChild(rv.getChildAt(i), r);
            assertArrayEquals(want[i], new int[] {r.left, r.top, r.right});
        }
    }

    @Test
    public void channelSettingsForTheXiaomiBuild() {
        assertFalse(AdConfig.isHuaweiChannel());
        // The channel ID is the literal placeholder text, not a real value.
        assertEquals("YOUR_CHANNEL_ID", AdConfig.getChannelId());
        assertEquals(Integer.valueOf(11), ChannelIdConfig.getValue());
    }

    /**
     * An AdState activity using the mine layout. It counts how many ad dismissals it receives.
     */
    public static class Board extends AdState {
        int closed;
        boolean ready;
        @Override protected int getLayoutResId() { return R.layout.fragment_mine; }
        /**
         * True only if the layout is already set when initData runs.
         */
        @Override protected void initData() { ready = findViewById(R.id.tv_icp) != null; }
        @Override protected void onAdDismissed() { closed++; }
    }

    /**
     * A ModuleAdFragment counting first loads and ad dismissals.
     */
    public static class Page extends ModuleAdFragment {
        int closed, loads;
        @Override protected int getLayoutResId() { return R.layout.fragment_mine; }
        @Override protected void onFirstLoad() { loads++; }
        @Override protected void onAdDismissed() { closed++; }
    }

    private ActivityController<Board> board;
    /**
     * JUnit builds a new test instance per test, so each test gets a fresh Page.
     */
    private Page page = new Page();

    @After
    public void closeBoard() {
        // Skips the destroy when the test already destroyed the activity itself.
        if (board != null && !board.get().isDestroyed()) board.destroy();
    }

    private void openBoard() {
        board = Robolectric.buildActivity(Board.class).setup();
        transaction().add(android.R.id.content, page).commitNow();
        // Clears any owner name left by earlier tests, since the field is static.
        AdState.currentAdClass = null;
    }

    private androidx.fragment.app.FragmentTransaction transaction() {
        return board.get().getSupportFragmentManager().beginTransaction();
    }

    private void closeAd(Class<?> owner) {
        // Names the screen that should react and posts the event on the shared default bus.
        AdState.currentAdClass = owner == null ? null : owner.getName();
        EventBus.getDefault().post(new AdCloseEvent());
    }

    @Test
    public void drawLibraryScreensBuildAndOnlyTheNamedOneHearsItsAdCloseOnce() {
        openBoard();
        assertTrue(board.get().ready);
        assertNotNull(page.getView().findViewById(R.id.tv_icp));
        closeAd(Page.class);
        // After Page handles the first event the owner name is null. This second post therefore
        // reaches nobody, and Page's count stays at 1.
        EventBus.getDefault().post(new AdCloseEvent());
        assertEquals(1, page.closed);
        assertEquals(0, board.get().closed);
        assertNull(AdState.currentAdClass);
        closeAd(Board.class);
        // Naming Board makes only the activity react.
        assertEquals(1, board.get().closed);
    }

    @Test
    public void closeWithoutOwnerOrAfterDestroyIsIgnoredAndFirstLoadRunsOnce() {
        openBoard();
        // With no owner named, neither screen reacts.
        closeAd(null);
        // Detaching and reattaching rebuilds the fragment's view, yet onFirstLoad runs only once.
        transaction().detach(page).commitNow();
        transaction().attach(page).commitNow();
        assertEquals(1, page.loads);
        board.destroy();
        // The destroyed activity no longer hears the event. Nobody consumes the name, so it stays
        // set.
        closeAd(Board.class);
        assertEquals(0, board.get().closed + page.closed);
        assertEquals(Board.class.getName(), AdState.currentAdClass);
    }
}
