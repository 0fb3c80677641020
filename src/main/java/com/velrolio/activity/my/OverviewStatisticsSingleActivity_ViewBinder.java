/*
 * Provides ButterKnife's ViewBinder for OverviewStatisticsSingleActivity. bind passes the target,
 * finder and source to a new OverviewStatisticsSingleActivity_ViewBinding, whose constructor fills
 * the activity's bound views.
 */
package com.velrolio.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OverviewStatisticsSingleActivity_ViewBinder implements ViewBinder<OverviewStatisticsSingleActivity> {
  @Override
  public Unbinder bind(Finder finder, OverviewStatisticsSingleActivity target, Object source) {
    return new OverviewStatisticsSingleActivity_ViewBinding<>(target, finder, source);
  }
}
