/*
 * Gives ButterKnife a binder for MainDataFragment: bind creates MainDataFragment_ViewBinding for
 * the target and source and returns it as the Unbinder.
 */
package com.velrolio.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainDataFragment_ViewBinder implements ViewBinder<MainDataFragment> {
  @Override public Unbinder bind(Finder finder, MainDataFragment target, Object source) {
    return new MainDataFragment_ViewBinding<>(target, finder, source);
  }
}
