/*
 * Connects Web1Fragment's two bound fields to views found by id in source. findRequiredViewAsType
 * fails if a view is missing or has another type. unbind nulls both fields and the stored target,
 * so a second call throws IllegalStateException.
 */
package com.solbeno.moon.sum2.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.itssky.mylibrary.views.TitleBar;
import com.solbeno.moon.sum2.R;

public class Web1Fragment_ViewBinding implements Unbinder {
  private Web1Fragment target;

  @UiThread
  public Web1Fragment_ViewBinding(Web1Fragment target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebview'", WebView.class);
      target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Web1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
      target.titlebar = null;

  }
}
