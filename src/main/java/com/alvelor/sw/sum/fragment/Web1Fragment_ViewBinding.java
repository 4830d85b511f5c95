/*
 * Connects Web1Fragment's WebView and TitleBar fields to views found by id in the given root, and
 * clears them again in unbind.
 */
package com.alvelor.sw.sum.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.itssky.mylibrary.views.TitleBar;
import com.alvelor.sw.sum.R;

public class Web1Fragment_ViewBinding implements Unbinder {
    private Web1Fragment target;

    @UiThread
    public Web1Fragment_ViewBinding(Web1Fragment target, View source) {
        this.target = target;

        // Both views are required; a missing id or a wrong type fails here with the quoted field
        // name.
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebview'", WebView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Web1Fragment target = this.target;
        // A second unbind throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebview = null;
        target.titlebar = null;
    }
}
