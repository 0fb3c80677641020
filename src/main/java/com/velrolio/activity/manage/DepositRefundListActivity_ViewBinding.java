/*
 * Binds the views of a DepositRefundListActivity layout onto the activity's fields and routes
 * clicks on five of its six tab layouts to the activity's onClick. The constructor looks up each
 * view by id in the given source through the Finder, which fails when a required view is missing
 * or has the wrong type. It also keeps the five clickable views in fields of its own. unbind
 * reverses all of this: it clears the activity's fields, detaches the click listeners from the
 * kept views and drops the target, so it can run only once per binding.
 */
package com.velrolio.activity.manage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

public class DepositRefundListActivity_ViewBinding<T extends DepositRefundListActivity> implements Unbinder {
  /**
   * The activity whose fields this binding fills; it becomes null in unbind, and that is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * Kept so that unbind can still reach the first tab layout and remove its listener after the
   * activity's own layout1 field has been nulled; the next four fields do the same for tabs two to
   * five.
   */
  private View layout1View;

  private View layout2View;

  private View layout3View;

  private View layout4View;

  private View layout5View;

  public DepositRefundListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Holds each view that is both stored in a field and given a listener: findRequiredView
    // fetches it once, and castView then checks that it is a LinearLayout.
    View view;
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.ivLine1 = finder.findRequiredViewAsType(source, R.id.iv_line1, "field 'ivLine1'", ImageView.class);
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onClick'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'", LinearLayout.class);
    layout1View = view;
    // Every one of the five layouts forwards its click to the same onClick with the clicked view,
    // so the activity has to tell the tabs apart by that view; the debouncing listener drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.ivLine2 = finder.findRequiredViewAsType(source, R.id.iv_line2, "field 'ivLine2'", ImageView.class);
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onClick'");
    target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'", LinearLayout.class);
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.ivLine3 = finder.findRequiredViewAsType(source, R.id.iv_line3, "field 'ivLine3'", ImageView.class);
    view = finder.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'onClick'");
    target.layout3 = finder.castView(view, R.id.layout3, "field 'layout3'", LinearLayout.class);
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv4 = finder.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.ivLine4 = finder.findRequiredViewAsType(source, R.id.iv_line4, "field 'ivLine4'", ImageView.class);
    view = finder.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'onClick'");
    target.layout4 = finder.castView(view, R.id.layout4, "field 'layout4'", LinearLayout.class);
    layout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv5 = finder.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.ivLine5 = finder.findRequiredViewAsType(source, R.id.iv_line5, "field 'ivLine5'", ImageView.class);
    view = finder.findRequiredView(source, R.id.layout5, "field 'layout5' and method 'onClick'");
    target.layout5 = finder.castView(view, R.id.layout5, "field 'layout5'", LinearLayout.class);
    layout5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The sixth tab is bound only as a field and gets no listener, so tapping it never calls
    // onClick, and no view is kept for it here.
    target.tv6 = finder.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.ivLine6 = finder.findRequiredViewAsType(source, R.id.iv_line6, "field 'ivLine6'", ImageView.class);
    target.layout6 = finder.findRequiredViewAsType(source, R.id.layout6, "field 'layout6'", LinearLayout.class);
    target.ivLine = finder.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    // The ViewPager is bound as a plain field with no listener.
    target.vpContent = finder.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already released.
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
    target.tv5 = null;
    target.ivLine5 = null;
    target.layout5 = null;
    target.tv6 = null;
    target.ivLine6 = null;
    target.layout6 = null;
    target.ivLine = null;
    target.vpContent = null;

    // Listeners are removed through the kept views because the matching target fields were nulled
    // just above.
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
    layout4View.setOnClickListener(null);
    layout4View = null;
    layout5View.setOnClickListener(null);
    layout5View = null;

    // Cleared last, which marks this binding as used up.
    this.target = null;
  }
}
