/*
 * Shows three fixed tabs in a vertical tab layout, with a multi-type list for the selected tab.
 * Each tab title is also the base name of a JSON asset. Selecting a tab, or initData for tab 0,
 * reads that asset, parses it into a NewsBean, and replaces the contents of MyList in place before
 * notifying the adapter. A tap on a row opens NewsActivity with the item's html and title. Back
 * must be pressed twice within two seconds to finish the activity.
 */
package com.solbeno.moon.sum2.activity;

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
import com.solbeno.moon.sum2.R;
import com.solbeno.moon.sum2.adapter.Delagate1;
import com.solbeno.moon.sum2.adapter.Delagate2;
import com.solbeno.moon.sum2.adapter.Delagate3;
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
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Tab titles; their order sets the tab positions, and each entry plus ".json" is also the name
     * of an asset file.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Rows of the tab currently shown.
     */
    private List<NewsBean.DataBean> MyList = new ArrayList<>();
    private MultiItemTypeAdapter adapter;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;


    @Override
    protected int setLayout() {
        return R.layout.activity_one;
    }

    @Override
    public void initView() {
        //获取数据源
        mList.add("资讯");
        mList.add("技巧");
        mList.add("攻略");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
    }

    @Override
    protected void initListener() {
        // The tab adapter reads mList for its count and titles, so mList must already be filled
        // when this call builds the tabs.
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
        // The adapter is created here, and getNewData calls it, so initListener must run before
        // initData loads tab 0.
        initAdapter();
    }

    private void initAdapter() {
        // The adapter keeps a reference to MyList. getNewData changes it in place and notifies, so
        // MyList must not be reassigned.
        adapter = new MultiItemTypeAdapter<>(this, MyList);
        // Three row delegates are registered, and the adapter picks one of them for each item.
        adapter.addItemViewDelegate(new Delagate1());
        adapter.addItemViewDelegate(new Delagate2());
        adapter.addItemViewDelegate(new Delagate3());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //打开新的网页
                Intent intent = new Intent(FirstActivity.this, NewsActivity.class);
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
            // The position picks the asset name; for example, position 1 opens the asset named
            // after the second title plus ".json".
            String json = ConvertUtils.toString(getAssets().open(mList.get(position) + ".json"));
            NewsBean newsBean = GsonUtils.jsonToJavaBean(json, NewsBean.class);
            List<NewsBean.DataBean> beanList = newsBean.getData();
            // If reading or parsing throws, the catch skips these lines, and the previous tab's
            // rows stay on screen.
            MyList.clear();
            MyList.addAll(beanList);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initData() {
        //默认加载第一个
        getNewData(0);

    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at 10000 ms and 11500 ms finish on the second press, while a gap
            // over 2000 ms only shows the toast again and restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes every back press, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
