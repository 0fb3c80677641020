/*
 * ButterKnife entry point for SchoolListActivity: bind creates the SchoolListActivity_ViewBinding
 * that assigns its views and later clears them.
 */
package com.velrolio.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SchoolListActivity_ViewBinder
    implements ViewBinder<SchoolListActivity> {
  @Override
  public Unbinder bind(Finder finder, SchoolListActivity target, Object source) {
    return new SchoolListActivity_ViewBinding<>(target, finder, source);
  }
}
