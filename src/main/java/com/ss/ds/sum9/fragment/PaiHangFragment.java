/*
 * Shows a ranking screen: vertical tabs built from the entries in "排行.json", and one list of books
 * for the selected tab. Each tab entry carries a URL. Selecting a tab, or initData for the first
 * tab, runs getNewData, which fetches that URL with OkHttp, parses the reply into PaiHangListBean,
 * replaces the contents of mList and refreshes the adapter. Tapping a book copies its fields into
 * a HomeBean list item and opens BookActivity with it. initListener must run before initData,
 * since it fills paiHangBeanItem and creates the adapter that both rely on.
 */
package com.ss.ds.sum9.fragment;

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
import com.ss.ds.sum9.R;
import com.ss.ds.sum9.activity.BookActivity;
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

public class PaiHangFragment extends BaseFragment {
    /**
     * mList is the adapter's own backing list, so it is cleared and refilled in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private List<PaiHangListBean.DataBean.DataListBean> mList = new ArrayList<>();
    /**
     * Stays null until initListener parses the tab JSON; MyTabAdapter, the tab listener and
     * initData all index into it.
     */
    private List<PaiHangBean.ItemBean> paiHangBeanItem;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tablayout)
    VerticalTabLayout tablayout;
    private CommonAdapter<PaiHangListBean.DataBean.DataListBean> adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_one;
    }

    @Override
    protected void initView(View mRootView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
    }

    @Override
    protected void initListener() {
        String json = LocalJsonResolutionUtils.getJson(getActivity(), "排行.json");
        PaiHangBean paiHangBean = LocalJsonResolutionUtils.JsonToObject(json, PaiHangBean.class);
        paiHangBeanItem = paiHangBean.getItem();
        // The tab adapter is set only after paiHangBeanItem is assigned, because getCount and
        // getTitle read it.
        tablayout.setTabAdapter(new MyTabAdapter());
        tablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // The tab position indexes the same list the titles came from, so tab 2 fetches
                // the URL of the third entry.
                getNewData(paiHangBeanItem.get(position).getActionUrl());
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });
        initAdapter();
    }


    private void initAdapter() {
        adapter = new CommonAdapter<PaiHangListBean.DataBean.DataListBean>(getActivity(), R.layout.item_xin_shu3, mList) {
            @Override
            protected void convert(ViewHolder holder, PaiHangListBean.DataBean.DataListBean listBean, int position) {
                ImageView imageView = holder.getView(R.id.iv_pic);
                Glide.with(getActivity()).load(listBean.getCover()).into(imageView);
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
                // The ranking item is copied into the list-item type JinPinFragment sends, so
                // BookActivity gets one kind of extra; the category name is not copied.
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

    private void getNewData(String actionUrl) {
        // The waiting indicator is dismissed in both callbacks, so it closes whether the request
        // fails or succeeds.
        baseShowWaiting();
        OkHttpUtils
                .get()
                .url(actionUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        baseDismissWaiting();
                        // getString needs the fragment attached to its activity, so the error
                        // toast is skipped if the reply arrives after the fragment was removed.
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
                        if (dataList != null && dataList.size() > 0) {
                            mList.addAll(dataList);
                        }
                        // The full refresh redraws every row, since the whole list content was
                        // replaced.
                        adapter.notifyDataSetChanged();

                    }
                });
    }

    @Override
    protected void initData() {
        // Loads the first tab's list; paiHangBeanItem must be non-empty and already set by
        // initListener.
        getNewData(paiHangBeanItem.get(0).getActionUrl());
    }

    /**
     * Feeds VerticalTabLayout from paiHangBeanItem: one tab per entry, titled by its name, with no
     * badge or icon.
     */
    private class MyTabAdapter implements TabAdapter {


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
            // Both text colours come from app resources, with colorPrimary passed first and gray
            // second.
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
