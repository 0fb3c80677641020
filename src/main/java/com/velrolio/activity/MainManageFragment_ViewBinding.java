/*
 * Wires a management screen's title and twelve row layouts into fields on target. A click on any
 * row calls target.onViewClicked with the clicked view. Each row view is also kept in a private
 * field so that unbind can remove its listener later. unbind works only once: a second call finds
 * target null and throws.
 */
package com.velrolio.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * Binds the management menu and sends its twelve rows to target.onViewClicked.
 */
public class MainManageFragment_ViewBinding<T extends MainManageFragment> implements Unbinder {
  /**
   * The bound screen. It is set by the constructor and stays non-null until unbind clears it,
   * which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The row views from here down are kept only so unbind can detach their listeners. unbind clears
   * the target's own references to them first.
   */
  private View viewItem1;

  private View viewItem2;

  private View viewItem3;

  private View viewItem4;

  private View viewItem5;

  private View viewItem6;

  private View viewItem7;

  private View viewItem8;

  private View viewItem9;

  private View viewItem10;

  private View viewItem11;

  private View viewItem12;

  public MainManageFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when the id is missing from source or the view has the
    // wrong type. The quoted text names the field in that error message.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each row is found once as a plain View and then cast, so the same view object fills the
    // field and receives the listener.
    view = finder.findRequiredView(source, R.id.ll_item1, "field 'llItem1' and method 'onViewClicked'");
    target.llItem1 = finder.castView(view, R.id.ll_item1, "field 'llItem1'", LinearLayout.class);
    viewItem1 = view;
    // The debouncing listener lets only one click go through per frame. A fast double tap
    // therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along so the target can tell the twelve rows apart by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_item2, "field 'llItem2' and method 'onViewClicked'");
    target.llItem2 = finder.castView(view, R.id.ll_item2, "field 'llItem2'", LinearLayout.class);
    viewItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_item3, "field 'llItem3' and method 'onViewClicked'");
    target.llItem3 = finder.castView(view, R.id.ll_item3, "field 'llItem3'", LinearLayout.class);
    viewItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_item4, "field 'llItem4' and method 'onViewClicked'");
    target.llItem4 = finder.castView(view, R.id.ll_item4, "field 'llItem4'", LinearLayout.class);
    viewItem4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_item5, "field 'llItem5' and method 'onViewClicked'");
    target.llItem5 = finder.castView(view, R.id.ll_item5, "field 'llItem5'", LinearLayout.class);
    viewItem5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rows 6 to 12 repeat the same find, cast, keep and listen steps; only the id and the field
    // change.
    view = finder.findRequiredView(source, R.id.ll_item6, "field 'llItem6' and method 'onViewClicked'");
    target.llItem6 = finder.castView(view, R.id.ll_item6, "field 'llItem6'", LinearLayout.class);
    viewItem6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_item7, "field 'llItem7' and method 'onViewClicked'");
    target.llItem7 = finder.castView(view, R.id.ll_item7, "field 'llItem7'", LinearLayout.class);
    viewItem7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_item8, "field 'llItem8' and method 'onViewClicked'");
    target.llItem8 = finder.castView(view, R.id.ll_item8, "field 'llItem8'", LinearLayout.class);
    viewItem8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_item9, "field 'llItem9' and method 'onViewClicked'");
    target.llItem9 = finder.castView(view, R.id.ll_item9, "field 'llItem9'", LinearLayout.class);
    viewItem9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_item10, "field 'llItem10' and method 'onViewClicked'");
    target.llItem10 = finder.castView(view, R.id.ll_item10, "field 'llItem10'", LinearLayout.class);
    viewItem10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_item11, "field 'llItem11' and method 'onViewClicked'");
    target.llItem11 = finder.castView(view, R.id.ll_item11, "field 'llItem11'", LinearLayout.class);
    viewItem11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last row. After this, all twelve row fields and all twelve kept views are set.
    view = finder.findRequiredView(source, R.id.ll_item12, "field 'llItem12' and method 'onViewClicked'");
    target.llItem12 = finder.castView(view, R.id.ll_item12, "field 'llItem12'", LinearLayout.class);
    viewItem12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; the cleared target makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor filled, so the target holds no views after unbinding.
    target.tvTitle = null;
    target.llItem1 = null;
    target.llItem2 = null;
    target.llItem3 = null;
    target.llItem4 = null;
    target.llItem5 = null;
    target.llItem6 = null;
    target.llItem7 = null;
    target.llItem8 = null;
    target.llItem9 = null;
    target.llItem10 = null;
    target.llItem11 = null;
    target.llItem12 = null;

    // Each listener captures target. Removing the listeners stops a view that is still alive from
    // calling into a target that has been unbound.
    viewItem1.setOnClickListener(null);
    viewItem1 = null;
    viewItem2.setOnClickListener(null);
    viewItem2 = null;
    viewItem3.setOnClickListener(null);
    viewItem3 = null;
    viewItem4.setOnClickListener(null);
    viewItem4 = null;
    viewItem5.setOnClickListener(null);
    viewItem5 = null;
    viewItem6.setOnClickListener(null);
    viewItem6 = null;
    viewItem7.setOnClickListener(null);
    viewItem7 = null;
    viewItem8.setOnClickListener(null);
    viewItem8 = null;
    viewItem9.setOnClickListener(null);
    viewItem9 = null;
    viewItem10.setOnClickListener(null);
    viewItem10 = null;
    viewItem11.setOnClickListener(null);
    viewItem11 = null;
    viewItem12.setOnClickListener(null);
    viewItem12 = null;

    // Cleared last, after all fields are cleared and listeners detached. From now on the null
    // check above rejects any further unbind.
    this.target = null;
  }
}
