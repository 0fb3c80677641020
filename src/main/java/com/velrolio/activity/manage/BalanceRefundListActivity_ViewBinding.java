/*
 * Binds a five-tab header and a ViewPager into BalanceRefundListActivity's fields. Each tab has a
 * text view, an underline image and a clickable layout, and there is one more ivLine image. Only
 * the five layouts get listeners, all forwarding to the activity's onClick. Each layout is also
 * kept in a private field so unbind can detach its listener. unbind nulls all seventeen activity
 * fields, then the listeners, then target, and throws if called again.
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

public class BalanceRefundListActivity_ViewBinding<T extends BalanceRefundListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  protected T target;

  /**
   * Holds layout1 only so unbind can detach its listener; the next four fields do the same for
   * layout2 through layout5.
   */
  private View view2131558535;

  private View view2131558538;

  private View view2131558541;

  private View view2131558544;

  private View view2131558547;

  public BalanceRefundListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each tab is bound in the same order: text, underline, then layout. findRequiredViewAsType
    // fails at once if the view is missing or not of the given class.
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.ivLine1 = finder.findRequiredViewAsType(source, R.id.iv_line1, "field 'ivLine1'", ImageView.class);
    // The raw view is fetched first because it is both cast into the field and kept for unbind.
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onClick'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'", LinearLayout.class);
    view2131558535 = view;
    // Passes the tapped layout on to onClick, so one handler can tell the five tabs apart by the
    // view it receives.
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
    target.tv5 = finder.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.ivLine5 = finder.findRequiredViewAsType(source, R.id.iv_line5, "field 'ivLine5'", ImageView.class);
    view = finder.findRequiredView(source, R.id.layout5, "field 'layout5' and method 'onClick'");
    target.layout5 = finder.castView(view, R.id.layout5, "field 'layout5'", LinearLayout.class);
    view2131558547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vpContent is bound as a field only; this binding attaches no adapter or listener to it.
    target.ivLine = finder.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.vpContent = finder.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call would otherwise fail on the layout fields nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field set in the constructor, so the activity no longer references these views.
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
    target.ivLine = null;
    target.vpContent = null;

    // The listeners capture target, so they are detached before the references are dropped.
    view2131558535.setOnClickListener(null);
    view2131558535 = null;
    view2131558538.setOnClickListener(null);
    view2131558538 = null;
    view2131558541.setOnClickListener(null);
    view2131558541 = null;
    view2131558544.setOnClickListener(null);
    view2131558544 = null;
    view2131558547.setOnClickListener(null);
    view2131558547 = null;

    // Cleared last; this is what makes a repeated unbind throw.
    this.target = null;
  }
}
