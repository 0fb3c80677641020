/*
 * Fills seven view fields of the running-data fragment from a layout and gives five of them a
 * debounced click listener that calls target.onViewClicked with the clicked View. Two fields,
 * tvCount and tvSum, are bound for display only and get no listener. Each clickable view is also
 * stored in a private field so unbind can detach it later. unbind nulls every field and listener
 * set here, and it throws if it is run twice.
 */
package com.velrolio.activity.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

/**
 * Binds the running page's totals and filter bar and sends the filter clicks to
 * target.onViewClicked.
 */
public class MainDataRunningTab1Fragment_ViewBinding<T extends MainDataRunningTab1Fragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  protected T target;

  private View viewTvXuexiao;

  private View viewTvXiaoqu;

  private View viewIvSearch;

  /**
   * All five listeners call the same method, so the View passed in is the only thing that tells
   * the start and end views apart from the filter views.
   */
  private View viewTvStart;

  private View viewTvEnd;

  public MainDataRunningTab1Fragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_xuexiao, "field 'tvXuexiao' and method 'onViewClicked'");
    target.tvXuexiao = finder.castView(view, R.id.tv_xuexiao, "field 'tvXuexiao'", TextView.class);
    viewTvXuexiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xiaoqu, "field 'tvXiaoqu' and method 'onViewClicked'");
    target.tvXiaoqu = finder.castView(view, R.id.tv_xiaoqu, "field 'tvXiaoqu'", TextView.class);
    viewTvXiaoqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step. These two views need no listener, so no
    // raw View is kept for them.
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvSum = finder.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    // This is the same find-then-cast pair as above, split into two steps so the raw View can
    // receive a listener.
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewTvStart = view;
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvXuexiao = null;
    target.tvXiaoqu = null;
    target.ivSearch = null;
    target.tvCount = null;
    target.tvSum = null;
    target.tvStart = null;
    target.tvEnd = null;

    // Every view given a listener in the constructor must be released here. Adding a clickable
    // view means adding a new field and matching lines in both places.
    viewTvXuexiao.setOnClickListener(null);
    viewTvXuexiao = null;
    viewTvXiaoqu.setOnClickListener(null);
    viewTvXiaoqu = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;

    // Cleared last, so the check at the top rejects any further call.
    this.target = null;
  }
}
