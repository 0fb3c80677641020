/*
 * Looks up the list view by id into the activity's mListView field when constructed and sets that
 * field back to null on unbind, which throws if the binding was already cleared.
 */
package com.velrolio.activity.home;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

/**
 * Binds the school list; unbind only clears the field.
 */
public class SchoolListActivity_ViewBinding<T extends SchoolListActivity> implements Unbinder {
  protected T target;

  public SchoolListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // There is no listener here, so no raw View is kept for unbind.
    target.mListView = finder.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    this.target = null;
  }
}
