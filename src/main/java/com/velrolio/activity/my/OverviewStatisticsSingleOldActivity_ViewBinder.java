/*
 * Gives ButterKnife a ViewBinder for OverviewStatisticsSingleOldActivity. bind wraps the target,
 * finder and source in an OverviewStatisticsSingleOldActivity_ViewBinding and returns it as the
 * Unbinder.
 */
package com.velrolio.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OverviewStatisticsSingleOldActivity_ViewBinder implements ViewBinder<OverviewStatisticsSingleOldActivity> {
  @Override
  public Unbinder bind(Finder finder, OverviewStatisticsSingleOldActivity target, Object source) {
    return new OverviewStatisticsSingleOldActivity_ViewBinding<>(target, finder, source);
  }
}
