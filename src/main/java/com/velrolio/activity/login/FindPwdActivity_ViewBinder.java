/*
 * Connects FindPwdActivity to its view bindings by building a FindPwdActivity_ViewBinding for the
 * given target and source and returning it as the Unbinder.
 */
package com.velrolio.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindPwdActivity_ViewBinder implements ViewBinder<FindPwdActivity> {
  @Override public Unbinder bind(Finder finder, FindPwdActivity target, Object source) {
    return new FindPwdActivity_ViewBinding<>(target, finder, source);
  }
}
