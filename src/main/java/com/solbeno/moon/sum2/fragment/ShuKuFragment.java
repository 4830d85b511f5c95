/*
 * Shows a book catalogue split into scrollable top tabs, where the tab names and their request
 * URLs come from a bundled JSON asset. initListener parses the asset, adds one tab per item,
 * attaches the selection listener and builds the adapter. initData then loads the first tab. Each
 * selection or load goes through getNewData, which fetches the tab's URL, swaps the contents of
 * mlist and refreshes the list. Tapping a book copies its fields into a HomeBean entry and opens
 * BookActivity.
 */
package com.solbeno.moon.sum2.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.app.itssky.mylibrary.views.XToast;
import com.bumptech.glide.Glide;
import com.solbeno.moon.sum2.R;
import com.solbeno.moon.sum2.activity.BookActivity;
import com.alvelor.sw.sum.bean.HomeBean;
import com.alvelor.sw.sum.bean.PaiHangBean;
import com.alvelor.sw.sum.bean.ShuKuBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShuKuFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tab)
    TabLayout mTabLayout;

    private CommonAdapter<ShuKuBean.DataListBean> adapter;

    /**
     * Shared by the adapter and the click handler. It is only cleared and refilled, never
     * reassigned, so the adapter keeps the same reference.
     */
    private List<ShuKuBean.DataListBean> mlist = new ArrayList<>();

    /**
     * Read through PaiHangBean, the same type used for the ranking screen's asset. Each item
     * supplies a tab name and an action URL.
     */
    private List<PaiHangBean.ItemBean> paiHangBeanItem;

    @Override
    public int getLayout() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView(View mRootView) {
        mTabLayout.setVisibility(View.VISIBLE);
        // Scrollable mode lets the tabs run past the screen width instead of being squeezed to
        // fit.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initListener() {
        //直接获取本地json数据
        String json = LocalJsonResolutionUtils.getJson(getActivity(),"书库.json");
        PaiHangBean paiHangBean = LocalJsonResolutionUtils.JsonToObject(json,PaiHangBean.class);
        paiHangBeanItem = paiHangBean.getItem();

        // Tabs are added in asset order, so a tab's position equals the list index used when it is
        // selected.
        for (int i = 0; i < paiHangBeanItem.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(paiHangBeanItem.get(i).getName()));
        }

        // TabLayout selects the first tab as it is added to an empty layout, and that happens
        // before this listener exists. No request is sent for that tab here; initData fetches it
        // instead.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                String url = paiHangBeanItem.get(position).getActionUrl();
                getNewData(url);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The adapter is built last. Every response calls notifyDataSetChanged on it, so it must
        // exist before any request completes.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<ShuKuBean.DataListBean>(getActivity(),R.layout.item_xin_shu2,mlist) {
            @Override
            protected void convert(ViewHolder holder, ShuKuBean.DataListBean listBean, int position) {
                ImageView imageView = holder.getView(R.id.iv_pic);
                Glide.with(getActivity()).load(listBean.getCover()).into(imageView);

                // The intro goes to tv_title and the book name to tv_name, the same mapping the
                // ranking screen uses.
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
                // BookActivity expects a HomeBean list entry under "BookDes", so six fields of the
                // catalogue entry are copied across.
                HomeBean.DataBean.ListBean listBean = new HomeBean.DataBean.ListBean();

                // position indexes mlist, the list the adapter renders.
                ShuKuBean.DataListBean detailBook = mlist.get(position);
                listBean.setBookid(detailBook.getBookid());
                listBean.setAuthorName(detailBook.getAuthorName());
                listBean.setNewBookName(detailBook.getNewBookName());
                listBean.setCover(detailBook.getCover());
                listBean.setIntro(detailBook.getIntro());
                listBean.setWordCount(detailBook.getWordCount());

                Intent intent = new Intent(getActivity(),BookActivity.class);
                intent.putExtra("BookDes",listBean);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void getNewData(String actionUrl) {
        // The indicator is dismissed in both callbacks, so it closes whether the request fails or
        // succeeds.
        baseShowWaiting();

        OkHttpUtils.get()
                .url(actionUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        baseDismissWaiting();
                        // getString requires an attached fragment, so the toast is skipped if the
                        // user left before the request failed.
                        if (isAdded()) {
                            XToast.error(getString(R.string.xloading_no_network_text));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        baseDismissWaiting();

                        // Unlike the ranking response, the list sits directly on the parsed root
                        // object rather than under a data wrapper.
                        ShuKuBean shuKuBean = LocalJsonResolutionUtils.JsonToObject(response,ShuKuBean.class);

                        List<ShuKuBean.DataListBean> shuKuBeanDataList = shuKuBean.getDataList();

                        // Clearing before the null check means a missing or empty list empties the
                        // screen instead of keeping the previous tab's books.
                        mlist.clear();
                        if (shuKuBeanDataList != null && shuKuBeanDataList.size() > 0) {
                            mlist.addAll(shuKuBeanDataList);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void initData() {
        // Loads the first tab. This relies on initListener having filled paiHangBeanItem, and the
        // asset must contain at least one item.
        getNewData(paiHangBeanItem.get(0).getActionUrl());
    }

}
