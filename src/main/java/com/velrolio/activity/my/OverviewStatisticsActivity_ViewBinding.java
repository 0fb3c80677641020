/*
 * Fills the trend screen's fields from source, looking each view up by its resource id: a
 * ProgressWebView, seven clickable text views and two LinearLayout rows. Each clickable view gets
 * a debouncing listener that hands the tapped view to target.onViewClicked, so one handler
 * receives every click. unbind nulls every field it set, detaches the seven listeners through the
 * private copies and finally clears target, after which a second unbind throws.
 */
package com.velrolio.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velrolio.activity.R;
import com.velrolio.widget.ProgressWebView;

/**
 * Binds the trend screen's web view, tabs and date row and sends the clickable views to target.onViewClicked.
 */
public class OverviewStatisticsActivity_ViewBinding<T extends OverviewStatisticsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes, and its null state is the only guard against
   * a repeated unbind.
   */
  protected T target;

  /**
   * The private view fields match the clickable target fields one for one, and they let unbind
   * reach the views after those target fields are nulled.
   */
  private View viewTvType1;

  private View viewTvType2;

  private View viewTvType3;

  private View viewTvType;

  private View viewTvStart;

  private View viewTvEnd;

  private View viewTvSearch;

  public OverviewStatisticsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The web view and the two rows get no listener, so findRequiredViewAsType finds and casts in
    // one step and throws if either step fails.
    target.mWebview = finder.findRequiredViewAsType(source, R.id.webview_content, "field 'mWebview'", ProgressWebView.class);
    // The lookup is split from castView so the same found view can be both stored and given a
    // listener. The local variable view is reused for each clickable id.
    view = finder.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = finder.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
    viewTvType1 = view;
    // The debouncing wrapper ignores further debounced clicks until a task it posts re-enables
    // them, so a second tap before then never reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
    target.tvType2 = finder.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
    viewTvType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type3, "field 'tvType3' and method 'onViewClicked'");
    target.tvType3 = finder.castView(view, R.id.tv_type3, "field 'tvType3'", TextView.class);
    viewTvType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any lookup throws, the constructor fails, and the fields already assigned above stay set
    // on target with their listeners attached.
    target.llType = finder.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.llTypeTime = finder.findRequiredViewAsType(source, R.id.ll_type_time, "field 'llTypeTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Copying into a local first keeps the null check and the clears below working on one
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebview = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvType = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvSearch = null;
    target.llType = null;
    target.llTypeTime = null;

    // Each listener holds the activity through the captured constructor parameter, so it is
    // removed before the view reference is dropped.
    viewTvType1.setOnClickListener(null);
    viewTvType1 = null;
    viewTvType2.setOnClickListener(null);
    viewTvType2 = null;
    viewTvType3.setOnClickListener(null);
    viewTvType3 = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;

    // Cleared last, because the guard above relies on it.
    this.target = null;
  }
}
