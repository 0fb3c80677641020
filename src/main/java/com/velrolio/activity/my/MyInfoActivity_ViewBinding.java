/*
 * Connects MyInfoActivity's eight view fields to views in the source and routes header and phone
 * taps to onViewClicked. The constructor looks up every view at once and throws if one is missing
 * or has the wrong type. The two clickable views are also kept in view2131558668 and
 * view2131558567 so that unbind can remove their listeners. unbind may run once: it clears every
 * field, detaches both listeners and drops target.
 */
package com.velrolio.activity.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfoActivity_ViewBinding<T extends MyInfoActivity> implements Unbinder {
  protected T target;

  private View view2131558668;

  private View view2131558567;

  public MyInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mPortrait = finder.findRequiredViewAsType(source, R.id.mPortrait, "field 'mPortrait'", CircleImageView.class);
    // The header view is looked up once and used both for the mHeader field and for its click
    // listener.
    view = finder.findRequiredView(source, R.id.ll_header, "field 'mHeader' and method 'onViewClicked'");
    target.mHeader = finder.castView(view, R.id.ll_header, "field 'mHeader'", RelativeLayout.class);
    view2131558668 = view;
    // The debouncing listener forwards the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNo = finder.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view2131558567 = view;
    // The phone field gets the same forwarding listener; onViewClicked takes no action for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTouzishang = finder.findRequiredViewAsType(source, R.id.tv_touzishang, "field 'tvTouzishang'", TextView.class);
    target.tvTouzishangPhone = finder.findRequiredViewAsType(source, R.id.tv_touzishang_phone, "field 'tvTouzishangPhone'", TextView.class);
    target.tvDepartment = finder.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this guard makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPortrait = null;
    target.mHeader = null;
    target.tvNo = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvTouzishang = null;
    target.tvTouzishangPhone = null;
    target.tvDepartment = null;

    view2131558668.setOnClickListener(null);
    view2131558668 = null;
    view2131558567.setOnClickListener(null);
    view2131558567 = null;

    this.target = null;
  }
}
