/*
 * Shows the government ICP record-lookup site in a ProgressWebView under a titled top bar.
 * initViews must store the WebSettings in the field before it calls configWebSettings, which reads
 * that field. The top bar's back button calls doOnBackPressed. doOnBackPressed moves back through
 * the web history and closes the screen only when there is no earlier page.
 */
package jkua.qpj.tfdsm.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.lhpindou.chbuioasw.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.ad.BaseAdActivity;
import jkua.qpj.tfdsm.view.ProgressWebView;

public class IcpActivity extends BaseAdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    /**
     * Null until initViews assigns it from the WebView.
     */
    private WebSettings settings;

    private void configWebSettings() {
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUserAgentString("User-Agent:Android");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Each load is fetched from the network rather than the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSavePassword(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        // Gives the WebView focus so the page can take touch and keyboard input at once.
        webView.requestFocus();
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            onBackClick(view);
        });
        // enableSlowWholeDocumentDraw exists only from Lollipop (API 21), hence the version check.
        // It lets the whole page be drawn, not just the visible part.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        topBar.setTitle("ICP/IP地址/域名信息备案管理系统").setTextColor(Color.BLACK);
        settings = webView.getSettings();
        configWebSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("https://beian.miit.gov.cn/#/home");
    }

    private void onBackClick(View view) {
        doOnBackPressed();
    }

    @Override
    protected void doOnBackPressed() {
        // Goes back one page while the WebView has history, so repeated presses walk back to the
        // first page before the screen closes.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            this.finish();
        }
    }
}
