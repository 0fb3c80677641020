/*
 * bind builds a MainPowerHomeFragment_ViewBinding from the target fragment, finder and source, and
 * returns it as the Unbinder.
 */
package com.velrolio.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MainPowerHomeFragment_ViewBinder implements ViewBinder<MainPowerHomeFragment> {
  @Override public Unbinder bind(Finder finder, MainPowerHomeFragment target, Object source) {
    return new MainPowerHomeFragment_ViewBinding<>(target, finder, source);
  }
}
