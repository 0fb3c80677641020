/*
 * Answers ButterKnife's bind call for OverviewAlarmActivity by constructing an
 * OverviewAlarmActivity_ViewBinding from the target, finder and source it receives.
 */
package com.velrolio.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OverviewAlarmActivity_ViewBinder implements ViewBinder<OverviewAlarmActivity> {
  @Override
  public Unbinder bind(Finder finder, OverviewAlarmActivity target, Object source) {
    return new OverviewAlarmActivity_ViewBinding<>(target, finder, source);
  }
}
