/*
 * Binds three views of the home tab fragment and routes their clicks through debounced listeners
 * to target.onViewClicked. The constructor looks up each view, casts it into the fragment's field,
 * and keeps the raw View so unbind can remove its listener and drop both references.
 */
package com.velrolio.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

/**
 * Binds the page's school, campus and search views and sends their clicks to
 * target.onViewClicked.
 */
public class MainHomeTab1Fragment_ViewBinding<T extends MainHomeTab1Fragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding is spent.
   */
  protected T target;

  private View viewXuexiao;

  private View viewXiaoqu;

  private View viewSearch;

  public MainHomeTab1Fragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws when the layout lacks this id; the description string is used only in that error
    // message.
    view = finder.findRequiredView(source, R.id.tv_xuexiao, "field 'tvXuexiao' and method 'onViewClicked'");
    target.tvXuexiao = finder.castView(view, R.id.tv_xuexiao, "field 'tvXuexiao'", TextView.class);
    viewXuexiao = view;
    // Debounced, so a quick repeated tap is dropped instead of reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xiaoqu, "field 'tvXiaoqu' and method 'onViewClicked'");
    target.tvXiaoqu = finder.castView(view, R.id.tv_xiaoqu, "field 'tvXiaoqu'", TextView.class);
    viewXiaoqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewSearch = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvXuexiao = null;
    target.tvXiaoqu = null;
    target.ivSearch = null;

    // The listeners hold the fragment through target, so they are removed before the references
    // are dropped.
    viewXuexiao.setOnClickListener(null);
    viewXuexiao = null;
    viewXiaoqu.setOnClickListener(null);
    viewXiaoqu = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    this.target = null;
  }
}
