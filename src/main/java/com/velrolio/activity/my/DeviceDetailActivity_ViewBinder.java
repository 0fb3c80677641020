/*
 * Gives ButterKnife a new DeviceDetailActivity_ViewBinding for the given activity and source,
 * which does all the view lookup and click wiring.
 */
package com.velrolio.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceDetailActivity_ViewBinder implements ViewBinder<DeviceDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, DeviceDetailActivity target, Object source) {
    return new DeviceDetailActivity_ViewBinding<>(target, finder, source);
  }
}
