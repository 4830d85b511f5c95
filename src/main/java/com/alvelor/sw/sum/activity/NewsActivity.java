/*
 * Shows one article. The "title" and "key" intent extras are read in initView, and initData
 * renders them into two text views under a fixed toolbar caption.
 */
package com.alvelor.sw.sum.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.MImageGetter;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.alvelor.sw.sum.R;

public class NewsActivity extends BaseActivity {

    private String key;
    private String title;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;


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
            // The "key" extra is parsed as HTML, with MImageGetter passed as the image getter for
            // img tags and no tag handler.
            tvDes.setText(Html.fromHtml(key, new MImageGetter(tvDes, getApplicationContext()), null));
        } catch (Exception e) {
            // Any exception from either setText replaces the title with this fixed message; if the
            // HTML step threw, the body stays unset.
            tvTitle.setText("视频加载失败....");
            e.printStackTrace();
        }

    }


    @Override
    protected void initToolbar(ToolbarHelper helper) {
        helper.setTitle("详情");
    }
}
