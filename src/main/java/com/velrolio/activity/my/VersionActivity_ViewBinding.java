/*
 * Looks up the portrait, version and company views of a VersionActivity and stores them in its
 * fields; unbind nulls them again.
 */
package com.velrolio.activity.my;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VersionActivity_ViewBinding<T extends VersionActivity> implements Unbinder {
  protected T target;

  public VersionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPortrait = finder.findRequiredViewAsType(source, R.id.mPortrait, "field 'mPortrait'", CircleImageView.class);
    target.tvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvCompany = finder.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails with IllegalStateException
    // instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPortrait = null;
    target.tvVersion = null;
    target.tvCompany = null;

    this.target = null;
  }
}
