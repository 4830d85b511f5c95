/*
 * Binds the activity's LinearLayout and ScrollViewExt by id, and nulls them again on unbind.
 */
package com.alvelor.txt.sum3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.txt.sum3.R;
import com.alvelor.sw.sum.utils.ScrollViewExt;

public class BookDesActivity_ViewBinding implements Unbinder {
  private BookDesActivity target;

  @UiThread
  public BookDesActivity_ViewBinding(BookDesActivity target) {
    // The one-argument form binds against the window's decor view, which holds the whole content
    // of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDesActivity_ViewBinding(BookDesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is of another type.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollViewExt.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDesActivity target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.sv = null;
  }
}
