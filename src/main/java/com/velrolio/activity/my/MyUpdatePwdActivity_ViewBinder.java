/*
 * Hands ButterKnife a MyUpdatePwdActivity_ViewBinding for the given MyUpdatePwdActivity, which
 * does the field lookup and click wiring.
 */
package com.velrolio.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyUpdatePwdActivity_ViewBinder implements ViewBinder<MyUpdatePwdActivity> {
  @Override
  public Unbinder bind(Finder finder, MyUpdatePwdActivity target, Object source) {
    return new MyUpdatePwdActivity_ViewBinding<>(target, finder, source);
  }
}
