/*
 * Gives ButterKnife a binder for MainStationCenterFragment: bind returns a new
 * MainStationCenterFragment_ViewBinding for the target, finder and source.
 */
package com.velrolio.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainStationCenterFragment_ViewBinder implements ViewBinder<MainStationCenterFragment> {
  @Override public Unbinder bind(Finder finder, MainStationCenterFragment target, Object source) {
    return new MainStationCenterFragment_ViewBinding<>(target, finder, source);
  }
}
