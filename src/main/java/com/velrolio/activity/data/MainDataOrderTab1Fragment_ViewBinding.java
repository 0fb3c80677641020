/*
 * Binds the order page's app bar, four count texts with their clickable status layouts, two filter
 * texts, start and end texts, and a search image. Clicks on nine views go to
 * target.onViewClicked(View), which must branch on the view id. Each clickable view is kept so
 * unbind can remove its listener. unbind clears all fourteen target fields, then detaches the nine
 * listeners and drops target.
 */
package com.velrolio.activity.data;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

/**
 * Binds the order page's counts, status filters and filter bar and sends their clicks to
 * target.onViewClicked.
 */
public class MainDataOrderTab1Fragment_ViewBinding<T extends MainDataOrderTab1Fragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. The null value is what makes a second unbind
   * throw.
   */
  protected T target;

  /**
   * The kept views below are used only for unbinding; each is the same object as its target field.
   */
  private View viewLlOrderUnpay;

  private View viewLlOrderDone;

  private View viewLlOrderAll;

  private View viewLlOrderCancel;

  private View viewTvXuexiao;

  private View viewTvXiaoqu;

  private View viewTvStart;

  private View viewTvEnd;

  private View viewIvSearch;

  public MainDataOrderTab1Fragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The app bar comes from the design support library and is bound without a listener.
    target.appbar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Each count text is display-only; the click is taken by the layout that follows it.
    target.tvOrderUnpay = finder.findRequiredViewAsType(source, R.id.tv_order_unpay, "field 'tvOrderUnpay'", TextView.class);
    // The status layout is found once and cast, so the field and the kept view are the same
    // object.
    view = finder.findRequiredView(source, R.id.ll_order_unpay, "field 'llOrderUnpay' and method 'onViewClicked'");
    target.llOrderUnpay = finder.castView(view, R.id.ll_order_unpay, "field 'llOrderUnpay'", LinearLayout.class);
    viewLlOrderUnpay = view;
    // The debouncing listener passes one click per frame, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderDone = finder.findRequiredViewAsType(source, R.id.tv_order_done, "field 'tvOrderDone'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_order_done, "field 'llOrderDone' and method 'onViewClicked'");
    target.llOrderDone = finder.castView(view, R.id.ll_order_done, "field 'llOrderDone'", LinearLayout.class);
    viewLlOrderDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The all-orders pair follows the same pattern: a display text, then a clickable layout.
    target.tvOrderAll = finder.findRequiredViewAsType(source, R.id.tv_order_all, "field 'tvOrderAll'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_order_all, "field 'llOrderAll' and method 'onViewClicked'");
    target.llOrderAll = finder.castView(view, R.id.ll_order_all, "field 'llOrderAll'", LinearLayout.class);
    viewLlOrderAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderCancel = finder.findRequiredViewAsType(source, R.id.tv_order_cancel, "field 'tvOrderCancel'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_order_cancel, "field 'llOrderCancel' and method 'onViewClicked'");
    target.llOrderCancel = finder.castView(view, R.id.ll_order_cancel, "field 'llOrderCancel'", LinearLayout.class);
    viewLlOrderCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two filter texts are clickable themselves, unlike the count texts above.
    view = finder.findRequiredView(source, R.id.tv_xuexiao, "field 'tvXuexiao' and method 'onViewClicked'");
    target.tvXuexiao = finder.castView(view, R.id.tv_xuexiao, "field 'tvXuexiao'", TextView.class);
    viewTvXuexiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xiaoqu, "field 'tvXiaoqu' and method 'onViewClicked'");
    target.tvXiaoqu = finder.castView(view, R.id.tv_xiaoqu, "field 'tvXiaoqu'", TextView.class);
    viewTvXiaoqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start and end texts are clickable and share the one handler with the other views.
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    viewTvEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search image is the ninth and last clickable view.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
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
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all fourteen fields, both display-only and clickable.
    target.appbar = null;
    target.tvOrderUnpay = null;
    target.llOrderUnpay = null;
    target.tvOrderDone = null;
    target.llOrderDone = null;
    target.tvOrderAll = null;
    target.llOrderAll = null;
    target.tvOrderCancel = null;
    target.llOrderCancel = null;
    target.tvXuexiao = null;
    target.tvXiaoqu = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.ivSearch = null;

    // Removes the nine listeners, so the views no longer call into the target.
    viewLlOrderUnpay.setOnClickListener(null);
    viewLlOrderUnpay = null;
    viewLlOrderDone.setOnClickListener(null);
    viewLlOrderDone = null;
    viewLlOrderAll.setOnClickListener(null);
    viewLlOrderAll = null;
    viewLlOrderCancel.setOnClickListener(null);
    viewLlOrderCancel = null;
    viewTvXuexiao.setOnClickListener(null);
    viewTvXuexiao = null;
    viewTvXiaoqu.setOnClickListener(null);
    viewTvXiaoqu = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;

    // Cleared last, so any further unbind is rejected by the null check.
    this.target = null;
  }
}
