/*
 * Shows a news item whose title and HTML body arrive as intent extras, which are read in initView
 * and rendered in initData. Images in the HTML are loaded through an image getter bound to the
 * body text view.
 */
package com.ss.ds.sum9.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.MImageGetter;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.ss.ds.sum9.R;

public class NewsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    private String key, title;

    @Override
    protected int setLayout() {
        return R.layout.activity_news;
    }

    @Override
    public void initView() {
        key = getIntent().getStringExtra("key");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        try {
            tvTitle.setText(title);
            // The null third argument means no custom tag handler. Any exception here replaces the
            // title with a failure message.
            tvDes.setText(Html.fromHtml(key, new MImageGetter(tvDes, getApplicationContext()), null));
        } catch (Exception e) {
            tvTitle.setText("视频加载失败....");
            e.printStackTrace();
        }
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("详情");
    }
}
