/*
 * Binds a MainDataRunningTab1Fragment by creating its MainDataRunningTab1Fragment_ViewBinding from
 * the finder and source, returned as the Unbinder that releases those bindings.
 */
package com.velrolio.activity.data;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("all")
public final class MainDataRunningTab1Fragment_ViewBinder
    implements ViewBinder<MainDataRunningTab1Fragment> {
  @Override
  public Unbinder bind(Finder finder, MainDataRunningTab1Fragment target, Object source) {
    return new MainDataRunningTab1Fragment_ViewBinding<>(target, finder, source);
  }
}
