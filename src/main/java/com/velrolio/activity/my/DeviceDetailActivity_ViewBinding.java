/*
 * Binds the views of DeviceDetailActivity's layout to its fields and sends clicks on submit, the
 * type row and add to its onViewClicked; unbind undoes all of this. The constructor does every
 * lookup at once and keeps the three clickable views, so unbind can detach their listeners. A null
 * target means the bindings are already cleared, so a second unbind throws IllegalStateException.
 */
package com.velrolio.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velrolio.activity.R;
import com.velrolio.widget.MyGridView;
import com.velrolio.widget.MyListView;

public class DeviceDetailActivity_ViewBinding<T extends DeviceDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as cleared.
   */
  protected T target;

  private View submitView;
  private View llTypeView;
  private View addView;

  public DeviceDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The required-view lookups fail with a message naming the field when the layout lacks the id.
    // This is why the quoted field names appear here.
    target.gvPhoto = finder.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", MyGridView.class);
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // A debouncing listener drops rapid repeat clicks, so a quick double tap on submit does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", EditText.class);
    view = finder.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = finder.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvContent = finder.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", MyListView.class);
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvPhoto = null;
    target.tvSubmit = null;
    target.tvType = null;
    target.tvRemark = null;
    target.llType = null;
    target.lvContent = null;
    target.tvAdd = null;
    target.tvName = null;

    // Listeners are detached before the kept views are released, so the views no longer call into
    // the target after unbind.
    submitView.setOnClickListener(null);
    submitView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    addView.setOnClickListener(null);
    addView = null;

    this.target = null;
  }
}
