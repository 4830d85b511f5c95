/*
 * Binds the fragment's public WebView and title bar by id, and nulls them again on unbind.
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

public class Web3Fragment_ViewBinding implements Unbinder {
  private Web3Fragment target;

  @UiThread
  public Web3Fragment_ViewBinding(Web3Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is of another type.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebview'", WebView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Web3Fragment target = this.target;
    // Calling unbind twice throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
    target.titlebar = null;
  }
}
