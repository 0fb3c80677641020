/*
 * Connects LoginActivity to its view bindings by building a LoginActivity_ViewBinding for the
 * given target and source and returning it as the Unbinder.
 */
package com.velrolio.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
