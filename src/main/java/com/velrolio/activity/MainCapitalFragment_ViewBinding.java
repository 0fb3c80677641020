/*
 * Attaches MainCapitalFragment's four view fields to views found in the source and routes clicks
 * on tv_right1 and tv_capital to onViewClicked through debouncing listeners. The two clickable
 * views are kept in fields so unbind can detach their listeners later. unbind clears the
 * fragment's fields, the listeners and the target, after which a second call throws
 * IllegalStateException.
 */
package com.velrolio.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MainCapitalFragment_ViewBinding<T extends MainCapitalFragment> implements Unbinder {
  protected T target;

  private View tvRight1View;

  private View tvCapitalView;

  public MainCapitalFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, so the layout must contain every bound view.
    view = finder.findRequiredView(source, R.id.tv_right1, "field 'tvRight1' and method 'onViewClicked'");
    target.tvRight1 = finder.castView(view, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    tvRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvSum = finder.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_capital, "field 'tvCapital' and method 'onViewClicked'");
    target.tvCapital = finder.castView(view, R.id.tv_capital, "field 'tvCapital'", TextView.class);
    tvCapitalView = view;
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
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRight1 = null;
    target.tvTip = null;
    target.tvSum = null;
    target.tvCapital = null;

    tvRight1View.setOnClickListener(null);
    tvRight1View = null;
    tvCapitalView.setOnClickListener(null);
    tvCapitalView = null;

    this.target = null;
  }
}
