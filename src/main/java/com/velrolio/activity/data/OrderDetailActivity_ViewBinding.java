/*
 * Binds and unbinds the thirteen TextView fields of OrderDetailActivity. The constructor looks up
 * each view by id in the given source and assigns it to the target, and unbind clears the same
 * fields. The instance holds the target until unbind, which may be called only once.
 */
package com.velrolio.activity.data;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  public OrderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required; the quoted field name is what ButterKnife reports if the view is
    // missing or is not a TextView.
    target.tvNo = finder.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCreatetime = finder.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.tvPayStatus = finder.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvPaytime = finder.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tvPaytime'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvNeedPay = finder.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.tvTimeSlot = finder.findRequiredViewAsType(source, R.id.tv_time_slot, "field 'tvTimeSlot'", TextView.class);
    target.tvUseTimes = finder.findRequiredViewAsType(source, R.id.tv_use_times, "field 'tvUseTimes'", TextView.class);
    target.tvJifeiTimes = finder.findRequiredViewAsType(source, R.id.tv_jifei_times, "field 'tvJifeiTimes'", TextView.class);
    target.tvBath = finder.findRequiredViewAsType(source, R.id.tv_bath, "field 'tvBath'", TextView.class);
    target.tvSchool = finder.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNo = null;
    target.tvStatus = null;
    target.tvCreatetime = null;
    target.tvPayStatus = null;
    target.tvPaytime = null;
    target.tvPhone = null;
    target.tvTotal = null;
    target.tvNeedPay = null;
    target.tvTimeSlot = null;
    target.tvUseTimes = null;
    target.tvJifeiTimes = null;
    target.tvBath = null;
    target.tvSchool = null;

    // Dropping the reference releases the activity and marks the bindings as cleared for the check
    // above.
    this.target = null;
  }
}
