/*
 * Shows a vertical tab strip of three fixed categories, with a list of news items loaded from a
 * bundled assets JSON file named after the selected tab. initView fills the tab names and the list
 * layout. initListener installs the tab adapter and selection listener, then builds the multi-type
 * row adapter over MyList. initData loads the first tab. Each tab change refills MyList in place
 * and notifies the adapter, so the adapter and the click handler always read the same list.
 * Tapping an item opens NewsActivity, and back needs a second press within two seconds to finish.
 */
package com.alvelor.sw.sum.activity;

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
import com.alvelor.sw.sum.R;
import com.alvelor.sw.sum.adapter.Delagate1;
import com.alvelor.sw.sum.adapter.Delagate2;
import com.alvelor.sw.sum.adapter.Delagate3;
import com.alvelor.sw.sum.bean.NewsBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

public class FirstActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    VerticalTabLayout tablayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Tab titles that also serve as asset file base names; for example, the tab "资讯" loads
     * "资讯.json".
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Shared by the adapter and the click handler; the shown code only clears and refills it, so
     * both keep the same reference.
     */
    private List<NewsBean.DataBean> MyList = new ArrayList<>();
    private MultiItemTypeAdapter adapter;
    /**
     * Time of the last hint-showing back press; it starts at 0, so the first press always shows
     * the hint.
     */
    private long mExitTime;

    @Override
    protected int setLayout() {
        return R.layout.activity_one;
    }

    @Override
    public void initView() {
        mList.add("资讯");
        mList.add("技巧");
        mList.add("攻略");

        LinearLayoutManager layoutManager = new LinearLayoutManager(FirstActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
    }

    @Override
    protected void initListener() {


        // The tab count and titles come from mList, giving three tabs here.
        tablayout.setTabAdapter(new MyTabAdapter());
        tablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // The tab position indexes mList directly to pick the asset file.
                getNewData(position);
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });

        // getNewData calls notifyDataSetChanged on this adapter, so the adapter must exist before
        // any tab is loaded.
        initAdapter();


    }

    private void initAdapter() {
        adapter = new MultiItemTypeAdapter<NewsBean.DataBean>(FirstActivity.this, MyList);
        // Each delegate added here is one row type the adapter can choose from for an item.
        adapter.addItemViewDelegate(new Delagate1());
        adapter.addItemViewDelegate(new Delagate2());
        adapter.addItemViewDelegate(new Delagate3());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                final Intent intent = new Intent(FirstActivity.this,NewsActivity.class);
                // NewsActivity receives the item's html under "key" and its title under "title".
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

            // The file is opened and parsed before the list is cleared, so a missing asset or bad
            // JSON lands in the catch and leaves the previous list on screen.
            InputStream open = getAssets().open(mList.get(position) + ".json"); // 获得assets资源流
            String json = ConvertUtils.toString(open); // 调用方法转换为字符串
            // 使用gson解析
            NewsBean newsBean = GsonUtils.jsonToJavaBean(json, NewsBean.class);
            final List<NewsBean.DataBean> beanList = newsBean.getData();
            // The list is refilled in place rather than replaced, because the adapter was built
            // over this exact list object.
            MyList.clear();
            MyList.addAll(beanList);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Fills the list with the first tab's file without waiting for a tab selection event.
        getNewData(0);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Example: a press at 10,000 ms shows the hint; a press at 11,500 ms differs by 1,500,
            // which is not over 2,000, so the activity finishes; a press at 13,000 ms instead
            // differs by 3,000 and shows the hint again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back is consumed in both branches, so the default back handling never runs.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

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
            // Each title is built from the matching mList entry, together with two text colors.
            return new ITabView.TabTitle.Builder().setContent(mList.get(position)).setTextColor(getResources().getColor(R.color.white), getResources().getColor(R.color.gray)).build();
        }

        @Override
        public int getBackground(int position) {
            return -1;
        }
    }
}
