package com.alvelor.sw.sum.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.alvelor.sw.sum.R;

/**
 * Shows the page named by the "url" extra in a WebView; links keep opening inside it. Shared by
 * every variant, whose bindings and fragments point here.
 */
public class HomeWebActivity extends BaseActivity {

    /**
     * Public because the other variants' HomeWebActivity_ViewBinding classes set it from their own
     * packages.
     */
    @BindView(R.id.web)
    public WebView mWebview;

    @Override
    protected int setLayout() {
        return R.layout.activity_home_web;
    }

    @Override
    public void initView() {
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A plain client keeps clicked links in this WebView instead of a browser.
        mWebview.setWebViewClient(new WebViewClient());
        mWebview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

    }
}
