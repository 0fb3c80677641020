/*
 * Binds MainHomeOldFragment's tab headers, underlines and pager into its fields and sends clicks
 * on the four header layouts to its onClick method. The constructor fetches each view from source
 * through the Finder. It attaches a DebouncingOnClickListener to each of the four clickable
 * layouts and keeps them in private fields. unbind clears every bound field, detaches those four
 * listeners and drops target, so only the first call succeeds.
 */
package com.velrolio.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MainHomeOldFragment_ViewBinding<T extends MainHomeOldFragment> implements Unbinder {
  protected T target;

  private View view2131558535;

  private View view2131558538;

  private View view2131558541;

  private View view2131558544;

  /**
   * Each tab is bound as its text, then its underline, then its clickable layout; ivLine and
   * vpContent come last.
   */
  public MainHomeOldFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.ivLine1 = finder.findRequiredViewAsType(source, R.id.iv_line1, "field 'ivLine1'", ImageView.class);
    // The layout is fetched untyped so it can be cast for layout1 and also kept for detaching its
    // listener.
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onClick'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'", LinearLayout.class);
    view2131558535 = view;
    // All four listeners call the same onClick, which picks the page from the id of p0. The
    // debouncer drops a second click that arrives while the first is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.ivLine2 = finder.findRequiredViewAsType(source, R.id.iv_line2, "field 'ivLine2'", ImageView.class);
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onClick'");
    target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'", LinearLayout.class);
    view2131558538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.ivLine3 = finder.findRequiredViewAsType(source, R.id.iv_line3, "field 'ivLine3'", ImageView.class);
    view = finder.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'onClick'");
    target.layout3 = finder.castView(view, R.id.layout3, "field 'layout3'", LinearLayout.class);
    view2131558541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv4 = finder.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.ivLine4 = finder.findRequiredViewAsType(source, R.id.iv_line4, "field 'ivLine4'", ImageView.class);
    view = finder.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'onClick'");
    target.layout4 = finder.castView(view, R.id.layout4, "field 'layout4'", LinearLayout.class);
    view2131558544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLine = finder.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    // The fragment's initialize sets an adapter on vpContent, so this binding has to finish before
    // that runs.
    target.vpContent = finder.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second call here, because the kept views are null after the first call and detaching
    // them would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv1 = null;
    target.ivLine1 = null;
    target.layout1 = null;
    target.tv2 = null;
    target.ivLine2 = null;
    target.layout2 = null;
    target.tv3 = null;
    target.ivLine3 = null;
    target.layout3 = null;
    target.tv4 = null;
    target.ivLine4 = null;
    target.layout4 = null;
    target.ivLine = null;
    target.vpContent = null;

    // Detaching breaks the link from each view back to the fragment, which the anonymous listener
    // holds.
    view2131558535.setOnClickListener(null);
    view2131558535 = null;
    view2131558538.setOnClickListener(null);
    view2131558538 = null;
    view2131558541.setOnClickListener(null);
    view2131558541 = null;
    view2131558544.setOnClickListener(null);
    view2131558544 = null;

    this.target = null;
  }
}
