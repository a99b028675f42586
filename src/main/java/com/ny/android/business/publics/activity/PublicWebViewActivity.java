/*
 * Shows one web page whose address and title come from the launching Intent's "url" and "title"
 * extras. initView configures the WebView, then installs a WebViewClient that keeps ordinary links
 * inside the view, hands mailto:, geo: and tel: links to other apps, and shows a progress
 * indicator from page start until the page finishes or fails. A WebChromeClient makes the view
 * visible once loading reaches 100. The back key walks the page history before leaving, and
 * onDestroy hides the view and destroys it only after the zoom-controls timeout.
 */
package com.ny.android.business.publics.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ny.android.business.R;
import com.ny.android.business.account.activity.CashierMoneyRecordActivity;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.util.ActivityUtil;
import com.zalneto.android.core.util.VersionUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 公共的WEB页面
 */
@SuppressLint("SetJavaScriptEnabled")
public class PublicWebViewActivity extends BaseActivity {
    public WebView webview;


    @Override
    public void initView() {
        super.initView();
        webview = (WebView) findViewById(R.id.webview);
        // A color value of 0 is fully transparent, so the layout behind the WebView shows through.
        webview.setBackgroundColor(0); // 设置背景色
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用JS脚本
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);//显示放大缩小 controler
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        // With LOAD_NO_CACHE every page load goes to the network instead of using cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        String ua = webSettings.getUserAgentString();
        // Appends an app tag and the installed version name to the default user agent, so the
        // server can tell requests from this app apart from a plain browser.
        webSettings.setUserAgentString(ua + " (nayangk8/app/android/" + VersionUtil.getVersionName(context) + ")");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // request.getUrl() is only available from API 21; below that the default handling
                // is kept.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    // mail, map and phone links are handed to other apps
                    if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        view.loadUrl(url);
                    }
                    // Returning true tells the WebView the navigation was handled here, which
                    // keeps normal links loading in this same view through loadUrl rather than in
                    // an outside browser.
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }

            // Older platform releases call this string-based overload instead; it routes links the
            // same way as the request-based one.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // mail, map and phone links are handed to other apps
                if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Pairs with showProgress in onPageStarted, so the indicator goes away when
                // loading ends.
                dismissProgress();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgress();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // A failed load also dismisses the indicator, otherwise it would stay up after an
                // error.
                dismissProgress();
            }
        });

        // getUrl is protected, so a subclass can supply the address some other way than the "url"
        // extra.
        webview.loadUrl(getUrl());
        webview.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Only ever sets the view to VISIBLE; its starting visibility comes from the layout.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                webview.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the WebView has history and its current URL is not empty, the back key goes back
        // one page and the event is consumed; otherwise the activity's normal back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            if (webview.getUrl().equals("")) {
                return super.onKeyDown(keyCode, event);
            } else {
                webview.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }


    @Override
    public String getTitleStr() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_webview_no_right_btn;
    }

    @Override
    public int getMenuIconRes() {
        // The phone icon is returned only when the "showMobile" extra is true; otherwise 0 is
        // returned.
        return getIntent().getBooleanExtra("showMobile", false) ? R.drawable.icon_phone : 0;
    }

    @Override
    public int getMenuTextRes() {
        // The title is compared with a localized string resource, so the match follows the text of
        // the current locale.
        if (getIntent().getStringExtra("title").equals(getString(R.string.commission_during_the_month)))
            return R.string.total_remit_rock;
        return super.getMenuTextRes();
    }

    @Override
    public void onMenuItemClick() {
        super.onMenuItemClick();
        // Uses the same title check as getMenuTextRes, so the record screen opens only when that
        // menu text is the one shown.
        if (getIntent().getStringExtra("title").equals(getString(R.string.commission_during_the_month)))
            ActivityUtil.startActivity(context, CashierMoneyRecordActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            // Zoom controls are kept enabled and the view hidden before the delayed destroy below.
            webview.getSettings().setBuiltInZoomControls(true);
            webview.setVisibility(View.GONE);
            // destroy only after the zoom controls have timed out

            long delay = ViewConfiguration.getZoomControlsTimeout();
            // The delay is the zoom-controls timeout in milliseconds; Timer runs its task on its
            // own thread, so destroy is posted back to the UI thread where WebView calls must run.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> webview.destroy());
                }
            }, delay);
        }
        // Hides any open soft keyboard, using the WebView's window token.
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(webview.getWindowToken(), 0);
    }
}
