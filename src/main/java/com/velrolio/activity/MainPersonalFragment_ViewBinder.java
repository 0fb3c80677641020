/*
 * Generated ButterKnife binder that creates a MainPersonalFragment_ViewBinding for the target,
 * finder and source it is given.
 */
package com.velrolio.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainPersonalFragment_ViewBinder implements ViewBinder<MainPersonalFragment> {
  @Override public Unbinder bind(Finder finder, MainPersonalFragment target, Object source) {
    return new MainPersonalFragment_ViewBinding<>(target, finder, source);
  }
}
