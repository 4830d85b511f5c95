/*
 * Binds the mWebview field of HomeWebActivity to the WebView with id web in a source view, which
 * defaults to the window's decor view. unbind clears both the field and the held target, and a
 * second call to unbind throws an IllegalStateException.
 */
package com.solbeno.moon.sum2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.sw.sum.activity.HomeWebActivity;
import com.solbeno.moon.sum2.R;

public class HomeWebActivity_ViewBinding implements Unbinder {
  private HomeWebActivity target;

  @UiThread
  public HomeWebActivity_ViewBinding(HomeWebActivity target) {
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
    // A null target means unbind has already run, so this check turns a repeated call into an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
