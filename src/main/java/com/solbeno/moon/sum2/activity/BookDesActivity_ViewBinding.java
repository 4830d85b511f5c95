/*
 * Binds the llMain and sv fields of BookDesActivity to views found by id in a source view, which
 * defaults to the window's decor view, and clears them again in unbind. The target is held until
 * unbind sets it to null, so a second unbind throws.
 */
package com.solbeno.moon.sum2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbeno.moon.sum2.R;
import com.alvelor.sw.sum.utils.ScrollViewExt;

public class BookDesActivity_ViewBinding implements Unbinder {
  private BookDesActivity target;

  @UiThread
  public BookDesActivity_ViewBinding(BookDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDesActivity_ViewBinding(BookDesActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing or the view has a
    // different type.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollViewExt.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDesActivity target = this.target;
    // A null target means unbind has already run, so this check turns a repeated call into an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.sv = null;
  }
}
