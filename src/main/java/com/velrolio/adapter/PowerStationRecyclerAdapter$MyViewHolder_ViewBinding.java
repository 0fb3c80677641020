/*
 * Fills the row holder's six text fields when constructed and clears them again on unbind. The
 * finder looks each view up by id inside source, and the quoted field name only describes a lookup
 * that fails.
 */
package com.velrolio.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

public class PowerStationRecyclerAdapter$MyViewHolder_ViewBinding<T extends PowerStationRecyclerAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    public PowerStationRecyclerAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSupplyTemp = finder.findRequiredViewAsType(source, R.id.tv_supply_wd, "field 'tvSupplyTemp'", TextView.class);
        target.tvBackTemp = finder.findRequiredViewAsType(source, R.id.tv_back_wd, "field 'tvBackTemp'", TextView.class);
        target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_supply_area, "field 'tvArea'", TextView.class);
        target.tvPower = finder.findRequiredViewAsType(source, R.id.tv_now_wd, "field 'tvPower'", TextView.class);
        target.imgStatus = finder.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A binding can be cleared only once; a second unbind call finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvName = null;
        target.tvSupplyTemp = null;
        target.tvBackTemp = null;
        target.tvArea = null;
        target.tvPower = null;
        target.imgStatus = null;

        // Dropping target marks this binding as cleared and stops it from holding on to the
        // holder.
        this.target = null;
    }
}
