package com.solbeno.moon.sum2.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.itssky.mylibrary.views.TitleBar;
import com.solbeno.moon.sum2.R;

/**
 * Connects a Web2Fragment to its layout. The constructor looks up the web and titlebar views by id
 * under the given root and stores them in the fragment's fields. unbind sets those fields to null,
 * so fragment code running later sees null.
 */
public class Web2Fragment_ViewBinding implements Unbinder {
  private Web2Fragment target;

  @UiThread
  public Web2Fragment_ViewBinding(Web2Fragment target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebview'", WebView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Web2Fragment target = this.target;
    // A second unbind call throws here, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
    target.titlebar = null;
  }
}
