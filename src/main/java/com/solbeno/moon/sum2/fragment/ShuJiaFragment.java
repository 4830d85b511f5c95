/*
 * Displays the books stored locally as StarBean rows in a three-column grid, with an empty-state
 * view when there are none. The rows are read again in every onResume and a new adapter is built
 * on each pass, so books saved while another screen was showing appear on return. Tapping a book
 * opens BookDesActivity with only its book id.
 */
package com.solbeno.moon.sum2.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.solbeno.moon.sum2.R;
import com.solbeno.moon.sum2.activity.BookDesActivity;
import com.solbeno.moon.sum2.bean.StarBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ShuJiaFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;

    /**
     * Latest query result. The click handler reads it by position, so it must be the same list the
     * current adapter shows, which onResume ensures by building both together.
     */
    private List<StarBean> all;

    @Override
    public int getLayout() {
        return R.layout.fragment_shu_jia;
    }

    @Override
    protected void initView(View mRootView) {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),3);
        rvList.setLayoutManager(layoutManager);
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

        // The whole table is reloaded on each resume; no earlier result is kept or compared.
        all = DataSupport.findAll(StarBean.class);
        if (all.size() > 0) {
            flEmpty.setVisibility(View.GONE);
            CommonAdapter<StarBean> adapter = new CommonAdapter<StarBean>(getActivity(),R.layout.item_xin_shu,all) {
                @Override
                protected void convert(ViewHolder holder, StarBean listBean, int position) {
                    ImageView imageView = holder.getView(R.id.iv_pic);
                    Glide.with(getActivity()).load(listBean.getCover()).into(imageView);

                    holder.setText(R.id.tv_title,listBean.getNewBookName());
                    holder.setText(R.id.tv_tag,listBean.getAuthorName());
                }
            };

            rvList.setAdapter(adapter);

            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(getActivity(),BookDesActivity.class);
                    String bookid = all.get(position).getBookid();
                    // Only the id string is passed, under the key "Bookid", unlike the other list
                    // screens, which pass a whole bean.
                    intent.putExtra("Bookid",bookid);
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        } else {
            flEmpty.setVisibility(View.VISIBLE);
            // Removing the adapter clears a grid left from an earlier resume when every stored
            // book has since been removed.
            rvList.setAdapter(null);
        }

    }

    @Override
    public void onStart() {
        super.onStart();


    }
}
