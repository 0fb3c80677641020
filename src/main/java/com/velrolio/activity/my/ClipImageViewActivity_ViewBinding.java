/*
 * Looks up the required cropImageView by id when constructed and clears it on unbind. A missing
 * view or a view of the wrong type fails at bind time.
 */
package com.velrolio.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velrolio.activity.R;
import com.velrolio.widget.CropImageView;

public class ClipImageViewActivity_ViewBinding<T extends ClipImageViewActivity> implements Unbinder {
  protected T target;

  public ClipImageViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.cropImageView = finder.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cropImageView = null;

    this.target = null;
  }
}
