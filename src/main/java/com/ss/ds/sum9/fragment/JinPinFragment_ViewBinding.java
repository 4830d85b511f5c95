/*
 * Connects JinPinFragment to its inflated view tree. The constructor looks up each bound view by
 * id, stores it in the fragment's fields, and hooks five header views to the fragment's
 * onViewClicked. unbind reverses this by clearing the fields and removing the listeners. The
 * target field is the shared state: the constructor sets it once and unbind clears it, so a second
 * unbind fails.
 */
package com.ss.ds.sum9.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ss.ds.sum9.R;

public class JinPinFragment_ViewBinding implements Unbinder {
  private JinPinFragment target;

  /**
   * The five clickable views are kept only so unbind can remove their listeners.
   */
  private View viewNan;

  private View viewNv;

  private View viewChu;

  private View viewXin;

  private View viewWan;

  @UiThread
  public JinPinFragment_ViewBinding(final JinPinFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view before it is copied into its own field.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'scrollView'", ScrollView.class);
    target.rvList2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rvList2'", RecyclerView.class);
    target.rvList3 = Utils.findRequiredViewAsType(source, R.id.rv_list3, "field 'rvList3'", RecyclerView.class);
    target.rvList4 = Utils.findRequiredViewAsType(source, R.id.rv_list4, "field 'rvList4'", RecyclerView.class);
    target.rvList5 = Utils.findRequiredViewAsType(source, R.id.rv_list5, "field 'rvList5'", RecyclerView.class);
    target.rvList6 = Utils.findRequiredViewAsType(source, R.id.rv_list6, "field 'rvList6'", RecyclerView.class);
    target.rvList7 = Utils.findRequiredViewAsType(source, R.id.rv_list7, "field 'rvList7'", RecyclerView.class);
    target.rvList8 = Utils.findRequiredViewAsType(source, R.id.rv_list8, "field 'rvList8'", RecyclerView.class);
    target.rvList9 = Utils.findRequiredViewAsType(source, R.id.rv_list9, "field 'rvList9'", RecyclerView.class);
    target.rvList10 = Utils.findRequiredViewAsType(source, R.id.rv_list10, "field 'rvList10'", RecyclerView.class);
    target.rvList11 = Utils.findRequiredViewAsType(source, R.id.rv_list11, "field 'rvList11'", RecyclerView.class);
    target.rvList12 = Utils.findRequiredViewAsType(source, R.id.rv_list12, "field 'rvList12'", RecyclerView.class);
    target.rvList13 = Utils.findRequiredViewAsType(source, R.id.rv_list13, "field 'rvList13'", RecyclerView.class);
    target.rvList14 = Utils.findRequiredViewAsType(source, R.id.rv_list14, "field 'rvList14'", RecyclerView.class);
    target.rvList15 = Utils.findRequiredViewAsType(source, R.id.rv_list15, "field 'rvList15'", RecyclerView.class);
    target.rvList16 = Utils.findRequiredViewAsType(source, R.id.rv_list16, "field 'rvList16'", RecyclerView.class);
    target.rvList17 = Utils.findRequiredViewAsType(source, R.id.rv_list17, "field 'rvList17'", RecyclerView.class);
    // The description here names the method instead of a field, since this view is looked up only
    // to receive a click listener.
    view = Utils.findRequiredView(source, R.id.ll_nan, "method 'onViewClicked'");
    viewNan = view;
    // DebouncingOnClickListener drops a quick second click on any bound view, so a double tap does
    // not start FenLeiActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nv, "method 'onViewClicked'");
    viewNv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chu, "method 'onViewClicked'");
    viewChu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xin, "method 'onViewClicked'");
    viewXin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wan, "method 'onViewClicked'");
    viewWan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JinPinFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be collected while the fragment itself
    // lives on.
    target.scrollView = null;
    target.rvList2 = null;
    target.rvList3 = null;
    target.rvList4 = null;
    target.rvList5 = null;
    target.rvList6 = null;
    target.rvList7 = null;
    target.rvList8 = null;
    target.rvList9 = null;
    target.rvList10 = null;
    target.rvList11 = null;
    target.rvList12 = null;
    target.rvList13 = null;
    target.rvList14 = null;
    target.rvList15 = null;
    target.rvList16 = null;
    target.rvList17 = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the
    // detached views no longer keep it reachable.
    viewNan.setOnClickListener(null);
    viewNan = null;
    viewNv.setOnClickListener(null);
    viewNv = null;
    viewChu.setOnClickListener(null);
    viewChu = null;
    viewXin.setOnClickListener(null);
    viewXin = null;
    viewWan.setOnClickListener(null);
    viewWan = null;
  }
}
