/*
 * ButterKnife entry point for OverviewStatisticsOld1Activity. bind constructs an
 * OverviewStatisticsOld1Activity_ViewBinding from the target, finder and source and hands it back
 * as the Unbinder.
 */
package com.velrolio.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OverviewStatisticsOld1Activity_ViewBinder implements ViewBinder<OverviewStatisticsOld1Activity> {
  @Override
  public Unbinder bind(Finder finder, OverviewStatisticsOld1Activity target, Object source) {
    return new OverviewStatisticsOld1Activity_ViewBinding<>(target, finder, source);
  }
}
