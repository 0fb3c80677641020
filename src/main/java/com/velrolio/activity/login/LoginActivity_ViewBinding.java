/*
 * Looks up the login screen's views for a LoginActivity, stores them in its fields, and sends taps
 * on five of them to its onViewClicked method; unbind later reverses all of this. Every lookup
 * goes through the Finder in the constructor, so a missing view, or one of the wrong class, fails
 * when binding rather than on first use. For each clickable view the raw view is also kept in a
 * private field here, because unbind needs it to detach the listener. unbind works once: it clears
 * target at the end, and a second call throws.
 */
package com.velrolio.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

/**
 * Typing target as T lets the fields and onViewClicked be reached without casts.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  protected T target;

  /**
   * Holds the tv_send_code view only so unbind can detach its listener; the four fields below do
   * the same for tv_submit, tv_way, tv_rule and tv_find_pwd.
   */
  private View view2131558598;

  private View view2131558553;

  private View view2131558611;

  private View view2131558612;

  private View view2131558610;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llHead = finder.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvPassword = finder.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", EditText.class);
    target.llPwd = finder.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", EditText.class);
    // The raw view is fetched first because it is used twice: it is cast into the field and also
    // kept for unbind. The description string names both uses in the error raised if the view is
    // missing.
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131558598 = view;
    // DebouncingOnClickListener ignores a rapid repeat tap and passes on the tapped view, so one
    // onViewClicked can serve all five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCode = finder.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131558553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_way, "field 'tvWay' and method 'onViewClicked'");
    target.tvWay = finder.castView(view, R.id.tv_way, "field 'tvWay'", TextView.class);
    view2131558611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    view2131558612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_find_pwd has no field on the activity, so only its listener is bound.
    view = finder.findRequiredView(source, R.id.tv_find_pwd, "method 'onViewClicked'");
    view2131558610 = view;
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
    // A second call would otherwise fail on the view fields nulled below; this reports it as an
    // IllegalStateException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these stops the activity from holding the views after unbinding.
    target.tvTitle = null;
    target.llHead = null;
    target.tvPhone = null;
    target.tvPassword = null;
    target.llPwd = null;
    target.tvCode = null;
    target.tvSendCode = null;
    target.llCode = null;
    target.tvSubmit = null;
    target.tvWay = null;
    target.tvRule = null;

    // Each listener captures target, so detaching them keeps the views from holding on to the
    // activity after unbind.
    view2131558598.setOnClickListener(null);
    view2131558598 = null;
    view2131558553.setOnClickListener(null);
    view2131558553 = null;
    view2131558611.setOnClickListener(null);
    view2131558611 = null;
    view2131558612.setOnClickListener(null);
    view2131558612 = null;
    view2131558610.setOnClickListener(null);
    view2131558610 = null;

    // Cleared last; this is what makes a repeated unbind throw.
    this.target = null;
  }
}
