/*
 * Binds the map tab's search text, location image, search area and search button. Clicks on the
 * last three go to target.onViewClicked(View). Each clickable view is kept in a private field so
 * unbind can remove its listener, then unbind clears the target's fields and target itself.
 */
package com.velrolio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * Binds the map tab's search bar and location button and sends its three clickable views to target.onViewClicked.
 */
public class MainPowerHomeFragment_ViewBinding<T extends MainPowerHomeFragment> implements Unbinder {
  protected T target;

  /**
   * The kept views are declared in a different order from the one they are bound in; unbind goes
   * by these fields, so the order does not matter.
   */
  private View viewLayoutSearchArea;

  private View viewBtnSearch;

  private View viewImgLocation;

  public MainPowerHomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The search text is only displayed here and gets no listener.
    target.tvSearch = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The location image is found once and cast, so the field and the kept view are the same
    // object.
    view = finder.findRequiredView(source, R.id.img_location, "field 'imgLoaction' and method 'onViewClicked'");
    target.imgLoaction = finder.castView(view, R.id.img_location, "field 'imgLoaction'", ImageView.class);
    viewImgLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search area and the button below both call the same method, which must tell them apart
    // by id.
    view = finder.findRequiredView(source, R.id.layout_search_area, "field 'layoutSearchArea' and method 'onViewClicked'");
    target.layoutSearchArea = finder.castView(view, R.id.layout_search_area, "field 'layoutSearchArea'", LinearLayout.class);
    viewLayoutSearchArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    viewBtnSearch = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSearch = null;
    target.imgLoaction = null;
    target.layoutSearchArea = null;
    target.btnSearch = null;

    // Listeners are removed so the views stop calling into the target after unbinding.
    viewLayoutSearchArea.setOnClickListener(null);
    viewLayoutSearchArea = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewImgLocation.setOnClickListener(null);
    viewImgLocation = null;

    // Cleared last, so any further unbind is rejected.
    this.target = null;
  }
}
