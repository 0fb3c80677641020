/*
 * Binds QuestionActivity's three view fields. The constructor looks up tv_content, tv_name and
 * tv_submit in source through the finder, typing them as EditText, EditText and TextView. unbind
 * nulls those fields and drops its reference to the activity.
 */
package com.velrolio.activity.my;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

public class QuestionActivity_ViewBinding<T extends QuestionActivity> implements Unbinder {
  protected T target;

  public QuestionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvSubmit = finder.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.tvName = null;
    target.tvSubmit = null;

    // Clearing the reference last also releases the activity, so it is not held past unbind.
    this.target = null;
  }
}
