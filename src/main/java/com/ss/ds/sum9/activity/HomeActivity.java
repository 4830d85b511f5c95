/*
 * Hosts four fragments in a non-swiping view pager driven by a radio group, with each of the four
 * buttons mapped to one page index. initListener fills the fragment list, and initData wraps it in
 * a pager adapter and opens page 1. Checking rb_2 in initView keeps the radio group in step with
 * that page. Back needs two presses within two seconds to finish.
 */
package com.ss.ds.sum9.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.app.itssky.mylibrary.views.NoScrollViewPager;
import com.ss.ds.sum9.R;
import com.ss.ds.sum9.fragment.JinPinFragment;
import com.ss.ds.sum9.fragment.PaiHangFragment;
import com.alvelor.sw.sum.fragment.ShuJiaFragment;
import com.alvelor.sw.sum.fragment.ShuKuFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg_fragment)
    RadioGroup mRadioGroup;
    /**
     * Looked up by hand rather than bound. It must be assigned before the radio group is checked,
     * because the check listener calls setCurrentItem on it.
     */
    private NoScrollViewPager mViewPager;
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_first;
    }

    @Override
    public void initView() {
        mViewPager = findViewById(R.id.vp);
        mRadioGroup.setOnCheckedChangeListener(this);
        // Checking fires onCheckedChanged at once, which selects page 1.
        mRadioGroup.check(R.id.rb_2);
    }

    @Override
    protected void initListener() {
        // The order here is the page order: indexes 0 to 3 match rb_1 to rb_4.
        mFragmentList.add(new ShuJiaFragment());
        mFragmentList.add(new JinPinFragment());
        mFragmentList.add(new ShuKuFragment());
        mFragmentList.add(new PaiHangFragment());
    }

    @Override
    protected void initData() {
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);
        // With four pages the farthest distance is 3, so a limit of 4 keeps every fragment created
        // while switching.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(1);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any id other than rb_1 to rb_4 leaves the page unchanged.
        switch (checkedId) {
            case R.id.rb_1:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rb_2:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.rb_3:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.rb_4:
                mViewPager.setCurrentItem(3);
                break;
        }
    }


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
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class FragmentAdapter extends FragmentPagerAdapter {
        List<Fragment> fragmentList = new ArrayList<>();

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            // Holds the caller's list itself, so getCount reflects that list's current size.
            this.fragmentList = fragmentList;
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
