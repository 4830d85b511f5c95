/*
 * Hosts four fragments in a pager and switches between them from a radio group, where rb_1 to rb_4
 * select pages 0 to 3. initListener creates the fragments, and initData wraps the same list in
 * FragmentAdapter and starts on the second page. The back key must be pressed twice within 2000 ms
 * to finish.
 */
package com.alvelor.txt.sum3.activity;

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
import com.alvelor.txt.sum3.R;
import com.alvelor.txt.sum3.fragment.JinPinFragment;
import com.alvelor.txt.sum3.fragment.PaiHangFragment;
import com.alvelor.sw.sum.fragment.ShuJiaFragment;
import com.alvelor.sw.sum.fragment.ShuKuFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg_fragment)
    RadioGroup mRadioGroup;
    /**
     * Looked up by id in initView rather than bound like mRadioGroup.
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
        // The listener is set before check, so checking rb_2 fires onCheckedChanged and requests
        // page 1.
        mRadioGroup.setOnCheckedChangeListener(this);
        mRadioGroup.check(R.id.rb_2);

    }

    @Override
    protected void initListener() {
        // List order defines the page indices that onCheckedChanged maps rb_1 to rb_4 onto.
        mFragmentList.add(new ShuJiaFragment());
        mFragmentList.add(new JinPinFragment());
        mFragmentList.add(new ShuKuFragment());
        mFragmentList.add(new PaiHangFragment());
    }

    @Override
    protected void initData() {
        // The adapter keeps this same list instance, so its count reflects whatever the list
        // holds.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(fragmentAdapter);
        //viewpager 缓存fragment的数量
        mViewPager.setOffscreenPageLimit(4);
        //默认显示第二个fragment
        mViewPager.setCurrentItem(1);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any other checked id leaves the current page unchanged.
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

    class FragmentAdapter extends FragmentPagerAdapter {
        /**
         * This initial empty list is replaced by the constructor argument.
         */
        List<Fragment> fragmentList = new ArrayList<>();

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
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

    //双击返回键退出
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Same two-press exit as elsewhere: a press more than 2000 ms after the stored time
            // only shows the hint and restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
