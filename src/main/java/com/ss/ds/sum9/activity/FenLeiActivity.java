package com.ss.ds.sum9.activity;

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
import com.ss.ds.sum9.R;
import com.alvelor.sw.sum.bean.HomeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Lists the books of one category. initView sets up a vertical RecyclerView and reads the "type"
 * extra, and initData requests the list for that type. The response fills mlist, which a
 * CommonAdapter displays. Tapping a row opens BookActivity with that row's ListBean as the
 * "BookDes" extra, which BookActivity reads back with getSerializableExtra.
 */
public class FenLeiActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private String type;
    /**
     * Backs both the adapter and the click handler, so a clicked position indexes straight into
     * it.
     */
    private List<HomeBean.DataBean.ListBean> mlist=new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_fen_lei;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        // Must be read before initData builds the request URL. A missing extra gives null, and
        // string concatenation then makes the URL end in "type=null".
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        baseShowWaiting();
        OkHttpUtils.get().url("https://cx.ikanshu.cn/cx/new/indexys?type=" + type).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                baseDismissWaiting();
                // On failure only a toast is shown: no adapter is set, and the list stays empty.
                XToast.error(getString(R.string.xloading_no_network_text));
            }

            @Override
            public void onResponse(String response, int id) {
                baseDismissWaiting();
                HomeBean homeBean = LocalJsonResolutionUtils.JsonToObject(response, HomeBean.class);
                final List<HomeBean.DataBean> data = homeBean.getData();
                // The heading comes from the first group's name, so the response must contain at
                // least one group.
                tvTitle.setText(data.get(0).getName());
                // Flattens each group's list into mlist in order. For example, groups of 3 and 4
                // books give 7 rows: positions 0 to 2 from the first group and 3 to 6 from the
                // second. Items are appended without clearing, so a second response would add to
                // the earlier rows.
                for(int i=0;i<data.size();i++){
                    mlist.addAll(data.get(i).getList());
                }

                CommonAdapter<HomeBean.DataBean.ListBean> adapter = new CommonAdapter<HomeBean.DataBean.ListBean>(FenLeiActivity.this,R.layout.item_xin_shu2,mlist) {
                    @Override
                    protected void convert(ViewHolder holder, HomeBean.DataBean.ListBean listBean, int position) {
                        ImageView imageView= holder.getView(R.id.iv_pic);
                        Glide.with(FenLeiActivity.this).load(listBean.getCover()).into(imageView);
                        holder.setText(R.id.tv_title,listBean.getIntro());
                        holder.setText(R.id.tv_tag,listBean.getAuthorName());
                        holder.setText(R.id.tv_name,listBean.getNewBookName());
                        holder.setText(R.id.tv_word,listBean.getWordCount());
                        holder.setText(R.id.tv_cate,listBean.getCategoryName());
                    }
                };
                rvList.setAdapter(adapter);
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Intent intent = new Intent(FenLeiActivity.this, BookActivity.class);
                        intent.putExtra("BookDes", mlist.get(position));
                        startActivity(intent);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }
        });
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // titleName is an inherited field. The in-page heading tvTitle is set from the response
        // instead.
        toolbarHelper.setTitle(titleName);
    }
}
