/*
 * Row delegate for the news list that claims only position 0 and binds the title and cover image
 * into item_news1. With the other two delegates, positions split as 0 here, even positions above 0
 * to Delagate2 and odd ones to Delagate3, so each row has exactly one match.
 */
package com.ss.ds.sum9.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvelor.sw.sum.BaseApplication;
import com.ss.ds.sum9.R;
import com.alvelor.sw.sum.bean.NewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class Delagate1 implements ItemViewDelegate<NewsBean.DataBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_news1;
    }

    @Override
    public boolean isForViewType(NewsBean.DataBean dataBean, int position) {
        return position == 0;
    }

    @Override
    public void convert(ViewHolder holder, NewsBean.DataBean dataBean, int position) {
        holder.setText(R.id.tv_title, dataBean.getTitle());
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        // The cover is loaded with the application context, so the request is not tied to this
        // screen's lifecycle.
        Glide.with(BaseApplication.getContext()).load(dataBean.getCoverUrl()).into(iv_pic);
    }
}
