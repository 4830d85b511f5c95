/*
 * Shows a vertical three-tab list of news items, each tab backed by a bundled JSON asset.
 * Selecting a tab (or the initial load) reads the asset named after that tab's label, parses it
 * into NewsBean, and refills MyList in place. Because the adapter holds that same list, it only
 * needs notifying. Three delegates pick a row layout by position, and tapping a row opens
 * NewsActivity with the item's HTML and title. The back key must be pressed twice within 2000 ms
 * to finish.
 */
package com.alvelor.txt.sum3.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ConvertUtils;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.alvelor.txt.sum3.R;
import com.alvelor.txt.sum3.adapter.Delagate1;
import com.alvelor.txt.sum3.adapter.Delagate2;
import com.alvelor.txt.sum3.adapter.Delagate3;
import com.alvelor.sw.sum.bean.NewsBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

public class FirstActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Tab labels, which double as asset file base names. MyTabAdapter reads both the tab count and
     * the titles from here.
     */
    private List<String> mList = new ArrayList<>();

    /**
     * Backing list handed to the adapter by reference, so it is only ever cleared and refilled,
     * never reassigned.
     */
    private List<NewsBean.DataBean> MyList = new ArrayList<>();

    private MultiItemTypeAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_one;
    }

    @BindView(R.id.tablayout)
    VerticalTabLayout tablayout;

    @Override
    public void initView() {
        // Insertion order fixes the tab positions, e.g. position 0 loads the asset "资讯.json".
        mList.add("资讯");
        mList.add("技巧");
        mList.add("攻略");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
    }

    @Override
    protected void initListener() {
        tablayout.setTabAdapter(new MyTabAdapter());
        tablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                getNewData(position);
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });
        initAdapter();
    }

    private void initAdapter() {
        adapter = new MultiItemTypeAdapter<>(this, MyList);
        // Each position matches exactly one delegate: 0 goes to Delagate1, odd positions to
        // Delagate3, and even non-zero positions to Delagate2. Positions 0 to 4 therefore use
        // delegates 1, 3, 2, 3, 2.
        adapter.addItemViewDelegate(new Delagate1());
        adapter.addItemViewDelegate(new Delagate2());
        adapter.addItemViewDelegate(new Delagate3());
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(FirstActivity.this, NewsActivity.class);
                // The position indexes MyList, the same list the adapter draws, so the extras
                // belong to the tapped row.
                intent.putExtra("key", MyList.get(position).getHtml());
                intent.putExtra("title", MyList.get(position).getTitle());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }


    private void getNewData(int position) {
        try {
            // The label plus ".json" names the asset, so a label with no matching asset throws
            // here and is caught below.
            String json = ConvertUtils.toString(getAssets().open(mList.get(position) + ".json"));
            NewsBean bean = GsonUtils.jsonToJavaBean(json, NewsBean.class);
            List<NewsBean.DataBean> list = bean.getData();
            // Clearing only after the read and parse succeed means a failure there leaves the
            // previous tab's items on screen.
            MyList.clear();
            MyList.addAll(list);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initData() {
        // Loads the first tab directly, since no selection event has fired yet. The adapter must
        // already exist here, because getNewData notifies it.
        getNewData(0);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

    }

    //退出
    private long mExitTime;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Example: a press at time t shows the hint and stores t; a second press before t +
            // 2000 finishes the activity, while a later one shows the hint again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the superclass never handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Feeds the tab layout its count and titles from mList; it supplies no badge and no icon.
     */
    private class MyTabAdapter implements TabAdapter {

        @Override
        public int getCount() {
            return mList.size();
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
            // Each tab's text comes from mList at the same position, styled with the white and
            // gray colour resources.
            return new ITabView.TabTitle.Builder()
                    .setContent(mList.get(position))
                    .setTextColor(getResources().getColor(R.color.white), getResources().getColor(R.color.gray))
                    .build();
        }

        @Override
        public int getBackground(int position) {
            return -1;
        }
    }
}
