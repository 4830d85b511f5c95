/*
 * Shows one news item passed in by intent: the extra "title" fills the title view, and the extra
 * "key" is rendered as HTML.
 */
package com.alvelor.txt.sum3.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.MImageGetter;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.alvelor.txt.sum3.R;

public class NewsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    private String key;
    private String title;

    @Override
    protected int setLayout() {
        return R.layout.activity_news;
    }

    @Override
    public void initView() {
        // The extra "key" carries the item's HTML body, set by FirstActivity.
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
            // fromHtml asks MImageGetter for each img tag's drawable, and the null tag handler
            // leaves unknown tags to the default handling.
            tvDes.setText(Html.fromHtml(key, new MImageGetter(tvDes, getApplicationContext()), null));
        } catch (Exception e) {
            // If either setText throws, the title shows a fallback message instead.
            tvTitle.setText("视频加载失败....");
            e.printStackTrace();
        }

    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("详情");
    }

}
