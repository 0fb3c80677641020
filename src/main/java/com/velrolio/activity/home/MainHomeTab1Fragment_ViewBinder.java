/*
 * ButterKnife entry point for MainHomeTab1Fragment: bind creates the
 * MainHomeTab1Fragment_ViewBinding that assigns its views and later clears them.
 */
package com.velrolio.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainHomeTab1Fragment_ViewBinder
    implements ViewBinder<MainHomeTab1Fragment> {
  @Override
  public Unbinder bind(Finder finder, MainHomeTab1Fragment target, Object source) {
    return new MainHomeTab1Fragment_ViewBinding<>(target, finder, source);
  }
}
