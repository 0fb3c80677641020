/*
 * Fills FeedbackDetailActivity's eleven text-view fields from the source's views and sends clicks
 * on the submit view to onViewClicked. The submit view is also kept here, so that unbind can
 * detach its listener after the activity's fields have been cleared. unbind then drops the target
 * and throws if it is called again.
 */
package com.velrolio.activity.manage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

public class FeedbackDetailActivity_ViewBinding<T extends FeedbackDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the submit listener once target.tvSubmit is already null.
   */
  private View tvSubmitView;

  public FeedbackDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvSchool = finder.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvBid = finder.findRequiredViewAsType(source, R.id.tv_bid, "field 'tvBid'", TextView.class);
    target.tvPeople = finder.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvResult = finder.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvPeopleDo = finder.findRequiredViewAsType(source, R.id.tv_people_do, "field 'tvPeopleDo'", TextView.class);
    target.tvDoTime = finder.findRequiredViewAsType(source, R.id.tv_do_time, "field 'tvDoTime'", TextView.class);
    target.tvFeedbackTime = finder.findRequiredViewAsType(source, R.id.tv_feedback_time, "field 'tvFeedbackTime'", TextView.class);
    // The submit view is fetched once and used both for the field and as the click source;
    // castView checks that it is a TextView.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The clicked view is ignored, because onViewClicked takes no arguments; rapid repeat clicks
    // are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise write to fields that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvSchool = null;
    target.tvBid = null;
    target.tvPeople = null;
    target.tvPhone = null;
    target.tvContent = null;
    target.tvType = null;
    target.tvResult = null;
    target.tvPeopleDo = null;
    target.tvDoTime = null;
    target.tvFeedbackTime = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
