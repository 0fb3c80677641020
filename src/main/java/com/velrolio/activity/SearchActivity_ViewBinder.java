/*
 * Gives ButterKnife a binder for SearchActivity: bind returns a new SearchActivity_ViewBinding for
 * the target, finder and source.
 */
package com.velrolio.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivity_ViewBinder implements ViewBinder<SearchActivity> {
  @Override public Unbinder bind(Finder finder, SearchActivity target, Object source) {
    return new SearchActivity_ViewBinding<>(target, finder, source);
  }
}
