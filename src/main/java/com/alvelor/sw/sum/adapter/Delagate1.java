/*
 * Row type for the first row of a NewsBean.DataBean list. It inflates item_news1 and shows the
 * title with the cover image loaded by Glide.
 */
package com.alvelor.sw.sum.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvelor.sw.sum.BaseApplication;
import com.alvelor.sw.sum.R;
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
        // Only position 0 matches. Delagate2 takes even positions above 0 and Delagate3 odd ones,
        // so each non-negative position goes to exactly one of the three.
        return position == 0;
    }

    @Override
    public void convert(ViewHolder holder, NewsBean.DataBean dataBean, int position) {
        holder.setText(R.id.tv_title,dataBean.getTitle());
        ImageView imageView = holder.getView(R.id.iv_pic);
        Glide.with(BaseApplication.getContext()).load(dataBean.getCoverUrl()).into(imageView);
    }
}
