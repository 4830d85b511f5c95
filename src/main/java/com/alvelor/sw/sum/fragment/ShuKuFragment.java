/*
 * Shows a book list under a horizontal, scrollable tab strip whose tabs come from a bundled JSON
 * asset, parsed with the same PaiHangBean type the other list screen uses. initListener builds the
 * tabs and the adapter, initData fetches the first tab's URL, and each later tab change fetches
 * that tab's URL. Responses are parsed as ShuKuBean, whose list sits at the top level, and replace
 * the contents of mlist in place. Tapping a row converts it to a HomeBean list item for
 * BookActivity.
 */
package com.alvelor.sw.sum.fragment;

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
import com.alvelor.sw.sum.R;
import com.alvelor.sw.sum.activity.BookActivity;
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
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Tab items in tab order; position N of the TabLayout maps to get(N). Null until initListener
     * runs.
     */
    private List<PaiHangBean.ItemBean> paiHangBeanItem;
    /**
     * The adapter keeps this reference, so fetches clear and refill it rather than assigning a new
     * list.
     */
    private List<ShuKuBean.DataListBean> mlist = new ArrayList<>();
    private CommonAdapter<ShuKuBean.DataListBean> adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView(View mRootView) {
        // Made visible here, and set scrollable so tabs wider than the screen can be swiped.
        mTabLayout.setVisibility(View.VISIBLE);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void initListener() {
        String json = LocalJsonResolutionUtils.getJson(getActivity(), "书库.json");
        PaiHangBean paiHangBean = LocalJsonResolutionUtils.JsonToObject(json, PaiHangBean.class);
        paiHangBeanItem = paiHangBean.getItem();
        // Tabs are added before the listener is set, so building them starts no fetch; initData
        // loads the first tab instead.
        for (int i = 0; i < paiHangBeanItem.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(paiHangBeanItem.get(i).getName()));
        }

        // setOnTabSelectedListener replaces any earlier listener rather than adding one.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Reselecting the current tab does not reload; only a change of tab fetches.
                getNewData(paiHangBeanItem.get(position).getActionUrl());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Must run before any response arrives, because onResponse notifies this adapter.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<ShuKuBean.DataListBean>(getActivity(), R.layout.item_xin_shu2, mlist) {
            @Override
            protected void convert(ViewHolder holder, ShuKuBean.DataListBean listBean, int position) {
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
                // BookActivity expects a HomeBean list item under BookDes, so the fields are
                // copied across; the category name is left out.
                HomeBean.DataBean.ListBean listBean = new HomeBean.DataBean.ListBean();
                ShuKuBean.DataListBean dataListBean = mlist.get(position);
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
        // Shown here and dismissed in whichever callback runs.
        baseShowWaiting();
        OkHttpUtils.get()
                .url(actionUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        baseDismissWaiting();
                        // getString needs an attached fragment; when the user has already left,
                        // the error is dropped silently after the dismiss.
                        if (isAdded()) {
                            XToast.error(getString(R.string.xloading_no_network_text));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        baseDismissWaiting();
                        // Precondition: the body must parse to a non-null ShuKuBean; unlike the
                        // PaiHangListBean response there is no data wrapper.
                        ShuKuBean shuKuBean = LocalJsonResolutionUtils.JsonToObject(response, ShuKuBean.class);
                        List<ShuKuBean.DataListBean> shuKuBeanDataList = shuKuBean.getDataList();
                        // A null or empty list leaves the list empty.
                        mlist.clear();
                        if (shuKuBeanDataList != null && shuKuBeanDataList.size() > 0) {
                            mlist.addAll(shuKuBeanDataList);
                        }
                        // Redraws all rows, since the list is replaced, not appended.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void initData() {
        // Depends on paiHangBeanItem from initListener; with no tabs in the asset, get(0) throws.
        getNewData(paiHangBeanItem.get(0).getActionUrl());
    }


}
