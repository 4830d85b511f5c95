/*
 * Shows a page of book sections, each in its own RecyclerView, filled from a local JSON file, plus
 * five category shortcuts. initView gives each list a layout manager. initData parses the file
 * into HomeBean and passes section i to getData along with the target list, the row layout and a
 * flag for that section. getData builds an adapter whose rows open BookActivity for the tapped
 * book. The binding class routes the category shortcuts to onViewClicked, which starts
 * FenLeiActivity with a type code and a title.
 */
package com.alvelor.txt.sum3.fragment;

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
import com.alvelor.txt.sum3.R;
import com.alvelor.txt.sum3.activity.BookActivity;
import com.alvelor.txt.sum3.activity.FenLeiActivity;
import com.alvelor.sw.sum.bean.HomeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class JinPinFragment extends BaseFragment {
    /**
     * JinPinFragment_ViewBinding assigns these fields by looking up each id in the inflated
     * layout; the numbering starts at 2 and follows the layout ids.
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
    @BindView(R.id.sv)
    ScrollView scrollView;
    @BindView(R.id.rv_list17)
    RecyclerView rvList17;

    @Override
    public int getLayout() {
        // This layout must contain every id bound above and the five category views, because the
        // binding fails on any id it cannot find.
        return R.layout.fragment_jin_pin;
    }

    @Override
    protected void initView(View mRootView) {
        // rvList2 is the only list laid out horizontally, and the only one whose nested scrolling
        // is left enabled.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //可以管理垂直或者水平的线性管理器
        rvList2.setLayoutManager(linearLayoutManager);

        // Grids use four columns, so a section of 8 books fills 2 rows and 9 books need 3. With
        // nested scrolling off, the list does not dispatch nested scroll events to a scrolling
        // parent.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 4);
        rvList3.setLayoutManager(gridLayoutManager1);
        rvList3.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 4);
        rvList4.setLayoutManager(gridLayoutManager2);
        rvList4.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getActivity(), 4);
        rvList6.setLayoutManager(gridLayoutManager3);
        rvList6.setNestedScrollingEnabled(false);

        // Vertical lists are paired in initData with the item_xin_shu2 row and a false flag, which
        // fills the extra name, word count and category views.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvList5.setLayoutManager(linearLayoutManager1);
        rvList5.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvList7.setLayoutManager(linearLayoutManager2);
        rvList7.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity());
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        rvList8.setLayoutManager(linearLayoutManager3);
        rvList8.setNestedScrollingEnabled(false);

        // Each list needs its own manager instance, because a LayoutManager can be attached to
        // only one RecyclerView and reusing one throws.
        GridLayoutManager gridLayoutManager9 = new GridLayoutManager(getActivity(), 4);
        rvList9.setLayoutManager(gridLayoutManager9);
        rvList9.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager22 = new LinearLayoutManager(getActivity());
        linearLayoutManager22.setOrientation(LinearLayoutManager.VERTICAL);
        rvList10.setLayoutManager(linearLayoutManager22);
        rvList10.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getActivity());
        linearLayoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        rvList12.setLayoutManager(linearLayoutManager4);
        rvList12.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager0 = new GridLayoutManager(getActivity(), 4);
        rvList11.setLayoutManager(gridLayoutManager0);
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

        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(getActivity());
        linearLayoutManager5.setOrientation(LinearLayoutManager.VERTICAL);
        rvList17.setLayoutManager(linearLayoutManager5);
        rvList17.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Parses the local JSON named 首页.json into a HomeBean. The rest of the method reads
        // indices 0 through 15 of data, so a list with fewer than 16 entries throws
        // IndexOutOfBoundsException.
        String json = LocalJsonResolutionUtils.getJson(getActivity(), "首页.json");
        HomeBean homeBean = LocalJsonResolutionUtils.JsonToObject(json, HomeBean.class);

        List<HomeBean.DataBean> data = homeBean.getData();

        // Grid sections and the horizontal section get item_xin_shu with true; vertical sections
        // get item_xin_shu2 with false. Entries 6 and 7 go to rvList9 and rvList8 in that order,
        // so the pairing follows the index, not the field number.
        getData(data.get(0).getList(), R.layout.item_xin_shu, rvList2, true);
        getData(data.get(1).getList(), R.layout.item_xin_shu, rvList3, true);
        getData(data.get(2).getList(), R.layout.item_xin_shu, rvList4, true);
        getData(data.get(3).getList(), R.layout.item_xin_shu2, rvList5, false);
        getData(data.get(4).getList(), R.layout.item_xin_shu, rvList6, true);
        getData(data.get(5).getList(), R.layout.item_xin_shu2, rvList7, false);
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
     * Builds one adapter over list and attaches it to rvList. res chooses the row layout, and
     * isHORIZONTAL decides whether the name, word count and category views are filled. The same
     * list reference serves both binding and clicks, so a tapped position maps to the book shown
     * in that row.
     */
    private void getData(final List<HomeBean.DataBean.ListBean> list, int res, RecyclerView rvList, final boolean isHORIZONTAL) {
        CommonAdapter adapter = new CommonAdapter<HomeBean.DataBean.ListBean>(getActivity(), res, list) {
            @Override
            protected void convert(ViewHolder holder, HomeBean.DataBean.ListBean listBean, int position) {
                // Every row layout used here must contain iv_pic, tv_title and tv_tag. Glide loads
                // the cover URL into the image asynchronously, tied to the host activity's
                // lifecycle.
                ImageView imageView = holder.getView(R.id.iv_pic);
                Glide.with(getActivity())
                        .load(listBean.getCover())
                        .into(imageView);
                holder.setText(R.id.tv_title, listBean.getIntro());
                holder.setText(R.id.tv_tag, listBean.getAuthorName());
                // Only item_xin_shu2 rows carry these three views. Rows with a true flag skip
                // them, since setText on an id that is absent from the row would fail.
                if (!isHORIZONTAL) {
                    holder.setText(R.id.tv_name, listBean.getNewBookName());
                    holder.setText(R.id.tv_word, listBean.getWordCount());
                    holder.setText(R.id.tv_cate, listBean.getCategoryName());
                }
            }
        };
        rvList.setAdapter(adapter);

        // The position is the adapter position, which equals the index into list because no
        // headers are added.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                Intent intent = new Intent(getActivity(), BookActivity.class);
                // The "BookDes" key and the ListBean type must match what PaiHangFragment sends,
                // because both screens open the same BookActivity. ListBean goes in as a
                // Serializable extra.
                intent.putExtra("BookDes", list.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @OnClick({R.id.ll_nan, R.id.ll_nv, R.id.ll_chu, R.id.ll_xin, R.id.ll_wan})
    public void onViewClicked(View view) {
        // Each shortcut maps to a fixed type code and title; for example, ll_nv sends type "2"
        // with the title 女频. Any view id not in this switch does nothing.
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
     * Passes the type code and title as string extras under the keys "type" and "titleName", which
     * FenLeiActivity must read with the same keys.
     */
    private void GoFLList(String type, String titleName) {
        Intent intent = new Intent(getActivity(), FenLeiActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("titleName", titleName);
        startActivity(intent);
    }
}
