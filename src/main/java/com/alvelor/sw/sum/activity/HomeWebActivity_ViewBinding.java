/*
 * Connects HomeWebActivity's mWebview field to the WebView with id web when constructed. It clears
 * that field in unbind, after which this binding cannot be used again.
 */
package com.alvelor.sw.sum.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.sw.sum.R;

public class HomeWebActivity_ViewBinding implements Unbinder {
  private HomeWebActivity target;

  @UiThread
  public HomeWebActivity_ViewBinding(HomeWebActivity target) {
    // With no source view given, the window's decor view is the search root, so the lookup covers
    // the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWebActivity_ViewBinding(HomeWebActivity target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWebActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
