/*
 * Hosts a WebView that shows a bundled HTML page under a title bar. initListener turns on
 * JavaScript, DOM storage, wide viewport and zoom, loads the page, and hands downloads to an
 * outside viewer. initData installs a client that toggles the loading view, opens every link in
 * HomeWebActivity instead, and cancels loads that hit an SSL error. While the WebView has history,
 * the back key steps back through it by way of a Handler message.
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
import com.alvelor.sw.sum.activity.HomeWebActivity;

public class Web1Fragment extends BaseFragment {
    @BindView(R.id.web)
    WebView mWebview;
    @BindView(R.id.titlebar)
    TitleBar titlebar;

    WebSettings mWebSettings;
    private String url = "file:///android_asset/index.html";

    /**
     * A message whose what is 1 calls goBack on the WebView; any other value is ignored. The key
     * listener posts it, so the navigation runs from the message queue.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mWebview.goBack();
                    break;

                default:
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
        // The left button is hidden and the title shows the app name.
        titlebar.leftIBN.setVisibility(View.GONE);
        titlebar.titleTV.setText(getString(R.string.app_name));
    }

    @Override
    protected void initListener() {
        mWebSettings = mWebview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);// 设置适应Html5
        // 横向支持
        mWebSettings.setUseWideViewPort(true);
        // Together with the wide viewport, this scales a page out to fit the screen width when it
        // first loads.
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(true);// 是否可以缩放，默认true
        mWebSettings.setBuiltInZoomControls(true);// 是否显示缩放按钮，默认false
        // 隐藏原生的缩放控件
        mWebSettings.setDisplayZoomControls(false);

        // 类项安卓浏览器下载的功能 直接就用系统浏览器
        mWebview.loadUrl(url);
        mWebview.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                // The download URL goes to whatever app handles ACTION_VIEW for it. If none
                // exists, startActivity throws ActivityNotFoundException, which is caught so the
                // fragment keeps running.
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
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // showLoading and showContent bracket each page load.
                showLoading();
            }

            public void onPageFinished(WebView view, String url) {
                showContent();
            }

            // Returning true stops the WebView from loading the URL itself, so this fragment stays
            // on its page and each link opens in a new HomeWebActivity.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(getActivity(), HomeWebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }

            @Override
            // 处理https请求
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Here handler is the SslErrorHandler parameter, which shadows the field. Calling
                // cancel stops the load instead of going on past the certificate error.
                handler.cancel();
            }
        });

        mWebview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The key is only consumed when history exists. Otherwise, returning false lets
                // the back key reach the host activity.
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        handler.sendEmptyMessage(1);
                    }
                    // Both the down and the up event are consumed, but goBack is queued only on
                    // down, so one press steps back one page.
                    return true;
                }
                return false;
            }
        });
    }

    private void hidePopups() {
        String javascript = "javascript:function hideOther() {" + "document.getElementsByClassName('h_popup')[0].style.display='none';" + "document.getElementsByClassName('down_load')[0].style.display='none';" + "document.getElementsByClassName('rjd')[0].style.display='none';" + "document.getElementsByClassName('rjd')[0].style.display='none'}";
        if (mWebview != null) {
            mWebview.loadUrl(javascript);
            mWebview.loadUrl("javascript:hideOther();");
        }
    }
}
