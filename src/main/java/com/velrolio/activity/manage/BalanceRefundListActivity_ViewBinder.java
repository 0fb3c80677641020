/*
 * Creates the BalanceRefundListActivity_ViewBinding for an activity; the returned Unbinder undoes
 * the binding later.
 */
package com.velrolio.activity.manage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceRefundListActivity_ViewBinder implements ViewBinder<BalanceRefundListActivity> {
  @Override
  public Unbinder bind(Finder finder, BalanceRefundListActivity target, Object source) {
    return new BalanceRefundListActivity_ViewBinding<>(target, finder, source);
  }
}
