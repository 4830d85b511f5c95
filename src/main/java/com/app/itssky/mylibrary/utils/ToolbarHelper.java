package com.app.itssky.mylibrary.utils;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * Small access to the hosting activity's support action bar.
 */
public class ToolbarHelper {

    private final AppCompatActivity mActivity;

    public ToolbarHelper(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Sets the action bar title; does nothing when the theme has no action bar.
     */
    public void setTitle(String title) {
        ActionBar actionBar = mActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }
}
