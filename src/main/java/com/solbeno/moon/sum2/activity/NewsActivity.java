/*
 * Displays one article from intent extras: initView reads a title and an HTML body, and initData
 * puts the title in tvTitle and renders the body into tvDes through Html.fromHtml, with
 * MImageGetter supplying the embedded images for that same TextView.
 */
package com.solbeno.moon.sum2.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.MImageGetter;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.solbeno.moon.sum2.R;

public class NewsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    /**
     * Despite its name, holds the article's HTML markup, read from the "key" extra.
     */
    private String key;
    private String title;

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
            // 这里处理图文混排
            // 请注意，Html.fromHtml 中的key必须格式正确，否则解析就会出现问题。
            // 这里传递了一个图片获取器到第二个参数表述使用这个获取器取解析链接的图片
            tvDes.setText(Html.fromHtml(key, new MImageGetter(tvDes, getApplicationContext()), null));
        } catch (Exception e) {
            // Any exception from either setText ends up here and replaces the title with a failure
            // message, so tvDes may stay empty.
            tvTitle.setText("视频加载失败....");
            e.printStackTrace();
        }
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("详情");
    }
}
