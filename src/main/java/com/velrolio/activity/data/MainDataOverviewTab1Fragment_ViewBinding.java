/*
 * Wires three views from a layout into fields of the fragment and routes all three clicks to one
 * handler, target.onViewClicked, which receives the clicked View to tell them apart. The
 * constructor does the work once, and unbind reverses it; unbind may run only once per instance.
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
 * Binds the overview page's filter bar and sends its clicks to target.onViewClicked.
 */
public class MainDataOverviewTab1Fragment_ViewBinding<T extends MainDataOverviewTab1Fragment> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  protected T target;

  /**
   * Kept so unbind can detach the listener after the target field has been cleared.
   */
  private View viewTvXuexiao;

  private View viewTvXiaoqu;

  private View viewIvSearch;

  public MainDataOverviewTab1Fragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws an error naming this description if the id is absent from the layout, so a renamed id
    // fails at binding time rather than later as a null field.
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvXuexiao = null;
    target.tvXiaoqu = null;
    target.ivSearch = null;

    // Removing the listeners drops the anonymous classes that capture target, so the released
    // fragment is no longer reachable from its views.
    viewTvXuexiao.setOnClickListener(null);
    viewTvXuexiao = null;
    viewTvXiaoqu.setOnClickListener(null);
    viewTvXiaoqu = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;

    this.target = null;
  }
}
