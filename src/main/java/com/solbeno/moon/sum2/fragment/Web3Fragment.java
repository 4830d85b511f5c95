/*
 * Shows a fixed mobile page in a WebView under a title bar titled "资讯". Downloads and any link
 * whose scheme is not http or https go to external apps through ACTION_VIEW. initListener
 * configures the settings and starts the first load; initData installs a WebViewClient that runs
 * hidePopups after each page and a key listener for Back. A Handler field performs goBack when the
 * key listener posts message 1. The whole flow depends on the mWebview field, which the binding
 * class sets and later clears to null.
 */
package com.solbeno.moon.sum2.fragment;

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
import com.solbeno.moon.sum2.R;

/**
 * Description: 资讯
 */

public class Web3Fragment extends BaseFragment {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    private String url = "http://m.aicai.com/newInfo/index.do?agentId=1&vt=5";
    @BindView(R.id.web)
    WebView mWebview;
    WebSettings mWebSettings;
    /**
     * Uses the looper of the thread creating the fragment. Message what 1 is the only one handled,
     * and it moves the WebView back one history entry.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mWebview.goBack();
                    break;
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_webview_titlebar;
    }

    @Override
    protected void initView(View mRootView) {
        // The left button of the title bar is hidden, so the Back key listener is the only
        // in-screen way back through pages.
        titlebar.leftIBN.setVisibility(View.GONE);
        titlebar.titleTV.setText("资讯");
    }

    @Override
    protected void initListener() {
        // Configured before loadUrl below, so the first page already gets script, DOM storage,
        // wide viewport with overview fitting, and pinch zoom without on-screen zoom buttons.
        mWebSettings = mWebview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        //支持通过JS打开新窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setUseWideViewPort(true);//使用宽视口
        mWebSettings.setLoadWithOverviewMode(true);


        //支持缩放，默认为true。是下面那个的前提。
        mWebSettings.setSupportZoom(true);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        mWebSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        mWebSettings.setDisplayZoomControls(false);
        mWebview.loadUrl(url);


        // A started download is handed to an external app by URL. When no app matches, the
        // exception is caught and ignored.
        mWebview.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                //下载链接交给外部应用打开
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
        //页面加载完成后隐藏网页中的弹窗和下载栏
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Triggered for each page that finishes while this client is attached.
                hidePopups();
            }

            // http: and https: URLs return false and load inside the WebView. Any other scheme,
            // for example mailto:, is launched externally and returns true whether or not the
            // launch succeeds, so the WebView never attempts it. Prefix matching is
            // case-sensitive.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean flag = false;
                //非http链接交给外部应用打开
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
                return flag;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书无效时不继续加载
                handler.cancel();
            }
        });

        //实现网页后退
        mWebview.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes both the down and the up event of Back while history exists, but posts
                // goBack only on the down event, so one press means one step. Without history it
                // returns false and Back is handled by the host.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && mWebview.canGoBack()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        handler.sendEmptyMessage(1);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Hides the first element of each named class, if present, in the current page.
     */
    private void hidePopups() {
        String js = "javascript:function hideOther() {" +
                "var e = document.getElementsByClassName('h_popup')[0]; if (e) e.style.display='none';" +
                "var e = document.getElementsByClassName('down_load')[0]; if (e) e.style.display='none';" +
                "var e = document.getElementsByClassName('rjd')[0]; if (e) e.style.display='none';" +
                "var e = document.getElementsByClassName('rjd')[0]; if (e) e.style.display='none'" +
                "}";
        // mWebview becomes null after the binding's unbind, and a late page callback must then do
        // nothing.
        if (null != mWebview) {
            // This call only defines hideOther. The following call runs it, so the two must stay
            // in this order.
            mWebview.loadUrl(js);
            mWebview.loadUrl("javascript:hideOther();");
        }
    }
}
