/*
 * Loads a fixed mobile page into a WebView beneath a title bar whose left button is hidden.
 * initListener configures the WebView and starts the load. initData adds a WebViewClient that
 * filters link schemes, cancels on certificate errors and hides page elements after each load, and
 * it also adds a back-key listener. The callbacks share mWebview and handler; mWebview is a public
 * field set by Web3Fragment_ViewBinding and nulled by its unbind.
 */
package com.alvelor.sw.sum.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.app.itssky.mylibrary.views.TitleBar;
import com.alvelor.sw.sum.R;

public class Web3Fragment extends BaseFragment {
    @BindView(R.id.web)
    public WebView mWebview;

    WebSettings mWebSettings;
    @BindView(R.id.titlebar)
    public TitleBar titlebar;

    private String url = "http://m.aicai.com/newInfo/index.do?agentId=1&vt=5";


    @Override
    public int getLayout() {
        return R.layout.activity_webview_titlebar;
    }

    @Override
    protected void initView(View mRootView) {
        titlebar.leftIBN.setVisibility(View.GONE);
        titlebar.titleTV.setText("资讯");
    }

    @Override
    protected void initListener() {
        // Fit-to-width layout comes from wide viewport with overview mode, and pinch zoom works
        // while the zoom buttons stay hidden.
        mWebSettings = mWebview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebview.loadUrl(url);
        // Downloads are handed to whatever app handles ACTION_VIEW for that URL; with none, nothing
        // happens.
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
    }

    @Override
    protected void initData() {
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Called for every finished page, so links followed inside the WebView get the
                // same hiding.
                hidePopups();
            }

            // Returns false for http and https so the WebView follows them in place. Any other
            // scheme, say mailto:, fails both checks, goes to ACTION_VIEW and returns true, so the
            // WebView never loads it. The prefix test is case-sensitive.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                boolean handled = false;

                // 非 http/https 链接交给系统处理
                if (!url.startsWith("http:") && !url.startsWith("https:")) {

                    // Failures, such as no app for the scheme, are swallowed; the link is still
                    // reported as handled and the current page stays.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    handled = true;
                }

                return handled;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书校验失败时终止加载
            }
        });

        mWebview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // With history, the back key is consumed on both DOWN and UP, and only DOWN posts
                // message 1, so one press steps back one page. Without history, false lets the
                // host handle it.
                if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
                    if(keyEvent.getAction() == KeyEvent.ACTION_DOWN){
                        handler.sendEmptyMessage(1);
                    }
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * With no Looper given, it binds to the constructing thread's looper; only what == 1 triggers
     * goBack.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case  1:
                    mWebview.goBack();
                    break;
            }
        }
    };

    /**
     * 隐藏页面中的弹窗与下载提示
     */
    private void hidePopups() {
        // Defines hideOther, then a second load calls it. A class absent from the page is skipped.
        String js = "javascript:function hideOther() {" +
                "var e = document.getElementsByClassName('h_popup')[0]; if (e) e.style.display='none';" +
                "var e = document.getElementsByClassName('down_load')[0]; if (e) e.style.display='none';" +
                "var e = document.getElementsByClassName('rjd')[0]; if (e) e.style.display='none';" +
                "var e = document.getElementsByClassName('rjd')[0]; if (e) e.style.display='none'" +
                "}";

        // Guards against a page-finished callback arriving after unbind has nulled mWebview.
        if (mWebview != null) {
            mWebview.loadUrl(js);
            mWebview.loadUrl("javascript:hideOther();");
        }
    }
}
