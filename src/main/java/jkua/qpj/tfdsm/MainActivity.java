/*
 * Main screen: five fragments in a pager, switched by a bottom tab bar, with optional ads below
 * them. initViews builds the tabs, then the pages, then the ads. Tab index i and page index i must
 * refer to the same section, because the tab segment switches pages by position. An ad banner is
 * placed in bannerView only when the ad settings allow it.
 */
package jkua.qpj.tfdsm;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.lhpindou.chbuioasw.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ad.AdConfig;
import app.ad.AdManager;
import app.ad.BaseAdActivity;
import jkua.qpj.tfdsm.base.BaseFragment;
import jkua.qpj.tfdsm.fragment.ComicFragment;
import jkua.qpj.tfdsm.fragment.DrawFragment;
import jkua.qpj.tfdsm.fragment.DrawIconFragment;
import jkua.qpj.tfdsm.fragment.ImageFragment;
import jkua.qpj.tfdsm.fragment.MineFragment;

/**
 * 主页面
 */
public class MainActivity extends BaseAdActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private ArrayList<BaseFragment> fragments;

    private Map<String, Object> hashMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * initTabs runs before initViewPager, so the tabs already exist when setupWithViewPager links
     * the segment to the pager.
     */
    @Override
    protected void initViews() {
        //底部闪屏过度动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        //初始化tabs
        initTabs();
        //初始化viewpager
        initViewPager();
        // 广告启动
        initAd();
    }

    /**
     * Fragments are added in the same order as the tabs built in initTabs: home, wallpapers,
     * drawing, DIY, mine. Reordering one list without the other would show the wrong page under a
     * tab.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new ComicFragment());
        fragments.add(new ImageFragment());
        fragments.add(new DrawIconFragment());
        fragments.add(new DrawFragment());
        fragments.add(new MineFragment());
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // Swiping is turned off, so pages change only when a tab is tapped.
        viewPager.setSwipeable(false);
        // Passing false keeps the five hand-built tabs instead of refilling them from adapter page
        // titles, which PageAdapter does not supply.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        // One builder is reused for all five tabs. The shared style is set once: bold type, 12sp
        // text in both states and an icon scale of 1. Only the icons and the text are changed
        // before each build call, and each build captures the builder's state at that moment.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1f);
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 12), QMUIDisplayHelper.sp2px(this, 12));
        builder.setAllowIconDrawOutside(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("首页");
        builder.setAllowIconDrawOutside(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("壁纸大全");
        builder.setAllowIconDrawOutside(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setText("绘画");
        builder.setAllowIconDrawOutside(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        builder.setText("DIY");
        builder.setAllowIconDrawOutside(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab4 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.setText("我的");
        builder.setAllowIconDrawOutside(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab5 = builder.build(this);

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        tabSegment.addTab(tab5);
        // Makes the segment redraw with the five tabs just added.
        tabSegment.notifyDataChanged();
    }

    /**
     * Returns at once when ads are disabled globally. In ad mode 2, the shared AdManager is first
     * bound to this activity and loads with the flag false. In every mode that is not disabled,
     * showAdIfDue then decides whether to fill bannerView.
     */
    private void initAd() {
        if (AdConfig.adsDisabled) {
            return;
        }
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.loadAd(false);
        }
        showAdIfDue(bannerView);
    }

    /**
     * Serves the fragment instances that initViewPager created up front, so getItem returns the
     * same object for a given position. getCount follows the list size, which is 5 here.
     */
    private class PageAdapter extends FragmentPagerAdapter {


        private List<BaseFragment> fragments;

        public PageAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
