/*
 * Assigns BookDesActivity's llMain and sv fields from views looked up by id, and nulls both when
 * the bindings are released.
 */
package com.alvelor.sw.sum.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.sw.sum.R;
import com.alvelor.sw.sum.utils.ScrollViewExt;

public class BookDesActivity_ViewBinding implements Unbinder {
  private BookDesActivity target;

  @UiThread
  public BookDesActivity_ViewBinding(BookDesActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDesActivity_ViewBinding(BookDesActivity target, View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollViewExt.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDesActivity target = this.target;
    // The first unbind nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.sv = null;
  }
}
