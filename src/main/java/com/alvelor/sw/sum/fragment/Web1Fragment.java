/*
 * Sets up a WebView in three steps: initView hides the title bar's left button and shows the app
 * name, initListener applies WebSettings, loads the asset URL and installs the download listener,
 * and initData installs the WebViewClient and a back-key listener. The client switches the base
 * loading and content states around each page load. Back presses inside the WebView are routed
 * through a Handler message that calls goBack.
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
import com.alvelor.sw.sum.activity.HomeWebActivity;

/**
 * Shows the bundled index.html in a WebView. Clicked links open in HomeWebActivity, and downloads go
 * to an external app.
 */
public class Web1Fragment extends BaseFragment {
    /**
     * Loaded once in initListener; the download callback's url parameter shadows this field.
     */
    private String url = "file:///android_asset/index.html";
    @BindView(R.id.web)
    WebView mWebview;

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    WebSettings mWebSettings;


    //开启返回键的一个消息
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mWebview.goBack();//返回上一页面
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
        titlebar.leftIBN.setVisibility(View.GONE);
        titlebar.titleTV.setText(getString(R.string.app_name));
    }

    @Override
    protected void initListener() {
        //放JavaScript脚本的支持
        mWebSettings = mWebview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);//开启JavaScript
        // Lets page scripts call window.open without a user gesture.
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);//打开localStorage
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        mWebSettings.setSupportZoom(true);//支持缩放
        mWebSettings.setBuiltInZoomControls(true);  //设置内置的缩放控件。若为false，则该WebView不可缩放
        mWebSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件

        mWebview.loadUrl(url);
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // If no app can handle the VIEW intent, the exception is swallowed and the
                // download silently does nothing.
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
                // Loading and content states follow each page's start and finish callbacks.
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                showContent();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//链接在新页面中打开

                // Every navigation opens HomeWebActivity. Returning true stops it from loading here,
                // so this page stays on index.html.
                Intent intent = new Intent(getActivity(), HomeWebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load.
                handler.cancel();
            }
        });

        mWebview.setOnKeyListener(new View.OnKeyListener() {//返回上一页面
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumed only when there is history: ACTION_DOWN posts message 1, and the
                // matching ACTION_UP is also consumed so it does not reach the host. With no
                // history, false is returned and the back key falls through to the activity.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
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
     * The first loadUrl defines hideOther in the page and the second calls it, so their order
     * matters. Each line takes element [0] of a class, so if a class is missing the script throws
     * there and the remaining lines are skipped.
     */
    private void hidePopups() {
        String url = "javascript:function hideOther() {document.getElementsByClassName('h_popup')[0].style.display='none';" +
                "document.getElementsByClassName('down_load')[0].style.display='none';" +
                "document.getElementsByClassName('rjd')[0].style.display='none';" +
                "document.getElementsByClassName('rjd')[0].style.display='none'" +
                "}";
        // Skipped once unbind has cleared the view.
        if (mWebview != null) {
            mWebview.loadUrl(url);
            mWebview.loadUrl("javascript:hideOther();");
        }
    }
}
