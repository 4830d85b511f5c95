/*
 * Row delegate for odd positions such as 1, 3 and 5. It binds the same fields as Delagate2 but
 * into item_news3, so after the first row the list alternates between the two layouts.
 */
package com.ss.ds.sum9.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvelor.sw.sum.BaseApplication;
import com.ss.ds.sum9.R;
import com.alvelor.sw.sum.bean.NewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class Delagate3 implements ItemViewDelegate<NewsBean.DataBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_news3;
    }

    @Override
    public boolean isForViewType(NewsBean.DataBean dataBean, int position) {
        // True for every odd index and false for 0, so it never overlaps Delagate1 or Delagate2.
        return position % 2 != 0;
    }

    @Override
    public void convert(ViewHolder holder, NewsBean.DataBean dataBean, int position) {
        holder.setText(R.id.tv_title, dataBean.getTitle());
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        Glide.with(BaseApplication.getContext()).load(dataBean.getCoverUrl()).into(iv_pic);
        // split("T")[0] gives the text before the first "T", or the whole string when there is
        // none.
        holder.setText(R.id.tv_time, dataBean.getPublishDateStr().split("T")[0]);
        holder.setText(R.id.tv_tag, dataBean.getPosterScreenName());
    }
}
