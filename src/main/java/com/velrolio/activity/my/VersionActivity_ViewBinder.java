/*
 * Creates a VersionActivity_ViewBinding for the target and returns it as the Unbinder that later
 * releases those views.
 */
package com.velrolio.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VersionActivity_ViewBinder implements ViewBinder<VersionActivity> {
  @Override public Unbinder bind(Finder finder, VersionActivity target, Object source) {
    return new VersionActivity_ViewBinding<>(target, finder, source);
  }
}
