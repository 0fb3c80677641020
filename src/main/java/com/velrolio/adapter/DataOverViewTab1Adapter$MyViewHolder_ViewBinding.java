/*
 * Fills and clears the nine TextView fields of a DataOverViewTab1Adapter.MyViewHolder. The
 * constructor looks up each view by id in the given source through the finder. unbind then sets
 * them all to null and drops the holder, so a binding can be cleared only once.
 */
package com.velrolio.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

public class DataOverViewTab1Adapter$MyViewHolder_ViewBinding<T extends DataOverViewTab1Adapter.MyViewHolder> implements
    Unbinder {
  protected T target;

  public DataOverViewTab1Adapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has the wrong type, and the quoted
    // field name is used in that error.
    target.tvMoney1 = finder.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvMoney2 = finder.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.tvMoney3 = finder.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
    target.tvMoney11 = finder.findRequiredViewAsType(source, R.id.tv_money1_1, "field 'tvMoney11'", TextView.class);
    target.tvMoney12 = finder.findRequiredViewAsType(source, R.id.tv_money1_2, "field 'tvMoney12'", TextView.class);
    target.tvMoney21 = finder.findRequiredViewAsType(source, R.id.tv_money2_1, "field 'tvMoney21'", TextView.class);
    target.tvMoney22 = finder.findRequiredViewAsType(source, R.id.tv_money2_2, "field 'tvMoney22'", TextView.class);
    target.tvMoney31 = finder.findRequiredViewAsType(source, R.id.tv_money3_1, "field 'tvMoney31'", TextView.class);
    target.tvMoney41 = finder.findRequiredViewAsType(source, R.id.tv_money4_1, "field 'tvMoney41'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvMoney1 = null;
    target.tvMoney2 = null;
    target.tvMoney3 = null;
    target.tvMoney11 = null;
    target.tvMoney12 = null;
    target.tvMoney21 = null;
    target.tvMoney22 = null;
    target.tvMoney31 = null;
    target.tvMoney41 = null;

    this.target = null;
  }
}
