/*
 * Creates a WebviewActivity_ViewBinding for the target and returns it as the Unbinder that later
 * releases those views.
 */
package com.velrolio.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebviewActivity_ViewBinder implements ViewBinder<WebviewActivity> {
  @Override public Unbinder bind(Finder finder, WebviewActivity target, Object source) {
    return new WebviewActivity_ViewBinding<>(target, finder, source);
  }
}
