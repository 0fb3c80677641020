/*
 * Returns a new CapitalHistoryActivity_ViewBinding, built from the finder and source, as the
 * Unbinder ButterKnife uses for this activity.
 */
package com.velrolio.activity.capital;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CapitalHistoryActivity_ViewBinder implements ViewBinder<CapitalHistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, CapitalHistoryActivity target, Object source) {
    return new CapitalHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
