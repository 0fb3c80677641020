/*
 * Creates the binding that attaches FeedbackDetailActivity's views and its submit click for the
 * given source, and returns it as the Unbinder that later releases them.
 */
package com.velrolio.activity.manage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackDetailActivity_ViewBinder implements ViewBinder<FeedbackDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedbackDetailActivity target, Object source) {
    return new FeedbackDetailActivity_ViewBinding<>(target, finder, source);
  }
}
