/*
 * Robolectric tests for the comic pages: each test opens the main activity on its first tab, then
 * taps lists, chips and buttons and checks the lists shown, the extras of the screens opened and
 * the views of the detail screen. Helpers read titles from a list's adapter, the comic carried in
 * a detail's intent, the detail's five texts and a sample pixel of an image.
 */
package jkua.qpj.tfdsm;

import static jkua.qpj.tfdsm.Screens.db;
import static jkua.qpj.tfdsm.Screens.row;
import static jkua.qpj.tfdsm.Screens.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lhpindou.chbuioasw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import jkua.qpj.tfdsm.activity.DetailSelfActivity;
import jkua.qpj.tfdsm.activity.SearchActivity;
import jkua.qpj.tfdsm.entity.DataModel;

/** The comic home list, the comic lists and the comic detail. */
@RunWith(RobolectricTestRunner.class)
public class ComicsTest {
    private MainActivity main;
    private View home;

    @Before
    public void openHome() throws Exception {
        main = Screens.main();
        home = Screens.mainTab(main, 0).getView();
        // Lets pending main-thread work finish so the home lists are filled before any test reads
        // them.
        Screens.settle(main);
    }

    @Test
    public void homeListsDataDbAChipListsItsTypeAndAComicOpensItsDetail() {
        RecyclerView list = home.findViewById(R.id.rv);
        assertEquals(db("select title from manhua"), titles(list));

        // The chip at position 3 filters the home list to the 后宫 tag.
        Screens.tap(row(home.findViewById(R.id.checkList), 3));
        Screens.settle(main);
        assertEquals(db("select title from manhua where tag = ?", "后宫"), titles(list));

        Screens.tap(row(list, 2));
        DetailSelfActivity detail = Screens.next(main);
        // Home rows open the detail with type 1 and their row index as comPos.
        assertEquals(1, detail.getIntent().getIntExtra("type", -1));
        assertEquals(2, detail.getIntent().getIntExtra("comPos", -1));
        assertEquals(titles(list).get(2), model(detail).title);
    }

    @Test
    public void eachComicButtonOpensAComicListWhoseRowOpensTheDetail() {
        int[] buttons = {R.id.qib1, R.id.qib2, R.id.qib3};
        String[] names = {"排行", "热门分类", "收藏"};
        // The three buttons each open SearchActivity with their own title; every one lists all
        // comics, since its query word is empty.
        for (int i = 0; i < 3; i++) {
            Screens.tap(home.findViewById(buttons[i]));
            SearchActivity search = Screens.next(main);
            Screens.settle(search);
            assertEquals(names[i], title(search));
            RecyclerView list = search.findViewById(R.id.rv);
            assertEquals(db("select title from manhua"), titles(list));

            Screens.tap(row(list, 1));
            DetailSelfActivity detail = Screens.next(search);
            // Rows of these lists open the detail with type 0.
            assertEquals(0, detail.getIntent().getIntExtra("type", -1));
            assertEquals(titles(list).get(1), model(detail).title);
            Screens.tap(search.findViewById(R.id.qmui_topbar_item_left_back));
            assertTrue(search.isFinishing());
        }
    }

