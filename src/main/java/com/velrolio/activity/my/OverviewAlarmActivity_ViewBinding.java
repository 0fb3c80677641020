/*
 * Finds the alarm screen's views in source, stores them in the activity's fields and routes clicks
 * on three of them to one handler. unbind reverses all of this, and it works only once, because it
 * clears target and then rejects a null target.
 */
package com.velrolio.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

/**
 * Binds the alarm screen's date row and sends its three clickable views to target.onViewClicked.
 */
public class OverviewAlarmActivity_ViewBinding<T extends OverviewAlarmActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind, so a null value means the views are
   * already unbound.
   */
  protected T target;

  /**
   * Holds the same view as target.tvStart, so its listener can still be removed after that field
   * is nulled.
   */
  private View viewTvStart;

  private View viewTvEnd;

  private View viewTvSearch;

  public OverviewAlarmActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from source or the view has the wrong type,
    // and the quoted text names the field in that error.
    target.layoutTime = finder.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", View.class);
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewTvStart = view;
    // Calls the final constructor parameter, so this listener keeps the activity reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    viewTvEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTime = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvSearch = null;

    // Detaching each listener drops that view's path back to the activity through the anonymous
    // class.
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;

    this.target = null;
  }
}
