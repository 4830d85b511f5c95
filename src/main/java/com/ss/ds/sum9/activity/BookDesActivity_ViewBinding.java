package com.ss.ds.sum9.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ss.ds.sum9.R;
import com.alvelor.sw.sum.utils.ScrollViewExt;

/**
 * Fills BookDesActivity's llMain and sv fields from views found by id, failing if either is
 * missing or of another type. Both fields are set to null on unbind.
 */
public class BookDesActivity_ViewBinding implements Unbinder {
  private BookDesActivity target;

  @UiThread
  public BookDesActivity_ViewBinding(BookDesActivity target) {
    // When only the activity is given, the window's decor view is the root searched for the views.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.sv = null;
  }
}
