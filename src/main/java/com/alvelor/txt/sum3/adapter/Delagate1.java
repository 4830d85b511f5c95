/*
 * Row layout for position 0 only, showing the title and the cover image.
 */
package com.alvelor.txt.sum3.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvelor.sw.sum.BaseApplication;
import com.alvelor.txt.sum3.R;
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
        // Only the first row matches here. Delagate2 and Delagate3 split the remaining positions
        // between them, so no position is claimed twice.
        return position == 0;
    }

    @Override
    public void convert(ViewHolder holder, NewsBean.DataBean dataBean, int position) {
        holder.setText(R.id.tv_title, dataBean.getTitle());
        ImageView imageView = holder.getView(R.id.iv_pic);
        // Glide is given the application context, so the load does not follow this row's activity
        // lifecycle.
        Glide.with(BaseApplication.getContext()).load(dataBean.getCoverUrl()).into(imageView);
    }
}