    @Test
    public void bothDetailTypesShowTheModelWithoutSlashNAndBackCloses() throws Exception {
        RecyclerView list = home.findViewById(R.id.rv);
        Screens.tap(row(list, 2));
        DetailSelfActivity detail = Screens.next(main);
        Screens.settle(detail);
        DataModel m = model(detail);
        // The chosen comic's content holds "/n" sequences, so the text check below proves the
        // detail drops them.
        assertTrue(m.content.contains("/n"));
        // A type 1 detail shows title, place and rating bare and labels only author and intro.
        assertEquals(Arrays.asList(m.title, m.locationName, m.rating, "作者：" + m.directors,
                "简介：" + m.content.replace("/n", "")), texts(detail));
        // Home row 2 and its detail must show the same cover, the comic_hor03 art, compared by one
        // pixel.
        int cover = color(BitmapFactory.decodeResource(main.getResources(), R.mipmap.comic_hor03));
        assertEquals(cover, shown(row(list, 2).findViewById(R.id.img)));
        assertEquals(cover, shown(detail.findViewById(R.id.img)));
        Screens.tap(detail.findViewById(R.id.qmui_topbar_item_left_back));
        assertTrue(detail.isFinishing());

        Screens.tap(home.findViewById(R.id.qib1));
        SearchActivity search = Screens.next(main);
        Screens.settle(search);
        Screens.tap(row(search.findViewById(R.id.rv), 0));
        detail = Screens.next(search);
        Screens.settle(detail);
        m = model(detail);
        assertTrue(m.content.contains("/n"));
        // A type 0 detail labels place, rating and director as well.
        assertEquals(Arrays.asList(m.title, "产地：" + m.locationName, "评分：" + m.rating,
                "导演：" + m.directors, "简介：" + m.content.replace("/n", "")), texts(detail));
        // Type 0 covers come from the comic's img, an android_asset file URL; the prefix is
        // stripped to open the same asset here.
        String asset = m.img.replace("file:///android_asset/", "");
        assertEquals(color(BitmapFactory.decodeStream(main.getAssets().open(asset))),
                shown(detail.findViewById(R.id.img)));
        Screens.tap(detail.findViewById(R.id.qmui_topbar_item_left_back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aChipSelectsItselfAndListsItsTypeEvenWhenAlreadySelected() {
        RecyclerView chips = home.findViewById(R.id.checkList);
        RecyclerView list = home.findViewById(R.id.rv);
        // The home list starts with all 45 comics although chip 0 is already shown as selected.
        assertEquals(45, titles(list).size());
        assertTrue(row(chips, 0).findViewById(R.id.title).isSelected());

        // Tapping that already selected chip still filters, here to 穿越.
        Screens.tap(row(chips, 0));
        Screens.settle(main);
        assertEquals(db("select title from manhua where tag = ?", "穿越"), titles(list));

        Screens.tap(row(chips, 6));
        Screens.settle(main);
        assertEquals(db("select title from manhua where tag = ?", "大女主"), titles(list));
        // Selection moves to the tapped chip and leaves the previous one.
        assertTrue(row(chips, 6).findViewById(R.id.title).isSelected());
        assertFalse(row(chips, 0).findViewById(R.id.title).isSelected());
    }

    @Test
    public void eachTapOpensItsOwnTargetAfterTheAd() {
        RecyclerView list = home.findViewById(R.id.rv);
        // Taps are made back to back; each started screen must carry the target of its own tap, in
        // tap order.
        Screens.tap(row(list, 3));
        assertEquals(3, Screens.next(main).getIntent().getIntExtra("comPos", -1));

        Screens.tap(home.findViewById(R.id.qib3));
        SearchActivity search = Screens.next(main);
        assertEquals("收藏", search.getIntent().getStringExtra("title"));

        Screens.tap(row(list, 1));
        assertEquals(1, Screens.next(main).getIntent().getIntExtra("comPos", -1));
    }

    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView list) {
        // Reads the adapter's data, not the views on screen, so rows outside the visible area
        // count too.
        return ((BaseQuickAdapter<DataModel, ?>) list.getAdapter()).getData().stream()
                .map(m -> m.title).collect(Collectors.toList());
    }

    private static DataModel model(Activity detail) {
        // The comic travels as a Serializable extra named model.
        return (DataModel) detail.getIntent().getSerializableExtra("model");
    }

    private static List<String> texts(Activity detail) {
        List<String> texts = new ArrayList<>();
        // Fixed order: title, place, rating, director, content, matching the expected lists above.
        for (int id : new int[]{R.id.tv_title, R.id.tv_locationName, R.id.tv_rating, R.id.tv_directors, R.id.tv_content}) {
            texts.add(((TextView) detail.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The bundled art is plain colours, so one pixel tells which picture an image view shows. */
    private static int shown(ImageView view) {
        // Fails with a cast error if the view holds anything but a bitmap drawable.
        return color(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    private static int color(android.graphics.Bitmap bitmap) {
        return bitmap.getPixel(1, 1);
    }
}
