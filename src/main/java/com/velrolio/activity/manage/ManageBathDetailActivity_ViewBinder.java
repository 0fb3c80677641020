/*
 * Creates the ManageBathDetailActivity_ViewBinding that attaches the target's views from the
 * source and returns it as the Unbinder that detaches them.
 */
package com.velrolio.activity.manage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManageBathDetailActivity_ViewBinder implements ViewBinder<ManageBathDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ManageBathDetailActivity target, Object source) {
    return new ManageBathDetailActivity_ViewBinding<>(target, finder, source);
  }
}
