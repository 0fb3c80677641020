/*
 * Binds the station list's three tab texts, two status layouts, search area, search text and
 * button. It also wires a downtime view that has no field and is bound only for its click. The
 * search area calls the no-argument onViewClicked(), while every other clickable view calls the
 * one-argument overload, so the target needs both methods. The five clickable views are kept so
 * unbind can detach their listeners before clearing the fields and target.
 */
package com.velrolio.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * Binds the station list's counts, filters and search bar. The area row goes to onViewClicked(),
 * the others to onViewClicked(View).
 */
public class MainStationCenterFragment_ViewBinding<T extends MainStationCenterFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is what marks a binding that has
   * already been cleared.
   */
  protected T target;

  private View viewLayoutSearchArea;

  private View viewBtnSearch;

  private View viewLlNormal;

  private View viewLlDowntime;

  private View viewLlUnnormal;

  public MainStationCenterFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The three tab texts are bound without listeners; clicks are taken by the layouts next to
    // them.
    target.tvTab1 = finder.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    // The layout is found once and cast, so layoutNormal and viewLlNormal hold the same view.
    view = finder.findRequiredView(source, R.id.ll_normal, "field 'layoutNormal' and method 'onViewClicked'");
    target.layoutNormal = finder.castView(view, R.id.ll_normal, "field 'layoutNormal'", LinearLayout.class);
    viewLlNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab2 = finder.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_unnormal, "field 'layoutUnnormal' and method 'onViewClicked'");
    target.layoutUnnormal = finder.castView(view, R.id.ll_unnormal, "field 'layoutUnnormal'", LinearLayout.class);
    viewLlUnnormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab3 = finder.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_search_area, "field 'layoutSearchArea' and method 'onViewClicked'");
    target.layoutSearchArea = finder.castView(view, R.id.layout_search_area, "field 'layoutSearchArea'", LinearLayout.class);
    viewLayoutSearchArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument overload receives no view, so this click cannot be told apart by id;
        // only the search area uses this overload.
        target.onViewClicked();
      }
    });
    // Display-only search text, with no listener.
    target.tvSearch = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_Downtime fills no target field. The kept reference is the only handle that lets unbind
    // remove its listener.
    view = finder.findRequiredView(source, R.id.ll_Downtime, "method 'onViewClicked'");
    viewLlDowntime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the eight target fields; the downtime view never had one.
    target.tvTab1 = null;
    target.layoutNormal = null;
    target.tvTab2 = null;
    target.layoutUnnormal = null;
    target.tvTab3 = null;
    target.layoutSearchArea = null;
    target.tvSearch = null;
    target.btnSearch = null;

    // Removes all five listeners, including the downtime one that only this binding holds.
    viewLayoutSearchArea.setOnClickListener(null);
    viewLayoutSearchArea = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewLlNormal.setOnClickListener(null);
    viewLlNormal = null;
    viewLlDowntime.setOnClickListener(null);
    viewLlDowntime = null;
    viewLlUnnormal.setOnClickListener(null);
    viewLlUnnormal = null;

    // Cleared last, so any later unbind is rejected by the null check.
    this.target = null;
  }
}
