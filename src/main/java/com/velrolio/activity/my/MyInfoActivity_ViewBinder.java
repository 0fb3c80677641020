/*
 * Creates a MyInfoActivity_ViewBinding for the given activity and view source, and returns it as
 * the Unbinder that later releases those bindings.
 */
package com.velrolio.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyInfoActivity_ViewBinder implements ViewBinder<MyInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, MyInfoActivity target, Object source) {
    return new MyInfoActivity_ViewBinding<>(target, finder, source);
  }
}
