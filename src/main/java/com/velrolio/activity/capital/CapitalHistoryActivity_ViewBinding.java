/*
 * Binds the capital history's total, tip, five type tabs, capital text and the type container.
 * Clicks on the five type tabs go to target.onViewClicked(View), which must tell them apart by id.
 * The R class comes from the com.velrolio.activity package, because this binding lives in a
 * subpackage. unbind clears all nine fields, removes the five listeners, then clears target.
 */
package com.velrolio.activity.capital;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

/**
 * Binds the history's balance, status tabs and tip and sends the tab clicks to target.onViewClicked.
 */
public class CapitalHistoryActivity_ViewBinding<T extends CapitalHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Views kept only for unbinding; each one is the same object as the matching tvType field.
   */
  private View viewTvType1;

  private View viewTvType2;

  private View viewTvType3;

  private View viewTvType4;

  private View viewTvType5;

  public CapitalHistoryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The total and the tip are display-only and get no listener.
    target.tvSum = finder.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Each type tab is found once, cast into its field, kept, and given the shared listener.
    view = finder.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = finder.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
    viewTvType1 = view;
    // The debouncing listener lets only one click through per frame, so a fast double tap selects
    // once.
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
    view = finder.findRequiredView(source, R.id.tv_type4, "field 'tvType4' and method 'onViewClicked'");
    target.tvType4 = finder.castView(view, R.id.tv_type4, "field 'tvType4'", TextView.class);
    viewTvType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type5, "field 'tvType5' and method 'onViewClicked'");
    target.tvType5 = finder.castView(view, R.id.tv_type5, "field 'tvType5'", TextView.class);
    viewTvType5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last two are looked up after the tabs; each lookup is independent, so the order has no
    // effect.
    target.tvCapital = finder.findRequiredViewAsType(source, R.id.tv_capital, "field 'tvCapital'", TextView.class);
    target.llType = finder.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all nine fields the constructor set, including the display-only ones.
    target.tvSum = null;
    target.tvTip = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvType4 = null;
    target.tvType5 = null;
    target.tvCapital = null;
    target.llType = null;

    // Listeners are removed so a view that outlives the binding stops calling into the target.
    viewTvType1.setOnClickListener(null);
    viewTvType1 = null;
    viewTvType2.setOnClickListener(null);
    viewTvType2 = null;
    viewTvType3.setOnClickListener(null);
    viewTvType3 = null;
    viewTvType4.setOnClickListener(null);
    viewTvType4 = null;
    viewTvType5.setOnClickListener(null);
    viewTvType5 = null;

    // Cleared last; it turns any later unbind into an exception.
    this.target = null;
  }
}
