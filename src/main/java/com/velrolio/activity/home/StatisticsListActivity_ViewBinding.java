/*
 * Fills the activity's bound view fields and routes its clicks. The constructor finds each view by
 * id, casts it into the target's field and gives each of the five clickable views a debouncing
 * listener that calls onViewClicked. It keeps those five views so that unbind can remove their
 * listeners. unbind nulls every field and removes those listeners, and a second call throws.
 */
package com.velrolio.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.LineChart;
import com.velrolio.activity.R;

public class StatisticsListActivity_ViewBinding<T extends StatisticsListActivity> implements Unbinder {
  /**
   * Set back to null by unbind, and that null is how unbind tells that the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * These five views are kept only so unbind can remove the click listeners set on them.
   */
  private View tvXuexiaoView;

  private View tvXiaoquView;

  private View tvStartView;

  private View tvEndView;

  private View ivSearchView;

  public StatisticsListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names the field and the method, and findRequiredView uses it in the error
    // raised when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.tv_xuexiao, "field 'tvXuexiao' and method 'onViewClicked'");
    target.tvXuexiao = finder.castView(view, R.id.tv_xuexiao, "field 'tvXuexiao'", TextView.class);
    tvXuexiaoView = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xiaoqu, "field 'tvXiaoqu' and method 'onViewClicked'");
    target.tvXiaoqu = finder.castView(view, R.id.tv_xiaoqu, "field 'tvXiaoqu'", TextView.class);
    tvXiaoquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so they are found and cast in one step and no reference
    // is kept for unbind.
    target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvMoney11 = finder.findRequiredViewAsType(source, R.id.tv_money1_1, "field 'tvMoney11'", TextView.class);
    target.tvMoney11Tip = finder.findRequiredViewAsType(source, R.id.tv_money1_1_tip, "field 'tvMoney11Tip'", TextView.class);
    target.tvMoney12 = finder.findRequiredViewAsType(source, R.id.tv_money1_2, "field 'tvMoney12'", TextView.class);
    target.tvMoney12Tip = finder.findRequiredViewAsType(source, R.id.tv_money1_2_tip, "field 'tvMoney12Tip'", TextView.class);
    target.mChart = finder.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is read into a local first, and a second unbind fails here because the field is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvXuexiao = null;
    target.tvXiaoqu = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.ivSearch = null;
    target.tvTip = null;
    target.tvMoney11 = null;
    target.tvMoney11Tip = null;
    target.tvMoney12 = null;
    target.tvMoney12Tip = null;
    target.mChart = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // target.
    tvXuexiaoView.setOnClickListener(null);
    tvXuexiaoView = null;
    tvXiaoquView.setOnClickListener(null);
    tvXiaoquView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    // Clearing the target last marks this binding as used, which the check at the top of unbind
    // relies on.
    this.target = null;
  }
}
