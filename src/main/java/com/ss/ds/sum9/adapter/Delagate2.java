/*
 * Row delegate for even positions from 2 upward. It binds the title, cover image, a date part of
 * the publish string and the poster's name into item_news2.
 */
package com.ss.ds.sum9.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvelor.sw.sum.BaseApplication;
import com.ss.ds.sum9.R;
import com.alvelor.sw.sum.bean.NewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class Delagate2 implements ItemViewDelegate<NewsBean.DataBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_news2;
    }

    @Override
    public boolean isForViewType(NewsBean.DataBean dataBean, int position) {
        // Position 0 is excluded because Delagate1 claims it. For example, 2 and 4 match here,
        // while 1 and 3 do not.
        return position != 0 && position % 2 == 0;
    }

    @Override
    public void convert(ViewHolder holder, NewsBean.DataBean dataBean, int position) {
        holder.setText(R.id.tv_title, dataBean.getTitle());
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        Glide.with(BaseApplication.getContext()).load(dataBean.getCoverUrl()).into(iv_pic);
        // Keeps only the text before the first "T", so a value of the form date, "T", time shows
        // just the date part. A string without "T" is shown whole.
        holder.setText(R.id.tv_time, dataBean.getPublishDateStr().split("T")[0]);
        holder.setText(R.id.tv_tag, dataBean.getPosterScreenName());
    }
}
