/*
 * Shows book lists chosen from a vertical tab bar. The tabs come from the local JSON 排行.json, and
 * a RecyclerView shows the books fetched from the selected tab's URL. initListener loads the tab
 * list, installs the tab adapter and the selection listener, and creates the row adapter over
 * mList; initData then requests the first tab's URL. getNewData downloads the response, refills
 * mList in place and refreshes the adapter. A tapped row is copied into a
 * HomeBean.DataBean.ListBean so that BookActivity can open it.
 */
package com.alvelor.txt.sum3.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.app.itssky.mylibrary.views.XToast;
import com.bumptech.glide.Glide;
import com.alvelor.txt.sum3.R;
import com.alvelor.txt.sum3.activity.BookActivity;
import com.alvelor.sw.sum.bean.HomeBean;
import com.alvelor.sw.sum.bean.PaiHangBean;
import com.alvelor.sw.sum.bean.PaiHangListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * 排行Fragment
 */
public class PaiHangFragment extends BaseFragment {
    @BindView(R.id.tablayout)
    VerticalTabLayout tablayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Tab entries from the local JSON, each with a display name and a URL. The field is null until
     * initListener runs, so initData and the tab callbacks depend on it being loaded first.
     */
    private List<PaiHangBean.ItemBean> paiHangBeanItem;
    /**
     * The adapter keeps this exact list, so it must be refilled in place, never replaced, for
     * changes to show.
     */
    private List<PaiHangListBean.DataBean.DataListBean> mList = new ArrayList<>();
    private CommonAdapter<PaiHangListBean.DataBean.DataListBean> adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_one;
    }

    @Override
    protected void initView(View mRootView) {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager1);

    }


    @Override
    protected void initListener() {

        String json = LocalJsonResolutionUtils.getJson(getActivity(), "排行.json");
        PaiHangBean paiHangBean = LocalJsonResolutionUtils.JsonToObject(json, PaiHangBean.class);
        paiHangBeanItem = paiHangBean.getItem();


        tablayout.setTabAdapter(new MyTabAdapter());//头部显示适配器；



        // Selecting a tab replaces the current rows once its response arrives; reselecting the
        // current tab does not reload it.
        tablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                getNewData(paiHangBeanItem.get(position).getActionUrl());

            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }

        });


        // The adapter is created here so that it exists before any response callback calls
        // notifyDataSetChanged.
        initAdapter();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The row layout item_xin_shu3 must contain all six ids bound in convert.
        adapter = new CommonAdapter<PaiHangListBean.DataBean.DataListBean>(getActivity(), R.layout.item_xin_shu3, mList) {
            @Override
            protected void convert(ViewHolder holder, PaiHangListBean.DataBean.DataListBean listBean, int position) {
                ImageView imageView = holder.getView(R.id.iv_pic);
                Glide.with(getActivity())
                        .load(listBean.getCover())
                        .into(imageView);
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
                // Only six fields are copied into the ListBean that BookActivity receives; the
                // category name shown in the row is left unset.
                HomeBean.DataBean.ListBean listBean = new HomeBean.DataBean.ListBean();
                PaiHangListBean.DataBean.DataListBean dataListBean = mList.get(position);
                listBean.setBookid(dataListBean.getBookid());
                listBean.setAuthorName(dataListBean.getAuthorName());
                listBean.setNewBookName(dataListBean.getNewBookName());
                listBean.setCover(dataListBean.getCover());
                listBean.setIntro(dataListBean.getIntro());
                listBean.setWordCount(dataListBean.getWordCount());
                Intent intent = new Intent(getActivity(), BookActivity.class);
                intent.putExtra("BookDes", listBean);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 请求列表数据
     */
    private void getNewData(String actionUrl) {
        // The waiting indicator stays up for the whole request and is dismissed in both callbacks.
        baseShowWaiting();
        OkHttpUtils
                .get()
                .url(actionUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        baseDismissWaiting();
                        // getString needs the fragment to be attached to an activity, so the error
                        // toast is skipped when the response arrives after the fragment has been
                        // removed.
                        if (isAdded()) {
                            XToast.error(getString(R.string.xloading_no_network_text));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        baseDismissWaiting();
                        PaiHangListBean paiHangListBean = LocalJsonResolutionUtils.JsonToObject(response, PaiHangListBean.class);
                        PaiHangListBean.DataBean data = paiHangListBean.getData();
                        List<PaiHangListBean.DataBean.DataListBean> dataList = data.getDataList();
                        // A null or empty result leaves the list empty.
                        mList.clear();
                        if (dataList != null) {
                            if (dataList.size() > 0) {
                                mList.addAll(dataList);
                            }
                        }
                        // notifyDataSetChanged redraws every row, because the old and new lists
                        // are not compared.
                        adapter.notifyDataSetChanged();

                    }
                });
    }

    @Override
    protected void initData() {
        // Shows the first tab's list on open. This throws if the JSON holds no tabs, and it relies
        // on initListener having loaded paiHangBeanItem.
        getNewData(paiHangBeanItem.get(0).getActionUrl());

    }

    /**
     * TabLayout适配器，实现TabAdapter接口
     */
    private class MyTabAdapter implements TabAdapter {
        /**
         * The tab count and titles come straight from paiHangBeanItem, one tab per entry in the
         * order of the JSON.
         */
        @Override
        public int getCount() {
            return paiHangBeanItem.size();
        }

        @Override
        public ITabView.TabBadge getBadge(int position) {
            return null;
        }

        @Override
        public ITabView.TabIcon getIcon(int position) {
            return null;
        }

        @Override
        public ITabView.TabTitle getTitle(int position) {
            // Each title is the entry's name, colored with colorPrimary and gray, the two text
            // colors the tab title builder takes.
            return new ITabView.TabTitle.Builder()
                    .setContent(paiHangBeanItem.get(position).getName())
                    .setTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.gray))
                    .build();
        }

        @Override
        public int getBackground(int position) {
            return -1;
        }
    }
}
