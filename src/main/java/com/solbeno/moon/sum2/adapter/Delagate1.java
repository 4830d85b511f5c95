/*
 * One of three row types for the news list: it claims only the first position and shows that
 * item's title and cover image, loaded by Glide into iv_pic with the application context.
 */
package com.solbeno.moon.sum2.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvelor.sw.sum.BaseApplication;
import com.solbeno.moon.sum2.R;
import com.alvelor.sw.sum.bean.NewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class Delagate1 implements ItemViewDelegate<NewsBean.DataBean> {


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_news1;
    }

    @Override
    public boolean isForViewType(NewsBean.DataBean item, int position) {
        // Position 0 only; Delagate2 takes the other even positions and Delagate3 the odd ones, so
        // each position matches exactly one delegate.
        return position == 0;
    }

    @Override
    public void convert(ViewHolder holder, NewsBean.DataBean dataBean, int position) {
        holder.setText(R.id.tv_title, dataBean.getTitle());
        ImageView imageView = holder.getView(R.id.iv_pic);
        Glide.with(BaseApplication.getContext()).load(dataBean.getCoverUrl()).into(imageView);
    }
}
