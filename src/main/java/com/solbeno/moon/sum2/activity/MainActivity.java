package com.solbeno.moon.sum2.activity;

import com.solbeno.moon.sum2.fragment.Web1Fragment;
import com.solbeno.moon.sum2.fragment.Web2Fragment;
import com.solbeno.moon.sum2.fragment.Web3Fragment;

/**
 * Hosts this package's three web pages, switched by the radio group as in the com.alvelor.sw.sum host.
 */
public class MainActivity extends com.alvelor.sw.sum.activity.MainActivity {

    @Override
    protected void initListener() {
        mFragmentList.add(new Web1Fragment());
        mFragmentList.add(new Web2Fragment());
        mFragmentList.add(new Web3Fragment());
    }
}
