/*
 * Gives ButterKnife a binding for MainHomeOldFragment by building a
 * MainHomeOldFragment_ViewBinding over the given target and source.
 */
package com.velrolio.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainHomeOldFragment_ViewBinder implements ViewBinder<MainHomeOldFragment> {
  @Override
  public Unbinder bind(Finder finder, MainHomeOldFragment target, Object source) {
    return new MainHomeOldFragment_ViewBinding<>(target, finder, source);
  }
}
