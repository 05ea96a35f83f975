/*
 * Robolectric tests for the wallpaper tab. Each test starts from a fresh main screen with tab 1
 * shown, taps a strip row or a button, follows the started screen with Screens.next and checks
 * what it lists. Lists are compared against drawable IDs or against queries on data.db. Previews
 * are compared by the colour of one pixel, which works because the bundled images are plain
 * colours.
 */
package jkua.qpj.tfdsm;

import static jkua.qpj.tfdsm.Screens.db;
import static jkua.qpj.tfdsm.Screens.row;
import static jkua.qpj.tfdsm.Screens.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lhpindou.chbuioasw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import jkua.qpj.tfdsm.activity.ImageTypeActivity;
import jkua.qpj.tfdsm.activity.SearchHeadActivity;
import jkua.qpj.tfdsm.activity.SearchImageActivity;
import jkua.qpj.tfdsm.entity.DataModel;

/** The wallpaper page, avatars, wallpaper search and categories. */
@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {
    private MainActivity main;
    private View page;

    @Before
    public void openWallpapers() throws Exception {
        main = Screens.main();
        // Screens.main resets the default EventBus, so screens left by earlier tests cannot take
        // this one's events.
        page = Screens.mainTab(main, 1).getView();
    }

    @Test
    public void aStripImageOpensThePreviewOfThatImageWhichBackCloses() {
        RecyclerView first = page.findViewById(R.id.rv_hor);
        RecyclerView second = page.findViewById(R.id.rv_hor2);
        // The first strip holds local_image01 to local_image20 and the second holds local_image21
        // to local_image40, as resource IDs in order.
        assertEquals(localImages(1, 20), adapter(first).getData());
        assertEquals(localImages(21, 40), adapter(second).getData());

        Screens.tap(row(second, 0));
        Activity preview = Screens.next(main);
        // Row 0 of the second strip is local_image21.
        assertEquals(color(BitmapFactory.decodeResource(main.getResources(), R.mipmap.local_image21)), shown(preview));
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void theAvatarScreenListsTheFirst90AvatarsOfDataDbAndACellOpensItsPreview() throws Exception {
        Screens.tap(page.findViewById(R.id.qib1));
        SearchHeadActivity heads = Screens.next(main);
        // The avatar list loads in the background, so the test waits before reading it.
        Screens.settle(heads);
        assertEquals("头像专区", title(heads));
        RecyclerView grid = heads.findViewById(R.id.rv);
        // The grid matches the image column of data.db's first 90 head rows, in query order.
        assertEquals(db("select image from head limit 90"), cells(grid));

        Screens.tap(row(grid, 4));
        assertEquals(asset(cells(grid).get(4)), shown(Screens.next(heads)));
    }

    @Test
    public void eachTagButtonOpensItsSearchWhoseCellOpensThePreviewOfItsLargePicture() throws Exception {
        // The three arrays are paired by index: button i should open a search with titles[i]
        // filtering on tags[i].
        int[] buttons = {R.id.qib2, R.id.qib3, R.id.qib_more, R.id.qib_more2, R.id.qib_more3};
        String[] titles = {"人气分享", "人气榜单", "更多", "更多", "更多"};
        String[] tags = {"明星", "美女", "小新", "火影", "海贼王"};
        for (int i = 0; i < buttons.length; i++) {
            Screens.tap(page.findViewById(buttons[i]));
            SearchImageActivity search = Screens.next(main);
            assertSearch(search, titles[i], tags[i]);
        }
    }

    @Test
    public void theCategoryScreenIsReachedFromTheWallpaperPageAndACategoryOpensItsSearch() throws Exception {
        Screens.tap(page.findViewById(R.id.qib_type));
        ImageTypeActivity types = Screens.next(main);
        RecyclerView grid = types.findViewById(R.id.rv_fun);
        // The category screen shows 11 categories.
        assertEquals(11, grid.getAdapter().getItemCount());

        Screens.tap(row(grid, 3));
        // Category row 3 opens a search titled 氛围 that filters on 星空.
        assertSearch(Screens.next(types), "氛围", "星空");
    }

    @Test
    public void eachTapOpensItsOwnTargetAfterTheAd() {
        RecyclerView strip = page.findViewById(R.id.rv_hor);
        // Successive taps each start their own target: a preview, then a titled search, then a
        // preview of row 2's own image.
        Screens.tap(row(strip, 1));
        assertEquals("ImagePreviewActivity", Screens.next(main).getClass().getSimpleName());

        Screens.tap(page.findViewById(R.id.qib3));
        assertEquals("人气榜单", Screens.next(main).getIntent().getStringExtra("title"));

        Screens.tap(row(strip, 2));
        // Row 2 holds local_image03, because the strip starts at 01.
        assertEquals(color(BitmapFactory.decodeResource(main.getResources(), R.mipmap.local_image03)),
                shown(Screens.next(main)));
    }

    /** The search lists the large pictures of data.db whose tags hold the word; a cell previews its own. */
    private void assertSearch(SearchImageActivity search, String title, String word) throws Exception {
        Screens.settle(search);
        assertEquals(title, title(search));
        RecyclerView grid = search.findViewById(R.id.rv);
        // Reads the large-picture field of each listed item.
        List<String> large = adapter(grid).getData().stream().map(m -> ((DataModel) m).content)
                .collect(Collectors.toList());
        assertFalse(large.isEmpty());
        // instr(tags, ?) > 0 matches rows whose tags contain the word anywhere. The list must
        // equal those rows in query order.
        assertEquals(db("select bigpicture from staticmodel where instr(tags, ?) > 0", word), large);
        Screens.tap(row(grid, 1));
        assertEquals(asset(large.get(1)), shown(Screens.next(search)));
    }

    private List<Integer> localImages(int from, int to) {
        List<Integer> ids = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // %02d pads to two digits, so 1 becomes local_image01.
            ids.add(main.getResources().getIdentifier(String.format("local_image%02d", i), "mipmap", main.getPackageName()));
        }
        return ids;
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private static List<String> cells(RecyclerView grid) {
        return adapter(grid).getData().stream().map(m -> ((DataModel) m).img).collect(Collectors.toList());
    }

    /** The colour the preview shows; the bundled art is plain colours, so it tells the picture. */
    private int shown(Activity preview) {
        // Waits on the main screen so the preview's image is loaded before it is read.
        Screens.settle(main);
        ViewGroup content = preview.findViewById(android.R.id.content);
        // The preview's content root holds an ImageView showing a bitmap drawable.
        return color(((BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable()).getBitmap());
    }

    private int asset(String uri) throws Exception {
        // Strips the asset URI prefix so AssetManager can open the path.
        return color(BitmapFactory.decodeStream(main.getAssets().open(uri.replace("file:///android_asset/", ""))));
    }

    private static int color(Bitmap bitmap) {
        // Pixel (1,1) stands for the whole plain-colour image.
        return bitmap.getPixel(1, 1);
    }
}
