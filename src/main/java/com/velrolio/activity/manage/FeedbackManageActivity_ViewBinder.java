/*
 * Creates the binding that attaches FeedbackManageActivity's views for the given source, and
 * returns it as the Unbinder that later releases them.
 */
package com.velrolio.activity.manage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackManageActivity_ViewBinder implements ViewBinder<FeedbackManageActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedbackManageActivity target, Object source) {
    return new FeedbackManageActivity_ViewBinding<>(target, finder, source);
  }
}
