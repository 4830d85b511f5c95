/*
 * Hosts four fragments in a NoScrollViewPager, with the page chosen by a RadioGroup.
 * onCheckedChanged maps each radio id to a page index. initListener fills the fragment list, and
 * initData attaches the pager adapter and shows page 1. Back must be pressed twice within two
 * seconds to finish the activity.
 */
package com.solbeno.moon.sum2.activity;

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
import com.solbeno.moon.sum2.R;
import com.solbeno.moon.sum2.fragment.JinPinFragment;
import com.solbeno.moon.sum2.fragment.PaiHangFragment;
import com.solbeno.moon.sum2.fragment.ShuJiaFragment;
import com.solbeno.moon.sum2.fragment.ShuKuFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.rg_fragment)
    RadioGroup mRadioGroup;
    private NoScrollViewPager mViewPager;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private long mExitTime;

    @Override
    protected int setLayout() {
        return R.layout.activity_first;
    }

    @Override
    public void initView() {
        mViewPager = findViewById(R.id.vp);
        mRadioGroup.setOnCheckedChangeListener(this);
        // Checking a button calls onCheckedChanged at once, which is why the listener is set on
        // the line above; rb_2 matches page 1, which initData also selects.
        mRadioGroup.check(R.id.rb_2);//默认显示精品
    }

    @Override
    protected void initListener() {
        // The order of this list defines page indexes 0 to 3 used by onCheckedChanged, so
        // reordering it changes which radio button shows which fragment.
        mFragmentList.add(new ShuJiaFragment());
        mFragmentList.add(new JinPinFragment());
        mFragmentList.add(new ShuKuFragment());
        mFragmentList.add(new PaiHangFragment());
    }

    @Override
    protected void initData() {
        //给ViewPager加上适配器.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);
        // A limit of 4 with four pages keeps every fragment alive off screen, so switching pages
        // does not recreate their views.
        mViewPager.setOffscreenPageLimit(4);//改变数量
        mViewPager.setCurrentItem(1);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Radio ids map to pages rb_1 to 0 through rb_4 to 3; any other id leaves the current page
        // unchanged.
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


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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

    class FragmentAdapter extends FragmentPagerAdapter {
        /**
         * Set in the constructor to the activity's own mFragmentList, so pages come from that list
         * in its order.
         */
        List<Fragment> fragmentList = new ArrayList<>();

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the fragment already created in initListener rather than building a new one.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }


}
