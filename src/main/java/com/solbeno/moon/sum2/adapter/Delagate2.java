/*
 * Row type for even positions after the first, for example 2, 4 and 6, using item_news2; it fills
 * the title, the cover image, a publish time and the poster's screen name.
 */
package com.solbeno.moon.sum2.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvelor.sw.sum.BaseApplication;
import com.solbeno.moon.sum2.R;
import com.alvelor.sw.sum.bean.NewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class Delagate2 implements ItemViewDelegate<NewsBean.DataBean> {


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_news2;
    }

    @Override
    public boolean isForViewType(NewsBean.DataBean item, int position) {
        // Position 0 is excluded here because Delagate1 claims it.
        return position != 0 && position % 2 == 0;
    }

    @Override
    public void convert(ViewHolder holder, NewsBean.DataBean dataBean, int position) {
        holder.setText(R.id.tv_title, dataBean.getTitle());
        ImageView imageView = holder.getView(R.id.iv_pic);
        Glide.with(BaseApplication.getContext()).load(dataBean.getCoverUrl()).into(imageView);
        // Keeps only the text before the first "T"; a string without any "T" is shown whole.
        holder.setText(R.id.tv_time, dataBean.getPublishDateStr().split("T")[0]);
        holder.setText(R.id.tv_tag, dataBean.getPosterScreenName());
    }
}
