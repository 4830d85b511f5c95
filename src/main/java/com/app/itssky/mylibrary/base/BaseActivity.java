package com.app.itssky.mylibrary.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.app.itssky.mylibrary.utils.ToolbarHelper;

/**
 * Base screen: sets the layout, binds the views, then runs initToolbar, initView, initListener
 * and initData in that order. Also owns one waiting dialog for the subclasses.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The "titleName" extra, read before initToolbar so subclasses can use it as the title.
     */
    protected String titleName;

    private ProgressDialog mWaitingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleName = getIntent().getStringExtra("titleName");
        setContentView(setLayout());
        ButterKnife.bind(this);
        initToolbar(new ToolbarHelper(this));
        initView();
        initListener();
        initData();
    }

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract void initToolbar(ToolbarHelper toolbarHelper);

    public void baseShowWaiting() {
        baseShowWaiting("加载中...");
    }

    /**
     * Shows the waiting dialog with msg, reusing the one already open.
     */
    public void baseShowWaiting(String msg) {
        if (mWaitingDialog == null) {
            mWaitingDialog = new ProgressDialog(this);
            mWaitingDialog.setCancelable(false);
        }
        mWaitingDialog.setMessage(msg);
        if (!mWaitingDialog.isShowing()) {
            mWaitingDialog.show();
        }
    }

    /**
     * Hides the waiting dialog when one is showing.
     */
    public void baseDismissWaiting() {
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        baseDismissWaiting();
        mWaitingDialog = null;
        super.onDestroy();
    }
}
