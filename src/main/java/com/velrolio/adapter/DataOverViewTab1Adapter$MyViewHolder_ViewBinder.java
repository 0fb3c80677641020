/*
 * Binds a DataOverViewTab1Adapter.MyViewHolder by creating the binding object that later looks up
 * and clears its text views.
 */
package com.velrolio.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DataOverViewTab1Adapter$MyViewHolder_ViewBinder implements ViewBinder<DataOverViewTab1Adapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DataOverViewTab1Adapter.MyViewHolder target, Object source) {
    return new DataOverViewTab1Adapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
