package com.alvelor.sw.sum.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.app.itssky.mylibrary.views.NoScrollViewPager;
import com.alvelor.sw.sum.R;
import com.alvelor.sw.sum.fragment.Web1Fragment;
import com.alvelor.sw.sum.fragment.Web2Fragment;
import com.alvelor.sw.sum.fragment.Web3Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the three web pages in a NoScrollViewPager; pages change only through the radio group.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_fragment)
    RadioGroup mRadioGroup;

    private NoScrollViewPager mViewPager;
    protected List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mViewPager = findViewById(R.id.vp);
        mRadioGroup.setOnCheckedChangeListener(this);
        // Checking rb_1 calls onCheckedChanged before the pager has an adapter; initData then
        // sets page 0 directly to match.
        mRadioGroup.check(R.id.rb_1);
    }

    /**
     * The other packages' hosts extend this one and add their own three pages here instead.
     */
    @Override
    protected void initListener() {
        // List order fixes the page indexes: Web1Fragment is 0 through Web3Fragment at 2,
        // matching rb_1 to rb_3.
        mFragmentList.add(new Web1Fragment());
        mFragmentList.add(new Web2Fragment());
        mFragmentList.add(new Web3Fragment());
    }

    @Override
    protected void initData() {
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);
        // With three pages, this limit keeps every fragment alive once created.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_1: {
                mViewPager.setCurrentItem(0);
            }
            break;
            case R.id.rb_2: {
                mViewPager.setCurrentItem(1);
            }
            break;
            case R.id.rb_3: {
                mViewPager.setCurrentItem(2);
            }
            break;
        }
    }

    class FragmentAdapter extends FragmentPagerAdapter {
        List<Fragment> fragmentList = new ArrayList<>();

        public FragmentAdapter(FragmentManager fm, List<Fragment> mFragmentList) {
            super(fm);
            // The adapter keeps the activity's list itself, so the list must be filled before
            // the pager uses it.
            this.fragmentList = mFragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

}
