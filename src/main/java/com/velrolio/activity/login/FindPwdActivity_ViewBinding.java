/*
 * Looks up each view FindPwdActivity needs by id and stores it in the activity's fields. It also
 * routes clicks on the send-code and submit views to onViewClicked, and unbind later undoes all of
 * it.
 */
package com.velrolio.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

public class FindPwdActivity_ViewBinding<T extends FindPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields so that unbind can still detach the click listeners after
   * those fields are nulled.
   */
  private View viewSendCode;

  private View viewSubmit;

  /**
   * Each findRequired call fails if the id is missing or the view has the wrong type, and the
   * description string names the field in that error. The debouncing listeners pass the tapped
   * view on, so onViewClicked can switch on its id.
   */
  public FindPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvPassword = finder.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", EditText.class);
    target.tvPasswordDone = finder.findRequiredViewAsType(source, R.id.tv_password_done, "field 'tvPasswordDone'", EditText.class);
    target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", EditText.class);
    View view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May run only once: the target reference is cleared last, so a second call throws instead of
   * touching views that are already nulled.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPhone = null;
    target.tvPassword = null;
    target.tvPasswordDone = null;
    target.tvCode = null;
    target.tvSendCode = null;
    target.tvSubmit = null;

    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
