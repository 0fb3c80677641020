/*
 * Finds the amount field and submit view by ID, stores them in the activity's fields, and routes
 * debounced submit clicks to onViewClicked; unbind undoes all of this once.
 */
package com.velrolio.activity.capital;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

public class CapitalCashActivity_ViewBinding<T extends CapitalCashActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the submit view after the activity's
   * fields are cleared.
   */
  private View view2131558553;

  public CapitalCashActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvSum = finder.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131558553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSum = null;
    target.tvSubmit = null;

    view2131558553.setOnClickListener(null);
    view2131558553 = null;

    this.target = null;
  }
}
