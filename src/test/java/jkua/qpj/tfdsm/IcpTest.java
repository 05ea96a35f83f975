/*
 * Robolectric tests that reach the ICP filing screen from the last main tab and check its web
 * view. They cover the address it loads, its title, its JavaScript, DOM-storage and no-cache
 * settings, and how back presses walk web history before finishing. They also check the progress
 * bar driven by the chrome client. Each test first calls openIcp, which fills the three fields
 * below.
 */
package jkua.qpj.tfdsm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lhpindou.chbuioasw.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import jkua.qpj.tfdsm.activity.IcpActivity;

@RunWith(RobolectricTestRunner.class)
public class IcpTest {
    /**
     * Set by openIcp. The shadow lets the tests read loaded URLs, count goBack calls and force
     * canGoBack.
     */
    private IcpActivity icp;
    private WebView view;
    private ShadowWebView web;

    private void openIcp() {
        MainActivity main = Screens.main();
        // Index 4 is the last of the five main tabs. Tapping its tv_icp view starts the ICP
        // screen, which Screens.next then builds.
        Screens.tap(Screens.mainTab(main, 4).getView().findViewById(R.id.tv_icp));
        icp = Screens.next(main);
        view = icp.findViewById(R.id.webView);
        web = shadowOf(view);
    }

    @Test
    public void mineOpensIcpScreenLoadingItsAddressAndBackClosesIt() {
        openIcp();
        assertEquals("https://beian.miit.gov.cn/#/home", web.getLastLoadedUrl());
        QMUITopBarLayout bar = icp.findViewById(R.id.topBar);
        assertEquals("ICP/IP地址/域名信息备案管理系统", bar.getTopBar().getTitle().toString());
        WebSettings s = view.getSettings();
        assertTrue(s.getJavaScriptEnabled() && s.getDomStorageEnabled());
        assertEquals(WebSettings.LOAD_NO_CACHE, s.getCacheMode());
        // The shadow reports no web history here, so back finishes the screen instead of going
        // back.
        icp.onBackPressed();
        assertTrue(icp.isFinishing());
    }

    @Test
    public void backWalksWebHistoryFirstAndProgressShows() {
        openIcp();
        View back = icp.findViewById(R.id.qmui_topbar_item_left_back);
        // With history present, both the top-bar back button and system back call goBack rather
        // than finishing, which gives two recorded invocations.
        web.setCanGoBack(true);
        Screens.tap(back);
        icp.onBackPressed();
        assertEquals(2, web.getGoBackInvocations());
        assertFalse(icp.isFinishing());
        web.setCanGoBack(false);
        Screens.tap(back);
        assertTrue(icp.isFinishing());

        // The progress bar is the web view's first child.
        ProgressBar progress = (ProgressBar) view.getChildAt(0);
        web.getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // At 100 the load counts as done and the bar is hidden.
        web.getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }
}
