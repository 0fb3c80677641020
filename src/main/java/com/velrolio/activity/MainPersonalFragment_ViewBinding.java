/*
 * Binds the personal tab's header layout, portrait image, name, title, six rows and an exit text.
 * Clicks on the header, the six rows and the exit text all go to target.onViewClicked(View). The
 * header is looked up twice: once as a typed field and once only to attach its listener. unbind
 * clears all eleven target fields and removes all eight listeners before dropping target.
 */
package com.velrolio.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the personal tab's views and sends its eight clickable views to target.onViewClicked.
 */
public class MainPersonalFragment_ViewBinding<T extends MainPersonalFragment> implements Unbinder {
  protected T target;

  /**
   * Views kept only so unbind can detach their listeners. Several of them are the same objects as
   * target fields that unbind clears first.
   */
  private View viewMyHeadPortrait;

  private View viewInfo;

  private View viewMsg;

  private View viewKey;

  private View viewUpdatePwd;

  private View viewFeedback;

  private View viewSupport;

  private View viewExit;

  public MainPersonalFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.MyHeadPortrait = finder.findRequiredViewAsType(source, R.id.MyHeadPortrait, "field 'MyHeadPortrait'", LinearLayout.class);
    // The portrait is looked up as a CircleImageView, so the view at this id must be that class or
    // the lookup throws.
    target.mPortrait = finder.findRequiredViewAsType(source, R.id.mPortrait, "field 'mPortrait'", CircleImageView.class);
    target.mRemarkName = finder.findRequiredViewAsType(source, R.id.mRemarkName, "field 'mRemarkName'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Same id as the MyHeadPortrait field above, so this is the same header view; here it only
    // gets a listener and a kept reference.
    view = finder.findRequiredView(source, R.id.MyHeadPortrait, "method 'onViewClicked'");
    viewMyHeadPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views call the same method, which must branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    // From here on, each row is found once, cast into its field, kept for unbinding and given the
    // shared listener.
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onViewClicked'");
    target.llInfo = finder.castView(view, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    viewInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'onViewClicked'");
    target.llMsg = finder.castView(view, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_key, "field 'llKey' and method 'onViewClicked'");
    target.llKey = finder.castView(view, R.id.ll_key, "field 'llKey'", LinearLayout.class);
    viewKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_update_pwd, "field 'llUpdatePwd' and method 'onViewClicked'");
    target.llUpdatePwd = finder.castView(view, R.id.ll_update_pwd, "field 'llUpdatePwd'", LinearLayout.class);
    viewUpdatePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = finder.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_support, "field 'llSupport' and method 'onViewClicked'");
    target.llSupport = finder.castView(view, R.id.ll_support, "field 'llSupport'", LinearLayout.class);
    viewSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exit entry is a TextView rather than a row layout, but it is wired the same way.
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    viewExit = view;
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
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all eleven target fields, including the header field that shares its view with
    // viewMyHeadPortrait.
    target.MyHeadPortrait = null;
    target.mPortrait = null;
    target.mRemarkName = null;
    target.tvTitle = null;
    target.llInfo = null;
    target.llMsg = null;
    target.llKey = null;
    target.llUpdatePwd = null;
    target.llFeedback = null;
    target.llSupport = null;
    target.tvExit = null;

    // Removes each listener before dropping the kept view, so no listener can reach the target
    // after unbinding.
    viewMyHeadPortrait.setOnClickListener(null);
    viewMyHeadPortrait = null;
    viewInfo.setOnClickListener(null);
    viewInfo = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
    viewKey.setOnClickListener(null);
    viewKey = null;
    viewUpdatePwd.setOnClickListener(null);
    viewUpdatePwd = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewSupport.setOnClickListener(null);
    viewSupport = null;
    viewExit.setOnClickListener(null);
    viewExit = null;

    // Cleared last; any later unbind is rejected by the null check.
    this.target = null;
  }
}
