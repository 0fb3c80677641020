/*
 * Binds an OverviewStatisticsSingleOldActivity: a LineChart, a BarChart, two LinearLayout rows and
 * seven clickable text views, each looked up in source by resource id. Each clickable view is
 * stored on target, kept in a private field and given a debouncing listener that calls
 * target.onViewClicked with the view tapped. Calls must go constructor first, then one unbind,
 * which nulls the eleven target fields, detaches the seven listeners and clears target.
 */
package com.velrolio.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.velrolio.activity.R;

/**
 * Binds the chart screen's choice row, two charts, date row and period tabs, and sends the seven
 * clickable views to target.onViewClicked.
 */
public class OverviewStatisticsSingleOldActivity_ViewBinding<T extends OverviewStatisticsSingleOldActivity> implements Unbinder {
  /**
   * unbind treats a null value here as proof that cleanup already ran.
   */
  protected T target;

  /**
   * Each private view field points at the same view as its target counterpart, and it exists so
   * listener removal still works once those target fields are nulled.
   */
  private View viewTvType;

  private View viewTvStart;

  private View viewTvEnd;

  private View viewTvType1;

  private View viewTvType2;

  private View viewTvType3;

  private View viewTvSearch;

  public OverviewStatisticsSingleOldActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws, with the quoted field name in the message, if tv_type cannot be found in source or
    // cannot be cast to TextView.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    // The listener forwards to the captured target parameter. Any debounced tap that arrives
    // before the wrapper's re-enable task runs is discarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llType = finder.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    // chart1 is cast to LineChart and chart2 to BarChart, and a layout giving either id the other
    // type makes the cast throw.
    target.mChart = finder.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", LineChart.class);
    target.mChart1 = finder.findRequiredViewAsType(source, R.id.chart2, "field 'mChart1'", BarChart.class);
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
    // Bound without click handling, so no private copy is needed.
    target.llTypeTime = finder.findRequiredViewAsType(source, R.id.ll_type_time, "field 'llTypeTime'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = finder.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
    viewTvType1 = view;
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
    // If a lookup throws, construction stops with earlier target fields and listeners already set.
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
    // Rejects a second unbind here instead of failing later on a nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.llType = null;
    target.mChart = null;
    target.mChart1 = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.llTypeTime = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvSearch = null;

    // Listeners are removed through the private copies, which are still intact after the target
    // field clears above.
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
    viewTvType1.setOnClickListener(null);
    viewTvType1 = null;
    viewTvType2.setOnClickListener(null);
    viewTvType2 = null;
    viewTvType3.setOnClickListener(null);
    viewTvType3 = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;

    // Done last, because the check at the top of unbind depends on it.
    this.target = null;
  }
}
