/*
 * Creates a SharePostActivity_ViewBinding for the target and returns it as the Unbinder that later
 * releases those views.
 */
package com.velrolio.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SharePostActivity_ViewBinder implements ViewBinder<SharePostActivity> {
  @Override public Unbinder bind(Finder finder, SharePostActivity target, Object source) {
    return new SharePostActivity_ViewBinding<>(target, finder, source);
  }
}
