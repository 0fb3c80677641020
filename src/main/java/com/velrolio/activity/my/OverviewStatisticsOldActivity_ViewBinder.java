/*
 * Gives ButterKnife a ViewBinder for OverviewStatisticsOldActivity. bind wraps the target, finder
 * and source in an OverviewStatisticsOldActivity_ViewBinding and returns it as the Unbinder.
 */
package com.velrolio.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OverviewStatisticsOldActivity_ViewBinder implements ViewBinder<OverviewStatisticsOldActivity> {
  @Override
  public Unbinder bind(Finder finder, OverviewStatisticsOldActivity target, Object source) {
    return new OverviewStatisticsOldActivity_ViewBinding<>(target, finder, source);
  }
}
