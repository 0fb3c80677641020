/*
 * ButterKnife entry point for OrderDetailActivity: bind creates the
 * OrderDetailActivity_ViewBinding that assigns its views and later clears them.
 */
package com.velrolio.activity.data;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailActivity_ViewBinder
    implements ViewBinder<OrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailActivity target, Object source) {
    return new OrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
