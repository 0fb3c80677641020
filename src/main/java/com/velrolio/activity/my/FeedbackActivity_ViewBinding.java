/*
 * Connects FeedbackActivity's tvContent and tvSubmit fields to their views in the source and
 * routes submit taps to onViewClicked. The constructor does the lookups at once and throws if a
 * required view is missing. unbind reverses this once: it detaches the click listener and clears
 * every reference so the activity's views can be released.
 */
package com.velrolio.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View view2131558553;

  public FeedbackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131558553 = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can switch on its id.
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
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.tvSubmit = null;

    view2131558553.setOnClickListener(null);
    view2131558553 = null;

    this.target = null;
  }
}
