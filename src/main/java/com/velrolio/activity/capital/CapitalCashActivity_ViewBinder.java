/*
 * Hands ButterKnife a new CapitalCashActivity_ViewBinding, which binds the activity's views and is
 * returned as the Unbinder that releases them.
 */
package com.velrolio.activity.capital;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CapitalCashActivity_ViewBinder implements ViewBinder<CapitalCashActivity> {
  @Override
  public Unbinder bind(Finder finder, CapitalCashActivity target, Object source) {
    return new CapitalCashActivity_ViewBinding<>(target, finder, source);
  }
}
