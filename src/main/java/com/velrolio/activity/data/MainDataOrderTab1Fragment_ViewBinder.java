/*
 * Binds a MainDataOrderTab1Fragment by building a MainDataOrderTab1Fragment_ViewBinding from the
 * target, finder and source it receives.
 */
package com.velrolio.activity.data;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainDataOrderTab1Fragment_ViewBinder implements ViewBinder<MainDataOrderTab1Fragment> {
  @Override
  public Unbinder bind(Finder finder, MainDataOrderTab1Fragment target, Object source) {
    return new MainDataOrderTab1Fragment_ViewBinding<>(target, finder, source);
  }
}
