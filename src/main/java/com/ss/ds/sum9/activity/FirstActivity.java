/*
 * Shows a vertical tab bar of three categories beside a news list, and fills the list from a
 * bundled JSON asset named after the selected tab. Selecting a tab calls getNewData, which parses
 * that asset into NewsBean, swaps the contents of MyList and notifies the adapter. MyList is the
 * single list instance the multi-type adapter was built on. Three delegates choose each row's
 * layout by position, and tapping a row opens NewsActivity with that item's HTML and title. A back
 * press must be repeated within two seconds to finish.
 */
package com.ss.ds.sum9.activity;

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
import com.ss.ds.sum9.R;
import com.ss.ds.sum9.adapter.Delagate1;
import com.ss.ds.sum9.adapter.Delagate2;
import com.ss.ds.sum9.adapter.Delagate3;
import com.alvelor.sw.sum.bean.NewsBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

public class FirstActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    VerticalTabLayout tablayout;
    /**
     * Tab titles, which are also the base names of the asset files. The tab adapter reads its
     * count and titles from this list, so the order here fixes which file each tab index loads.
     */
    private List<String> mList = new ArrayList<>();
    private MultiItemTypeAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * The adapter keeps this exact instance, so the list is only cleared and refilled, never
     * reassigned. Item clicks index into it by adapter position.
     */
    private List<NewsBean.DataBean> MyList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_one;
    }

    @Override
    public void initView() {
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
        // Built over MyList, so later in-place changes show after notifyDataSetChanged. getNewData
        // depends on this adapter already being set when it runs.
        adapter = new MultiItemTypeAdapter<NewsBean.DataBean>(this, MyList);
        adapter.addItemViewDelegate(new Delagate1());
        adapter.addItemViewDelegate(new Delagate2());
        adapter.addItemViewDelegate(new Delagate3());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(FirstActivity.this, NewsActivity.class);
                // NewsActivity reads back the extras "key" (the HTML body) and "title" under these
                // names.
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
            // The asset path is the tab title plus ".json", so position 1 loads "技巧.json". An
            // index outside mList or a missing asset throws inside the try and lands in the catch.
            String jsonMsg = ConvertUtils.toString(getAssets().open(mList.get(position) + ".json"));
            NewsBean newsBean = GsonUtils.jsonToJavaBean(jsonMsg, NewsBean.class);
            List<NewsBean.DataBean> data = newsBean.getData();
            // The list is cleared only after parsing has succeeded, so a failed read keeps the
            // previous rows on screen.
            MyList.clear();
            MyList.addAll(data);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Loads the first tab's file before any tab has been selected.
        getNewData(0);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

    }

    /**
     * Time of the last back press that showed the hint. It starts at 0, so the first press always
     * shows the hint.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 间隔大于2秒时提示再按一次，否则退出
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                // 记录本次按键时间
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling does not also
            // run.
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
            // The title text comes from mList at the same index, and the text colors are given as
            // white and gray.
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
