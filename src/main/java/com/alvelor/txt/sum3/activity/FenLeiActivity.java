/*
 * Lists the books of one category in a vertical RecyclerView. The category comes from the "type"
 * extra and is sent as a query parameter. The response groups are flattened into mlist, the header
 * takes the first group's name, and a CommonAdapter renders each entry. Tapping a row passes that
 * row's ListBean to BookActivity as the "BookDes" extra.
 */
package com.alvelor.txt.sum3.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.app.itssky.mylibrary.views.XToast;
import com.bumptech.glide.Glide;
import com.alvelor.txt.sum3.R;
import com.alvelor.sw.sum.bean.HomeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FenLeiActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private String type;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Backs the adapter, so adapter positions are mlist indices. It is never cleared here, so each
     * successful response appends to what is already there.
     */
    private List<HomeBean.DataBean.ListBean> mlist=new ArrayList<>();


    @Override
    protected int setLayout() {
        return R.layout.activity_fen_lei;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager2);
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The waiting dialog is dismissed in both callbacks.
        baseShowWaiting();
        OkHttpUtils.get().url("https://cx.ikanshu.cn/cx/new/indexys?type=" + type).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                baseDismissWaiting();
                // A failed request only shows the network error toast, and the list stays empty.
                XToast.error(getString(R.string.xloading_no_network_text));
            }

            @Override
            public void onResponse(String response, int id) {
                baseDismissWaiting();
                HomeBean homeBean = LocalJsonResolutionUtils.JsonToObject(response, HomeBean.class);
                List<HomeBean.DataBean> data = homeBean.getData();
                // An empty data list makes get(0) throw before the list is built.
                tvTitle.setText(data.get(0).getName());
                // Flattening example: groups of 3 and 5 books give 8 rows, and row 4 is the second
                // book of the second group.
                for (int i = 0; i < data.size(); i++) {
                    mlist.addAll(data.get(i).getList());
                }
                CommonAdapter<HomeBean.DataBean.ListBean> adapter = new CommonAdapter<HomeBean.DataBean.ListBean>(FenLeiActivity.this, R.layout.item_xin_shu2, mlist) {
                    @Override
                    protected void convert(ViewHolder holder, HomeBean.DataBean.ListBean listBean, int position) {

                        ImageView imageView = holder.getView(R.id.iv_pic);
                        Glide.with(FenLeiActivity.this).load(listBean.getCover()).into(imageView);
                        // Row views take the intro, author, name, word count and category, with
                        // tv_title getting the intro.
                        holder.setText(R.id.tv_title, listBean.getIntro());
                        holder.setText(R.id.tv_tag, listBean.getAuthorName());
                        holder.setText(R.id.tv_name, listBean.getNewBookName());
                        holder.setText(R.id.tv_word, listBean.getWordCount());
                        holder.setText(R.id.tv_cate, listBean.getCategoryName());
                    }
                };

                // The adapter is created only after the data arrives, so the list stays empty
                // until then.
                rvList.setAdapter(adapter);
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Intent intent = new Intent(FenLeiActivity.this, BookActivity.class);
                        // ListBean is Serializable, so it goes in as a Serializable extra.
                        intent.putExtra("BookDes", mlist.get(position));
                        startActivity(intent);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });
            }
        });

    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // titleName is not declared here, so it comes from BaseActivity. tvTitle, by contrast, is
        // set from the response.
        toolbarHelper.setTitle(titleName);
    }
}
