/*
 * Hands ButterKnife a new StatisticsListActivity_ViewBinding for the target activity and view
 * source; bind does nothing more than construct it.
 */
package com.velrolio.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StatisticsListActivity_ViewBinder implements ViewBinder<StatisticsListActivity> {
  @Override public Unbinder bind(Finder finder, StatisticsListActivity target, Object source) {
    return new StatisticsListActivity_ViewBinding<>(target, finder, source);
  }
}
