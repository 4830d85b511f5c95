/*
 * Lists the books of one category. The "type" extra is appended to a GET request, the book lists
 * of all DataBean groups in the reply are merged into mlist, and a CommonAdapter shows each entry
 * in the RecyclerView. The name of the first group becomes the header text. Tapping a row sends
 * that ListBean to BookActivity as the "BookDes" extra. A network error only dismisses the wait
 * dialog and shows a toast, so the list stays empty.
 */
package com.solbeno.moon.sum2.activity;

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
import com.solbeno.moon.sum2.R;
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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Filled from each reply and also read by the click handler, so adapter positions index
     * straight into this list.
     */
    private List<HomeBean.DataBean.ListBean> mlist = new ArrayList<>();
    private String type;

    @Override
    protected int setLayout() {
        return R.layout.activity_fen_lei;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        // Read here for the request in initData; if the extra is null, string concatenation puts
        // the text "null" into the URL.
        type = getIntent().getStringExtra("type");

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        //根据type进行加载
        baseShowWaiting();
        OkHttpUtils.get().url("https://cx.ikanshu.cn/cx/new/indexys?type=" + type)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                baseDismissWaiting();
                XToast.error(getString(R.string.xloading_no_network_text));
            }

            @Override
            public void onResponse(String response, int id) {
                baseDismissWaiting();
                HomeBean homeBean = LocalJsonResolutionUtils.JsonToObject(response, HomeBean.class);
                List<HomeBean.DataBean> data = homeBean.getData();
                // The header takes the first group's name only, even when the reply holds several
                // groups.
                tvTitle.setText(data.get(0).getName());
                // Groups are flattened in reply order; for example, groups of 3 and 5 books give
                // an 8-row list, with the second group at positions 3 to 7.
                for (int i = 0; i < data.size(); i++) {
                    mlist.addAll(data.get(i).getList());
                }
                // The adapter is created only when data arrives, so the RecyclerView has no
                // adapter until then.
                CommonAdapter<HomeBean.DataBean.ListBean> adapter = new CommonAdapter<HomeBean.DataBean.ListBean>(FenLeiActivity.this, R.layout.item_xin_shu2, mlist) {
                    @Override
                    protected void convert(ViewHolder holder, HomeBean.DataBean.ListBean listBean, int position) {
                        ImageView imageView = holder.getView(R.id.iv_pic);
                        Glide.with(FenLeiActivity.this).load(listBean.getCover()).into(imageView);
                        // tv_title shows the intro and tv_tag shows the author, so these view ids
                        // do not match the fields they display.
                        holder.setText(R.id.tv_title, listBean.getIntro());
                        holder.setText(R.id.tv_tag, listBean.getAuthorName());
                        holder.setText(R.id.tv_name, listBean.getNewBookName());
                        holder.setText(R.id.tv_word, listBean.getWordCount());
                        holder.setText(R.id.tv_cate, listBean.getCategoryName());

                    }
                };
                rvList.setAdapter(adapter);
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        //打开详情页面
                        Intent intent = new Intent(FenLeiActivity.this, BookActivity.class);
                        // ListBean is Serializable, as BookActivity's getSerializableExtra("BookDes")
                        // needs.
                        intent.putExtra("BookDes", mlist.get(position));
                        startActivity(intent);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                });
            }
        });
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(titleName);
    }


}
