/*
 * Binds the views of MainHomeFragment's layout into that fragment's fields and sends clicks on
 * nine of them to its onViewClicked method. The constructor looks up each view in source through
 * the Finder and stores it on target. For each clickable view it also keeps the view in a private
 * field and attaches a DebouncingOnClickListener that passes the clicked view to
 * target.onViewClicked. unbind reverses this: it clears the target's fields, detaches each
 * listener through the kept views and drops target, so each binding can be unbound only once.
 */
package com.velrolio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * Keeps the clickable views in fields of their own, because target holds only typed references and
 * unbind needs each View to remove its listener.
 */
public class MainHomeFragment_ViewBinding<T extends MainHomeFragment> implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null as its last step.
   */
  protected T target;

  private View view2131558887;

  private View view2131558786;

  private View view2131558657;

  private View view2131558658;

  private View view2131558888;

  private View view2131558535;

  private View view2131558538;

  private View view2131558541;

  private View view2131558544;

  public MainHomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view, and the quoted text names the field in
    // ButterKnife's error. A layout without tv_title, or with a view of another type there, fails
    // here instead of leaving tvTitle null.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are fetched untyped first, so the same View can be cast for the field and
    // also kept for the listener.
    view = finder.findRequiredView(source, R.id.tv_xuexiao, "field 'tvXuexiao' and method 'onViewClicked'");
    target.tvXuexiao = finder.castView(view, R.id.tv_xuexiao, "field 'tvXuexiao'", TextView.class);
    view2131558887 = view;
    // DebouncingOnClickListener drops clicks that arrive while one is still being handled, so a
    // double tap calls onViewClicked once. All nine clickable views share this one handler, which
    // must tell them apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xiaoqu, "field 'tvXiaoqu' and method 'onViewClicked'");
    target.tvXiaoqu = finder.castView(view, R.id.tv_xiaoqu, "field 'tvXiaoqu'", TextView.class);
    view2131558786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view2131558657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view2131558658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131558888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The money text views only display values, so they get no listener and no kept field.
    target.tvMoney11 = finder.findRequiredViewAsType(source, R.id.tv_money1_1, "field 'tvMoney11'", TextView.class);
    target.tvMoney12 = finder.findRequiredViewAsType(source, R.id.tv_money1_2, "field 'tvMoney12'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onViewClicked'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'", LinearLayout.class);
    view2131558535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney21 = finder.findRequiredViewAsType(source, R.id.tv_money2_1, "field 'tvMoney21'", TextView.class);
    target.tvMoney22 = finder.findRequiredViewAsType(source, R.id.tv_money2_2, "field 'tvMoney22'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onViewClicked'");
    target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'", LinearLayout.class);
    view2131558538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney31 = finder.findRequiredViewAsType(source, R.id.tv_money3_1, "field 'tvMoney31'", TextView.class);
    target.tvMoney32 = finder.findRequiredViewAsType(source, R.id.tv_money3_2, "field 'tvMoney32'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'onViewClicked'");
    target.layout3 = finder.castView(view, R.id.layout3, "field 'layout3'", LinearLayout.class);
    view2131558541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney41 = finder.findRequiredViewAsType(source, R.id.tv_money4_1, "field 'tvMoney41'", TextView.class);
    target.tvMoney42 = finder.findRequiredViewAsType(source, R.id.tv_money4_2, "field 'tvMoney42'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'onViewClicked'");
    target.layout4 = finder.castView(view, R.id.layout4, "field 'layout4'", LinearLayout.class);
    view2131558544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so that the null check and the clears below use one value.
    T target = this.target;
    // A second call finds target null and throws here. Going on would fail anyway, because the
    // kept views were nulled the first time and calling setOnClickListener on them would throw
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvXuexiao = null;
    target.tvXiaoqu = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.ivSearch = null;
    target.tvMoney11 = null;
    target.tvMoney12 = null;
    target.layout1 = null;
    target.tvMoney21 = null;
    target.tvMoney22 = null;
    target.layout2 = null;
    target.tvMoney31 = null;
    target.tvMoney32 = null;
    target.layout3 = null;
    target.tvMoney41 = null;
    target.tvMoney42 = null;
    target.layout4 = null;
    target.llRoot = null;

    // Each anonymous listener holds a reference to target, so detaching them stops the views from
    // keeping the fragment reachable.
    view2131558887.setOnClickListener(null);
    view2131558887 = null;
    view2131558786.setOnClickListener(null);
    view2131558786 = null;
    view2131558657.setOnClickListener(null);
    view2131558657 = null;
    view2131558658.setOnClickListener(null);
    view2131558658 = null;
    view2131558888.setOnClickListener(null);
    view2131558888 = null;
    view2131558535.setOnClickListener(null);
    view2131558535 = null;
    view2131558538.setOnClickListener(null);
    view2131558538 = null;
    view2131558541.setOnClickListener(null);
    view2131558541 = null;
    view2131558544.setOnClickListener(null);
    view2131558544 = null;

    // Cleared last so that the guard above trips on any later call.
    this.target = null;
  }
}
