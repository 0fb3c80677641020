/*
 * Connects the layout to PowerStationActivity, and later disconnects it. The constructor looks up
 * each required view in source, checks its type, and stores it in the target's field. For the
 * twelve clickable ids it also installs a listener that passes the clicked view to
 * target.onViewClicked, where a switch on the view id picks the branch. unbind reverses this once:
 * it nulls every target field, removes each listener, and clears target, so any second call fails.
 */
package com.velrolio.activity.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

public class PowerStationActivity_ViewBinding<T extends PowerStationActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as meaning the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * These references are kept only so unbind can remove the click listeners after the target's own
   * fields have been nulled.
   */
  private View tvScanView;
  private View tvAnalyseView;
  private View tvPoliceView;
  private View tvYunxingcanshuView;
  private View tvManagerView;
  private View llItem1View;
  private View llItem2View;
  private View llItem3View;
  private View llItem4View;
  private View llItem5View;
  private View llIntroductionView;
  private View tvYuanchengView;

  /**
   * Each findRequiredView and castView call carries a description naming the field and method; it
   * is used in the error raised when the id is missing from the layout or the view has the wrong
   * type.
   */
  public PowerStationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Bind, remember and attach a listener, in that order; each of the twelve clickable views
    // follows the same three steps.
    view = finder.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = finder.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    tvScanView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // reset, so quick double taps do not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_analyse, "field 'tvAnalyse' and method 'onViewClicked'");
    target.tvAnalyse = finder.castView(view, R.id.tv_analyse, "field 'tvAnalyse'", TextView.class);
    tvAnalyseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_police, "field 'btnPolice' and method 'onViewClicked'");
    target.btnPolice = finder.castView(view, R.id.tv_police, "field 'btnPolice'", TextView.class);
    tvPoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yunxingcanshu, "field 'tvYunxingcanshu' and method 'onViewClicked'");
    target.tvYunxingcanshu = finder.castView(view, R.id.tv_yunxingcanshu, "field 'tvYunxingcanshu'", TextView.class);
    tvYunxingcanshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_manager, "field 'btnManager' and method 'onViewClicked'");
    target.btnManager = finder.castView(view, R.id.tv_manager, "field 'btnManager'", TextView.class);
    tvManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handling, so they are looked up and typed in one call and need no
    // stored reference for unbind.
    target.tvItem1 = finder.findRequiredViewAsType(source, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    target.tvItem2 = finder.findRequiredViewAsType(source, R.id.tv_item2, "field 'tvItem2'", TextView.class);
    target.tvItem3 = finder.findRequiredViewAsType(source, R.id.tv_item3, "field 'tvItem3'", TextView.class);
    target.tvItem4 = finder.findRequiredViewAsType(source, R.id.tv_item4, "field 'tvItem4'", TextView.class);
    // The row containers are clickable and route into the same handler, which opens the statistics
    // screen with each row's category code.
    view = finder.findRequiredView(source, R.id.ll_item1, "field 'llItem1' and method 'onViewClicked'");
    target.llItem1 = finder.castView(view, R.id.ll_item1, "field 'llItem1'", LinearLayout.class);
    llItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_item2, "field 'llItem2' and method 'onViewClicked'");
    target.llItem2 = finder.castView(view, R.id.ll_item2, "field 'llItem2'", LinearLayout.class);
    llItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_item3, "field 'llItem3' and method 'onViewClicked'");
    target.llItem3 = finder.castView(view, R.id.ll_item3, "field 'llItem3'", LinearLayout.class);
    llItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_item4, "field 'llItem4' and method 'onViewClicked'");
    target.llItem4 = finder.castView(view, R.id.ll_item4, "field 'llItem4'", LinearLayout.class);
    llItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_item5, "field 'llItem5' and method 'onViewClicked'");
    target.llItem5 = finder.castView(view, R.id.ll_item5, "field 'llItem5'", LinearLayout.class);
    llItem5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The introduction row acts as the toggle; tvIntroduction, bound just below, is the text it
    // shows or hides.
    view = finder.findRequiredView(source, R.id.ll_introduction, "field 'llIntroduction' and method 'onViewClicked'");
    target.llIntroduction = finder.castView(view, R.id.ll_introduction, "field 'llIntroduction'", LinearLayout.class);
    llIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntroduction = finder.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_yuancheng, "field 'tvYuancheng' and method 'onViewClicked'");
    target.tvYuancheng = finder.castView(view, R.id.tv_yuancheng, "field 'tvYuancheng'", TextView.class);
    tvYuanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvItem5 = finder.findRequiredViewAsType(source, R.id.tv_item5, "field 'tvItem5'", TextView.class);
    // The arrow image is looked up by R.id.main_arrow, which differs from its field name; the
    // toggle branch changes its icon.
    target.imgArrow = finder.findRequiredViewAsType(source, R.id.main_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The nineteen fields set in the constructor are all nulled, so the activity no longer holds
    // the views after unbinding.
    target.tvScan = null;
    target.tvAnalyse = null;
    target.btnPolice = null;
    target.tvYunxingcanshu = null;
    target.btnManager = null;
    target.tvItem1 = null;
    target.tvItem2 = null;
    target.tvItem3 = null;
    target.tvItem4 = null;
    target.llItem1 = null;
    target.llItem2 = null;
    target.llItem3 = null;
    target.llItem4 = null;
    target.llItem5 = null;
    target.llIntroduction = null;
    target.tvIntroduction = null;
    target.tvYuancheng = null;
    target.tvItem5 = null;
    target.imgArrow = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers that call into the activity.
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    tvAnalyseView.setOnClickListener(null);
    tvAnalyseView = null;
    tvPoliceView.setOnClickListener(null);
    tvPoliceView = null;
    tvYunxingcanshuView.setOnClickListener(null);
    tvYunxingcanshuView = null;
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;
    llItem1View.setOnClickListener(null);
    llItem1View = null;
    llItem2View.setOnClickListener(null);
    llItem2View = null;
    llItem3View.setOnClickListener(null);
    llItem3View = null;
    llItem4View.setOnClickListener(null);
    llItem4View = null;
    llItem5View.setOnClickListener(null);
    llItem5View = null;
    llIntroductionView.setOnClickListener(null);
    llIntroductionView = null;
    tvYuanchengView.setOnClickListener(null);
    tvYuanchengView = null;

    // Clearing target last marks this binding as used up; the check at the top of unbind relies on
    // it.
    this.target = null;
  }
}
