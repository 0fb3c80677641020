/*
 * Creates the DepositRefundListActivity_ViewBinding for an activity; the returned Unbinder undoes
 * the binding later.
 */
package com.velrolio.activity.manage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DepositRefundListActivity_ViewBinder implements ViewBinder<DepositRefundListActivity> {
  @Override
  public Unbinder bind(Finder finder, DepositRefundListActivity target, Object source) {
    return new DepositRefundListActivity_ViewBinding<>(target, finder, source);
  }
}
