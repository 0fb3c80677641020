/*
 * ButterKnife entry point for OverviewStatisticsSingleOld1Activity. bind creates an
 * OverviewStatisticsSingleOld1Activity_ViewBinding from the target, finder and source and returns
 * it as the Unbinder.
 */
package com.velrolio.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OverviewStatisticsSingleOld1Activity_ViewBinder implements ViewBinder<OverviewStatisticsSingleOld1Activity> {
  @Override
  public Unbinder bind(Finder finder, OverviewStatisticsSingleOld1Activity target, Object source) {
    return new OverviewStatisticsSingleOld1Activity_ViewBinding<>(target, finder, source);
  }
}
