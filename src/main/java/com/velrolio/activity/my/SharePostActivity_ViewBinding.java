/*
 * Looks up the views of a SharePostActivity in the given source, stores them in its fields, and
 * wires the submit view so clicks reach onViewClicked. unbind clears those fields and the click
 * listener, and calling unbind a second time throws IllegalStateException.
 */
package com.velrolio.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velrolio.activity.R;
import com.velrolio.widget.MyGridView;

public class SharePostActivity_ViewBinding<T extends SharePostActivity> implements Unbinder {
  protected T target;

  private View view2131558553;

  public SharePostActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.gvPhoto = finder.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", MyGridView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The submit view is kept so unbind can detach its listener later.
    view2131558553 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap yields one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvPhoto = null;
    target.tvSubmit = null;
    target.tvContent = null;

    // Removing the listener stops a click after unbinding from reaching the released activity.
    view2131558553.setOnClickListener(null);
    view2131558553 = null;

    this.target = null;
  }
}
