/*
 * Puts the required web view into a WebviewActivity's field when the layout is bound. No listeners
 * are attached, so unbind has nothing to detach.
 */
package com.velrolio.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velrolio.activity.R;
import com.velrolio.widget.ProgressWebView;

/**
 * Binds the web view; unbind only clears the field, and calling it twice throws.
 */
public class WebviewActivity_ViewBinding<T extends WebviewActivity> implements Unbinder {
  protected T target;

  public WebviewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The Finder throws if the layout has no webview_content view.
    target.mWebview = finder.findRequiredViewAsType(source, R.id.webview_content, "field 'mWebview'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebview = null;

    this.target = null;
  }
}
