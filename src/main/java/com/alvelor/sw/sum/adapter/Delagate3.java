/*
 * Row type for odd positions. It fills item_news3 with the same four values Delagate2 shows,
 * differing only in layout.
 */
package com.alvelor.sw.sum.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvelor.sw.sum.BaseApplication;
import com.alvelor.sw.sum.R;
import com.alvelor.sw.sum.bean.NewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class Delagate3 implements ItemViewDelegate<NewsBean.DataBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_news3;
    }

    @Override
    public boolean isForViewType(NewsBean.DataBean item, int position) {
        // Position 3 gives 3 % 2 == 1, so it lands here; 0 and the even positions go to the other
        // two delegates.
        return position % 2 != 0;
    }

    @Override
    public void convert(ViewHolder holder, NewsBean.DataBean dataBean, int position) {
        holder.setText(R.id.tv_title,dataBean.getTitle());
        ImageView imageView = holder.getView(R.id.iv_pic);
        Glide.with(BaseApplication.getContext()).load(dataBean.getCoverUrl()).into(imageView);
        holder.setText(R.id.tv_time,dataBean.getPublishDateStr().split("T")[0]);
        holder.setText(R.id.tv_tag,dataBean.getPosterScreenName());
    }
}
