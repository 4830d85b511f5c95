/*
 * Builds a home screen of sixteen book lists from a bundled JSON file. initView gives each
 * RecyclerView a horizontal, vertical or four-column grid layout manager, and initData parses the
 * file into HomeBean and hands each of its first sixteen sections to getData, which attaches a
 * CommonAdapter and a click listener. Tapping a book starts BookActivity with that book, and the
 * five category buttons start FenLeiActivity with a type code and a title.
 */
package com.solbeno.moon.sum2.fragment;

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
import com.solbeno.moon.sum2.R;
import com.solbeno.moon.sum2.activity.BookActivity;
import com.solbeno.moon.sum2.activity.FenLeiActivity;
import com.alvelor.sw.sum.bean.HomeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class JinPinFragment extends BaseFragment {


    @BindView(R.id.sv)
    ScrollView scrollView;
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


    /**
     * Only assigns layout managers; no data is read here, so each list stays empty until initData
     * attaches its adapter. Grids: rvList3, 4, 6, 9, 11, 13, 14, 15 and 16; vertical lists:
     * rvList5, 7, 8, 10, 12 and 17.
     */
    @Override
    protected void initView(View mRootView) {

        // rvList2 is the only horizontal strip and the only list that keeps nested scrolling
        // enabled; it scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList2.setLayoutManager(layoutManager);

        // Four columns per row, so for example ten books fill three rows, the last holding two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rvList3.setLayoutManager(gridLayoutManager);
        // With nested scrolling off, the grid does not scroll on its own inside the ScrollView; a
        // drag on it moves the outer page instead.
        rvList3.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 4);
        rvList4.setLayoutManager(gridLayoutManager2);
        rvList4.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getActivity(), 4);
        rvList6.setLayoutManager(gridLayoutManager3);
        rvList6.setNestedScrollingEnabled(false);

        // Vertical lists pair with item_xin_shu2 rows in initData, which also show the name, word
        // count and category fields.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvList5.setLayoutManager(layoutManager2);
        rvList5.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        rvList7.setLayoutManager(layoutManager4);
        rvList7.setNestedScrollingEnabled(false);


        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity());
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        rvList8.setLayoutManager(layoutManager3);
        rvList8.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager11 = new GridLayoutManager(getActivity(), 4);
        rvList9.setLayoutManager(gridLayoutManager11);
        rvList9.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager7 = new LinearLayoutManager(getActivity());
        layoutManager7.setOrientation(LinearLayoutManager.VERTICAL);
        rvList10.setLayoutManager(layoutManager7);
        rvList10.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager5 = new LinearLayoutManager(getActivity());
        layoutManager5.setOrientation(LinearLayoutManager.VERTICAL);
        rvList12.setLayoutManager(layoutManager5);
        rvList12.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager6 = new GridLayoutManager(getActivity(), 4);
        rvList11.setLayoutManager(gridLayoutManager6);
        rvList11.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager7 = new GridLayoutManager(getActivity(), 4);
        rvList13.setLayoutManager(gridLayoutManager7);
        rvList13.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager8 = new GridLayoutManager(getActivity(), 4);
        rvList14.setLayoutManager(gridLayoutManager8);
        rvList14.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager9 = new GridLayoutManager(getActivity(), 4);
        rvList15.setLayoutManager(gridLayoutManager9);
        rvList15.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager10 = new GridLayoutManager(getActivity(), 4);
        rvList16.setLayoutManager(gridLayoutManager10);
        rvList16.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager6 = new LinearLayoutManager(getActivity());
        layoutManager6.setOrientation(LinearLayoutManager.VERTICAL);
        rvList17.setLayoutManager(layoutManager6);
        rvList17.setNestedScrollingEnabled(false);


    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        String json = LocalJsonResolutionUtils.getJson(getActivity(), "首页.json");
        HomeBean mainBean = LocalJsonResolutionUtils.JsonToObject(json, HomeBean.class);
        // Sections are used by index, so the JSON must contain at least sixteen; with fewer,
        // data.get throws IndexOutOfBoundsException and the later lists are left unfilled.
        List<HomeBean.DataBean> data = mainBean.getData();

        // The boolean is true for the horizontal and grid lists using item_xin_shu and false for
        // the vertical lists using item_xin_shu2; convert fills tv_name, tv_word and tv_cate only
        // when it is false.
        getData(data.get(0).getList(), R.layout.item_xin_shu, rvList2, true);
        getData(data.get(1).getList(), R.layout.item_xin_shu, rvList3, true);
        getData(data.get(2).getList(), R.layout.item_xin_shu, rvList4, true);
        getData(data.get(3).getList(), R.layout.item_xin_shu2, rvList5, false);
        getData(data.get(4).getList(), R.layout.item_xin_shu, rvList6, true);
        getData(data.get(5).getList(), R.layout.item_xin_shu2, rvList7, false);
        // Unlike the rest, section 6 goes to rvList9 and section 7 to rvList8, breaking the
        // otherwise rising list order; each row layout still matches its list's manager, grid for
        // rvList9 and vertical for rvList8.
        getData(data.get(6).getList(), R.layout.item_xin_shu, rvList9, true);
        getData(data.get(7).getList(), R.layout.item_xin_shu2, rvList8, false);
        getData(data.get(8).getList(), R.layout.item_xin_shu2, rvList10, false);
        getData(data.get(9).getList(), R.layout.item_xin_shu, rvList11, true);
        getData(data.get(10).getList(), R.layout.item_xin_shu2, rvList12, false);
        getData(data.get(11).getList(), R.layout.item_xin_shu, rvList13, true);
        getData(data.get(12).getList(), R.layout.item_xin_shu, rvList14, true);
        getData(data.get(13).getList(), R.layout.item_xin_shu, rvList15, true);
        getData(data.get(14).getList(), R.layout.item_xin_shu, rvList16, true);
        getData(data.get(15).getList(), R.layout.item_xin_shu2, rvList17, false);

    }

    /**
     * Binds one section: builds a CommonAdapter over list with row layout res, sets it on rvList,
     * then registers the item click handler; list and isHORIZONTAL are final because the anonymous
     * classes capture them.
     */
    private void getData(final List<HomeBean.DataBean.ListBean> list, int res, RecyclerView rvList, final boolean isHORIZONTAL) {

        CommonAdapter<HomeBean.DataBean.ListBean> adapter = new CommonAdapter<HomeBean.DataBean.ListBean>(getActivity(), res, list) {
            @Override
            protected void convert(ViewHolder holder, HomeBean.DataBean.ListBean listBean, int position) {
                // Looks up iv_pic, tv_title and tv_tag in every row; tv_name, tv_word and tv_cate
                // only in rows where isHORIZONTAL is false.
                ImageView imageView = holder.getView(R.id.iv_pic);
                // Glide is tied to the hosting activity here, so pending loads stop when that
                // activity is destroyed.
                Glide.with(getActivity())
                        .load(listBean.getCover())
                        .into(imageView);
                // The intro text, not the book name, goes into tv_title; the name appears only in
                // vertical rows, through tv_name.
                holder.setText(R.id.tv_title, listBean.getIntro());
                holder.setText(R.id.tv_tag, listBean.getAuthorName());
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
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                Intent intent = new Intent(getActivity(), BookActivity.class);
                // Uses the same list the adapter shows, so position picks the tapped book. ListBean
                // goes in as a Serializable extra.
                intent.putExtra("BookDes", list.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }


    @OnClick({R.id.ll_nan, R.id.ll_nv, R.id.ll_chu, R.id.ll_xin, R.id.ll_wan})
    public void onViewClicked(View view) {
        // Each of the five category areas maps to a type code from "1" to "5" plus a title for the
        // next screen; any other id falls through with no action.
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
     * Shared by all five category buttons, so only the extras differ between them.
     */
    private void GoFLList(String type, String titleName) {
        Intent intent = new Intent(getActivity(), FenLeiActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("titleName", titleName);
        startActivity(intent);
    }
}
