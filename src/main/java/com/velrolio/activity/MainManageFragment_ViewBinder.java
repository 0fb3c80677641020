/*
 * Generated ButterKnife binder that creates a MainManageFragment_ViewBinding for the target,
 * finder and source it is given.
 */
package com.velrolio.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainManageFragment_ViewBinder implements ViewBinder<MainManageFragment> {
  @Override public Unbinder bind(Finder finder, MainManageFragment target, Object source) {
    return new MainManageFragment_ViewBinding<>(target, finder, source);
  }
}
