/*
 * Shows a book list screen: a vertical tab column built from a bundled JSON asset, and a
 * RecyclerView filled from the URL of the selected tab. initListener parses the tab items into
 * paiHangBeanItem and installs the tab adapter and listener; initData then fetches the first
 * item's URL, and later tab selections fetch their own. Each fetch clears and refills mList, the
 * same list instance the CommonAdapter was built on, so notifyDataSetChanged is enough to redraw.
 * Tapping a row copies its fields into a HomeBean list item and opens BookActivity with it.
 */
package com.alvelor.sw.sum.fragment;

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
import com.alvelor.sw.sum.R;
import com.alvelor.sw.sum.activity.BookActivity;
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

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.tablayout)
    VerticalTabLayout tablayout;
    /**
     * Built once in initAdapter over mList and never replaced, so the fetch callback only has to
     * notify it.
     */
    private CommonAdapter<PaiHangListBean.DataBean.DataListBean> adapter;
    /**
     * Shared by the adapter and the fetch callback; it must stay the same instance because the
     * adapter holds this reference.
     */
    private List<PaiHangListBean.DataBean.DataListBean> mList = new ArrayList<>();
    /**
     * Tab items from the local JSON, indexed by tab position; null until initListener runs.
     */
    private List<PaiHangBean.ItemBean> paiHangBeanItem;

    @Override
    public int getLayout() {
        return R.layout.activity_one;
    }

    @Override
    protected void initView(View mRootView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initListener() {

        // The order of items in this file defines the tab positions, so position N in the tab
        // listener maps to paiHangBeanItem.get(N).
        String json = LocalJsonResolutionUtils.getJson(getActivity(), "排行.json");
        PaiHangBean paiHangBean = LocalJsonResolutionUtils.JsonToObject(json, PaiHangBean.class);
        paiHangBeanItem = paiHangBean.getItem();
        // The tab adapter reads paiHangBeanItem, so the list must be assigned before this call.
        tablayout.setTabAdapter(new MyTabAdapter());
        tablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // Each change of tab starts a new request; reselecting the current tab does
                // nothing.
                getNewData(paiHangBeanItem.get(position).getActionUrl());
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });

        // Must exist before any response arrives, since onResponse calls
        // adapter.notifyDataSetChanged.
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
                // BookActivity takes a HomeBean list item under the extra key BookDes, so the row
                // is converted field by field; the category name is not carried over.
                HomeBean.DataBean.ListBean listBean = new HomeBean.DataBean.ListBean();
                // position indexes mList directly, which matches the adapter because both share
                // the list.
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

    //获取数据
    private void getNewData(String actionUrl) {
        // Each show here is paired with exactly one dismiss, in whichever callback below runs.
        baseShowWaiting();
        OkHttpUtils.get()
                .url(actionUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        baseDismissWaiting();
                        // While attached, any failure shows the no-network text, whatever the actual cause.
                        if (isAdded()) {
                            XToast.error(getString(R.string.xloading_no_network_text));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        baseDismissWaiting();
                        // Precondition: the body must parse to a PaiHangListBean with non-null
                        // data, otherwise the next lines throw.
                        PaiHangListBean paiHangListBean = LocalJsonResolutionUtils.JsonToObject(response, PaiHangListBean.class);
                        PaiHangListBean.DataBean data = paiHangListBean.getData();
                        List<PaiHangListBean.DataBean.DataListBean> dataList = data.getDataList();
                        // A null or empty list leaves the list empty.
                        mList.clear();
                        if (dataList != null && dataList.size() > 0) {
                            mList.addAll(dataList);
                        }
                        // The whole list is redrawn, since items are replaced rather than
                        // appended.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void initData() {
        // Loads the first tab's list; relies on initListener having filled paiHangBeanItem, and an
        // empty tab list would throw here.
        getNewData(paiHangBeanItem.get(0).getActionUrl());
    }

    /**
     * Feeds VerticalTabLayout from paiHangBeanItem: one tab per item, titled with the item name,
     * with no badge or icon.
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
            // Colors are read from resources on each call, colorPrimary passed first and gray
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
