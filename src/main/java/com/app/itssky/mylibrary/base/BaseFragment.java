package com.app.itssky.mylibrary.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base page: inflates getLayout() inside a FrameLayout that also holds a centered progress bar,
 * binds the views, then runs initView, initListener and initData before the page resumes.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    private ProgressBar mLoadingView;
    private ProgressDialog mWaitingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout rootLayout = new FrameLayout(getActivity());
        View view = inflater.inflate(getLayout(), rootLayout, false);
        rootLayout.addView(view);

        // The progress bar sits above the page and only shows between showLoading and showContent.
        mLoadingView = new ProgressBar(getActivity());
        mLoadingView.setVisibility(View.GONE);
        rootLayout.addView(mLoadingView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initListener();
        initData();
        return rootLayout;
    }

    public abstract int getLayout();

    protected abstract void initView(View mRootView);

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * Shows the loading state over the page.
     */
    public void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the loading state, leaving the page itself.
     */
    public void showContent() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the waiting dialog, reusing the one already open.
     */
    public void baseShowWaiting() {
        if (mWaitingDialog == null) {
            mWaitingDialog = new ProgressDialog(getActivity());
            mWaitingDialog.setCancelable(false);
        }
        mWaitingDialog.setMessage("加载中...");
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
    public void onDestroyView() {
        baseDismissWaiting();
        mWaitingDialog = null;
        mLoadingView = null;
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
