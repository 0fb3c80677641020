/*
 * Binds the search box to target.tvSearch; with no listeners to remove, unbind only clears that
 * field and target.
 */
package com.velrolio.activity;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Binds the search box; unbind only clears the field.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the view at tv_search is missing or is not an EditText.
    target.tvSearch = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSearch = null;

    this.target = null;
  }
}
