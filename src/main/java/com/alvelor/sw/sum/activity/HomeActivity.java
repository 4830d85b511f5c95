/*
 * Hosts four fragments in a pager that is switched only by a bottom radio group, and opens on the
 * second page. It also requires back to be pressed twice within two seconds to exit. initView
 * finds the pager, sets the radio listener and checks rb_2. initListener fills the fragment list
 * in page order. initData builds the pager adapter over that list and selects page 1.
 * onCheckedChanged maps each radio id to a page index.
 */
package com.alvelor.sw.sum.activity;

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
import com.alvelor.sw.sum.R;
import com.alvelor.sw.sum.fragment.JinPinFragment;
import com.alvelor.sw.sum.fragment.PaiHangFragment;
import com.alvelor.sw.sum.fragment.ShuJiaFragment;
import com.alvelor.sw.sum.fragment.ShuKuFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_fragment)
    RadioGroup mRadioGroup;

    /**
     * Found with findViewById rather than bound like mRadioGroup, so it is null until initView
     * runs.
     */
    private NoScrollViewPager mViewPager;
    /**
     * List order fixes the page indices: ShuJia 0, JinPin 1, ShuKu 2, PaiHang 3, matching rb_1 to
     * rb_4.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    private long mExitTime;

    @Override
    protected int setLayout() {
        return R.layout.activity_first;
    }

    @Override
    public void initView() {
        mViewPager = findViewById(R.id.vp);
        // The listener is attached before the check, so checking rb_2 goes through
        // onCheckedChanged.
        mRadioGroup.setOnCheckedChangeListener(this);
        mRadioGroup.check(R.id.rb_2);

    }

    @Override
    protected void initListener() {
        mFragmentList.add(new ShuJiaFragment());
        mFragmentList.add(new JinPinFragment());
        mFragmentList.add(new ShuKuFragment());
        mFragmentList.add(new PaiHangFragment());
    }

    @Override
    protected void initData() {

        final FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);
        // A limit of 4 covers the three pages that can be off-screen, so no fragment page is torn
        // down while switching tabs.
        mViewPager.setOffscreenPageLimit(4);
        // Selects page 1 again once the adapter exists, keeping the pager in step with the rb_2
        // check made in initView.
        mViewPager.setCurrentItem(1);

    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Ids other than rb_1 to rb_4 leave the current page unchanged.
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
            case R.id.rb_4: {
                mViewPager.setCurrentItem(3);
            }
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Same two-second double-press rule as FirstActivity; the first press shows a hint and
            // records the time.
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
        List<Fragment> fragmentList = new ArrayList<>();

        public FragmentAdapter(FragmentManager fm, List<Fragment> mFragmentList) {
            super(fm);
            // The initial empty list is replaced by the passed list, so the adapter shares
            // mFragmentList.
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
