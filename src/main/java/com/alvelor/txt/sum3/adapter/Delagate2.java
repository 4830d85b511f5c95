/*
 * Row layout for even positions other than 0, showing the title, the cover image, the date part of
 * the publish string and the poster name.
 */
package com.alvelor.txt.sum3.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvelor.sw.sum.BaseApplication;
import com.alvelor.txt.sum3.R;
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
        // Excluding 0 leaves that position to Delagate1. Positions 2, 4, 6 and so on match here.
        return (position != 0) && (position%2 == 0);
    }

    @Override
    public void convert(ViewHolder holder, NewsBean.DataBean dataBean, int position) {
        holder.setText(R.id.tv_title, dataBean.getTitle());
        ImageView imageView = holder.getView(R.id.iv_pic);
        Glide.with(BaseApplication.getContext()).load(dataBean.getCoverUrl()).into(imageView);
        // Keeps the text before the first "T", e.g. "yyyy-MM-ddTHH:mm" becomes "yyyy-MM-dd". A
        // string with no "T" is shown whole.
        holder.setText(R.id.tv_time,dataBean.getPublishDateStr().split("T")[0]);
        holder.setText(R.id.tv_tag,dataBean.getPosterScreenName());
    }
}
