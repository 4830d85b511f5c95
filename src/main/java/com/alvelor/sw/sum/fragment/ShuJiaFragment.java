/*
 * Shows the stored StarBean rows as a three-column grid of covers with name and author, or an
 * empty view when there are none. All the work happens in onResume, which reloads every row
 * through LitePal and builds a fresh adapter, so rows saved elsewhere appear on return. Tapping a
 * cover opens BookDesActivity with that row's bookid.
 */
package com.alvelor.sw.sum.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.alvelor.sw.sum.R;
import com.alvelor.sw.sum.activity.BookDesActivity;
import com.alvelor.sw.sum.bean.StarBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ShuJiaFragment extends BaseFragment {
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Reassigned on each resume; the click handler reads this field, so it always indexes the list
     * the current adapter was built from.
     */
    private List<StarBean> all;

    @Override
    public int getLayout() {
        return R.layout.fragment_shu_jia;
    }

    @Override
    protected void initView(View mRootView) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvList.setLayoutManager(gridLayoutManager);

    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Queries the whole StarBean table on every resume.
        all = DataSupport.findAll(StarBean.class);
        // With zero rows the empty view is shown and the adapter from an earlier resume is removed.
        if (all.size() > 0) {
            flEmpty.setVisibility(View.GONE);
            // A new adapter per resume replaces the previous one instead of updating it.
            CommonAdapter<StarBean> adapter = new CommonAdapter<StarBean>(getActivity(), R.layout.item_xin_shu, all) {
                @Override
                protected void convert(ViewHolder holder, StarBean listBean, int position) {
                    ImageView imageView = holder.getView(R.id.iv_pic);
                    Glide.with(getActivity()).load(listBean.getCover()).into(imageView);
                    holder.setText(R.id.tv_title, listBean.getNewBookName());
                    holder.setText(R.id.tv_tag, listBean.getAuthorName());
                }
            };
            rvList.setAdapter(adapter);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(getActivity(), BookDesActivity.class);
                    // Only the bookid is passed, under the extra key Bookid.
                    intent.putExtra("Bookid", all.get(position).getBookid());
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });


        } else {
            flEmpty.setVisibility(View.VISIBLE);
            rvList.setAdapter(null);

        }
    }

    @Override
    public void onStart() {
        // Adds nothing beyond the superclass call.
        super.onStart();
    }
}
