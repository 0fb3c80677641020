/*
 * Gives ButterKnife a binder for MainCapitalFragment: bind creates MainCapitalFragment_ViewBinding
 * for the target and source and returns it as the Unbinder.
 */
package com.velrolio.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainCapitalFragment_ViewBinder implements ViewBinder<MainCapitalFragment> {
  @Override public Unbinder bind(Finder finder, MainCapitalFragment target, Object source) {
    return new MainCapitalFragment_ViewBinding<>(target, finder, source);
  }
}
