/*
 * Butter Knife's entry point for the adapter's row holder: bind passes the holder, finder and
 * source view to a new binding object, which does the view lookups.
 */
package com.velrolio.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PowerStationRecyclerAdapter$MyViewHolder_ViewBinder
        implements ViewBinder<PowerStationRecyclerAdapter.MyViewHolder> {
    @Override
    public Unbinder bind(Finder finder, PowerStationRecyclerAdapter.MyViewHolder target, Object source) {
        return new PowerStationRecyclerAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
    }
}
