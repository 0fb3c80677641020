/*
 * Supplies ButterKnife's ViewBinder for OverviewStatisticsActivity. bind passes the target, finder
 * and source to a new OverviewStatisticsActivity_ViewBinding and returns it as the Unbinder.
 */
package com.velrolio.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OverviewStatisticsActivity_ViewBinder implements ViewBinder<OverviewStatisticsActivity> {
  @Override
  public Unbinder bind(Finder finder, OverviewStatisticsActivity target, Object source) {
    return new OverviewStatisticsActivity_ViewBinding<>(target, finder, source);
  }
}
