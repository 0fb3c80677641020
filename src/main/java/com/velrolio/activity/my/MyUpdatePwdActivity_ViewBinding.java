/*
 * Assigns the three password fields and the submit view on MyUpdatePwdActivity and sends debounced
 * submit clicks to onViewClicked. unbind clears those fields and the listener, and it can run only
 * once.
 */
package com.velrolio.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

public class MyUpdatePwdActivity_ViewBinding<T extends MyUpdatePwdActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately because unbind nulls target.tvSubmit before it removes the listener.
   */
  private View tvSubmitView;

  public MyUpdatePwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etPwd1 = finder.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", EditText.class);
    target.etPwd2 = finder.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
    target.etPwd3 = finder.findRequiredViewAsType(source, R.id.et_pwd3, "field 'etPwd3'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing wrapper drops rapid repeat taps, which limits duplicate change-password
    // requests from a single press.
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
    // Calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPwd1 = null;
    target.etPwd2 = null;
    target.etPwd3 = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
