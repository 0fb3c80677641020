/*
 * ButterKnife binder that builds a ClipImageViewActivity_ViewBinding to attach the activity's
 * cropImageView field.
 */
package com.velrolio.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClipImageViewActivity_ViewBinder implements ViewBinder<ClipImageViewActivity> {
  @Override public Unbinder bind(Finder finder, ClipImageViewActivity target, Object source) {
    return new ClipImageViewActivity_ViewBinding<>(target, finder, source);
  }
}
