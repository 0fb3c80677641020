/*
 * Lets ButterKnife bind a PowerStationActivity by creating the matching binding object, which also
 * acts as its Unbinder.
 */
package com.velrolio.activity.project;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PowerStationActivity_ViewBinder implements ViewBinder<PowerStationActivity> {
  @Override public Unbinder bind(Finder finder, PowerStationActivity target, Object source) {
    return new PowerStationActivity_ViewBinding<>(target, finder, source);
  }
}
