/*
 * Assigns AboutActivity's portrait and content views by id when the binding is built, and nulls
 * them again in unbind. Each lookup is required, so a missing view or wrong type fails at bind
 * time.
 */
package com.velrolio.activity.my;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  public AboutActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPortrait = finder.findRequiredViewAsType(source, R.id.mPortrait, "field 'mPortrait'", CircleImageView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPortrait = null;
    target.tvContent = null;

    this.target = null;
  }
}
