/*
 * Assigns Web3Fragment's mWebview and titlebar fields from views found by id under a given root,
 * and nulls both on unbind.
 */
package com.ss.ds.sum9.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.sw.sum.fragment.Web3Fragment;
import com.app.itssky.mylibrary.views.TitleBar;
import com.ss.ds.sum9.R;

public class Web3Fragment_ViewBinding implements Unbinder {
  private Web3Fragment target;

  /**
   * The source view must contain both the web and titlebar ids, or the required lookup throws.
   */
  @UiThread
  public Web3Fragment_ViewBinding(Web3Fragment target, View source) {
    this.target = target;

    target.mWebview = Utils
        .findRequiredViewAsType(source, R.id.web, "field 'mWebview'", WebView.class);
    target.titlebar = Utils
        .findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Web3Fragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes a second unbind throw.
    this.target = null;

    target.mWebview = null;
    target.titlebar = null;
  }
}
