/*
 * Builds a scrolling page of book sections from a local JSON file. initView gives each of the
 * sixteen RecyclerViews its own layout manager: one horizontal row, nine four-column grids and six
 * vertical lists. initData parses the file into HomeBean and hands each of its first sixteen
 * sections to getData, which attaches an adapter to one list. Tapping a book opens BookActivity
 * with that book. The five category tiles open FenLeiActivity with a type code and a title.
 */
package com.alvelor.sw.sum.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.bumptech.glide.Glide;
import com.alvelor.sw.sum.R;
import com.alvelor.sw.sum.activity.BookActivity;
import com.alvelor.sw.sum.activity.FenLeiActivity;
import com.alvelor.sw.sum.bean.HomeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class JinPinFragment extends BaseFragment {


    @BindView(R.id.sv)
    ScrollView scrollView;
    /**
     * Each list shows one JSON section. The section-to-list pairing is set in initData and does
     * not follow the number in the field name.
     */
    @BindView(R.id.rv_list2)
    RecyclerView rvList2;
    @BindView(R.id.rv_list3)
    RecyclerView rvList3;
    @BindView(R.id.rv_list4)
    RecyclerView rvList4;
    @BindView(R.id.rv_list5)
    RecyclerView rvList5;
    @BindView(R.id.rv_list6)
    RecyclerView rvList6;
    @BindView(R.id.rv_list7)
    RecyclerView rvList7;
    @BindView(R.id.rv_list8)
    RecyclerView rvList8;
    @BindView(R.id.rv_list9)
    RecyclerView rvList9;
    @BindView(R.id.rv_list10)
    RecyclerView rvList10;
    @BindView(R.id.rv_list11)
    RecyclerView rvList11;
    @BindView(R.id.rv_list12)
    RecyclerView rvList12;
    @BindView(R.id.rv_list13)
    RecyclerView rvList13;
    @BindView(R.id.rv_list14)
    RecyclerView rvList14;
    @BindView(R.id.rv_list15)
    RecyclerView rvList15;
    @BindView(R.id.rv_list16)
    RecyclerView rvList16;
    @BindView(R.id.rv_list17)
    RecyclerView rvList17;

    @Override
    public int getLayout() {
        return R.layout.fragment_jin_pin;
    }


    @Override
    protected void initView(View mRootView) {

        // rvList2 is the one horizontal row and the only list that keeps nested scrolling enabled.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList2.setLayoutManager(layoutManager);
        // Four columns: a section of 8 books fills 2 rows, and 9 books add a third row holding one
        // book. Each list gets a fresh manager because a LayoutManager cannot be attached to two
        // RecyclerViews.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rvList3.setLayoutManager(gridLayoutManager);
        // With nested scrolling off, the enclosing ScrollView takes drags and flings, so this list
        // moves with the page rather than scrolling on its own.
        rvList3.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 4);
        rvList4.setLayoutManager(gridLayoutManager1);
        rvList4.setNestedScrollingEnabled(false);

        // rvList6 is set up before rvList5. Setup order does not matter here because each list has
        // its own manager.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 4);
        rvList6.setLayoutManager(gridLayoutManager2);
        rvList6.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvList5.setLayoutManager(layoutManager1);
        rvList5.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        rvList7.setLayoutManager(layoutManager4);
        rvList7.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity());
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        rvList8.setLayoutManager(layoutManager3);
        rvList8.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getActivity(), 4);
        rvList9.setLayoutManager(gridLayoutManager3);
        rvList9.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager6 = new LinearLayoutManager(getActivity());
        layoutManager6.setOrientation(LinearLayoutManager.VERTICAL);
        rvList10.setLayoutManager(layoutManager6);
        rvList10.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager8 = new LinearLayoutManager(getActivity());
        layoutManager8.setOrientation(LinearLayoutManager.VERTICAL);
        rvList12.setLayoutManager(layoutManager8);
        rvList12.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(getActivity(), 4);
        rvList11.setLayoutManager(gridLayoutManager4);
        rvList11.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager5 = new GridLayoutManager(getActivity(), 4);
        rvList13.setLayoutManager(gridLayoutManager5);
        rvList13.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager6 = new GridLayoutManager(getActivity(), 4);
        rvList14.setLayoutManager(gridLayoutManager6);
        rvList14.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager7 = new GridLayoutManager(getActivity(), 4);
        rvList15.setLayoutManager(gridLayoutManager7);
        rvList15.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager8 = new GridLayoutManager(getActivity(), 4);
        rvList16.setLayoutManager(gridLayoutManager8);
        rvList16.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager5 = new LinearLayoutManager(getActivity());
        layoutManager5.setOrientation(LinearLayoutManager.VERTICAL);
        rvList17.setLayoutManager(layoutManager5);
        rvList17.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        String json = LocalJsonResolutionUtils.getJson(getActivity(), "首页.json");
        HomeBean homeBean = LocalJsonResolutionUtils.JsonToObject(json, HomeBean.class);
        // Indices 0 to 15 are read below, so the parsed HomeBean must hold at least 16 sections; a
        // shorter list throws IndexOutOfBoundsException.
        List<HomeBean.DataBean> list = homeBean.getData();

        // The flag is true for every item_xin_shu list and false for every item_xin_shu2 list, the
        // grids included. It picks which text fields get filled rather than describing scroll
        // direction.
        getData(list.get(0).getList(), R.layout.item_xin_shu, rvList2, true);
        getData(list.get(1).getList(), R.layout.item_xin_shu, rvList3, true);
        getData(list.get(2).getList(), R.layout.item_xin_shu, rvList4, true);
        getData(list.get(3).getList(), R.layout.item_xin_shu2, rvList5, false);
        getData(list.get(4).getList(), R.layout.item_xin_shu, rvList6, true);
        getData(list.get(5).getList(), R.layout.item_xin_shu2, rvList7, false);
        // Sections 6 and 7 go to rvList9 and rvList8, crossing the numeric order of the field
        // names. Keep that pairing when moving sections.
        getData(list.get(6).getList(), R.layout.item_xin_shu, rvList9, true);
        getData(list.get(7).getList(), R.layout.item_xin_shu2, rvList8, false);
        getData(list.get(8).getList(), R.layout.item_xin_shu2, rvList10, false);
        getData(list.get(9).getList(), R.layout.item_xin_shu, rvList11, true);
        getData(list.get(10).getList(), R.layout.item_xin_shu2, rvList12, false);
        getData(list.get(11).getList(), R.layout.item_xin_shu, rvList13, true);
        getData(list.get(12).getList(), R.layout.item_xin_shu, rvList14, true);
        getData(list.get(13).getList(), R.layout.item_xin_shu, rvList15, true);
        getData(list.get(14).getList(), R.layout.item_xin_shu, rvList16, true);
        getData(list.get(15).getList(), R.layout.item_xin_shu2, rvList17, false);

    }

    /**
     * Attaches a CommonAdapter over list that inflates res for each item, then sets its click
     * listener. list and isHORIZONTAL are final because the anonymous adapter and listener capture
     * them.
     */
    private void getData(final List<HomeBean.DataBean.ListBean> list, int res, RecyclerView rvList, final boolean isHORIZONTAL) {
        CommonAdapter<HomeBean.DataBean.ListBean> adapter = new CommonAdapter<HomeBean.DataBean.ListBean>(getActivity(), res, list) {
            @Override
            protected void convert(ViewHolder holder, HomeBean.DataBean.ListBean listBean, int position) {
                // Every item gets the cover in iv_pic, the intro text in tv_title and the author
                // in tv_tag. getActivity here is the fragment's method, so Glide loads with the
                // hosting activity.
                ImageView imageView = holder.getView(R.id.iv_pic);
                Glide.with(getActivity()).load(listBean.getCover()).into(imageView);
                holder.setText(R.id.tv_title, listBean.getIntro());
                holder.setText(R.id.tv_tag, listBean.getAuthorName());
                // Only the item_xin_shu2 lists, passed false, are asked for tv_name, tv_word and
                // tv_cate. The other layout is never looked up for those ids.
                if (!isHORIZONTAL) {
                    holder.setText(R.id.tv_name, listBean.getNewBookName());
                    holder.setText(R.id.tv_word, listBean.getWordCount());
                    holder.setText(R.id.tv_cate, listBean.getCategoryName());
                }
            }
        };


        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), BookActivity.class);
                // The position indexes the same list the adapter shows, because this adapter has
                // no headers or extra item types. ListBean goes in as a Serializable extra.
                intent.putExtra("BookDes", list.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed, so they trigger nothing here.
                return false;
            }
        });
    }

    @OnClick({R.id.ll_nan, R.id.ll_nv, R.id.ll_chu, R.id.ll_xin, R.id.ll_wan})
    public void onViewClicked(View view) {
        // Each tile maps to a type code from "1" to "5" plus a title string. An id outside these
        // five falls through and does nothing.
        switch (view.getId()) {
            case R.id.ll_nan:
                GoFLList("1", "男频");
                break;
            case R.id.ll_nv:
                GoFLList("2", "女频");
                break;
            case R.id.ll_chu:
                GoFLList("3", "出版");
                break;
            case R.id.ll_xin:
                GoFLList("4", "新书");
                break;
            case R.id.ll_wan:
                GoFLList("5", "完结");
                break;
        }
    }

    /**
     * Starts FenLeiActivity with two string extras keyed "type" and "titleName".
     */
    private void GoFLList(String type, String titleName) {
        Intent intent = new Intent(getActivity(), FenLeiActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("titleName", titleName);
        startActivity(intent);
    }


}
