/*
 * Wires the settings screen's views into a SettingActivity's fields and sends clicks on the cache,
 * password, exit and info rows to its onClick. The constructor looks up each view by id through
 * the Finder. It also keeps the four clickable views in its own fields so that unbind can detach
 * their listeners later. unbind may run only once, because it leaves target null.
 */
package com.velrolio.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

/**
 * Binds the settings rows and sends the four clickable ones to target.onClick. unbind() undoes
 * both.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept here so unbind can still remove their listeners after the
   * target's fields have been nulled.
   */
  private View viewCache;

  private View viewUpdatePwd;

  private View viewExit;

  private View viewInfo;

  /**
   * ButterKnife's findRequired calls throw when source has no view with the id; the quoted strings
   * only name the field in that error message.
   */
  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvCache = finder.findRequiredViewAsType(source, R.id.tv_Cache, "field 'tvCache'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'onClick'");
    target.llCache = finder.castView(view, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    viewCache = view;
    // DebouncingOnClickListener drops rapid repeat taps; all four listeners call the same
    // target.onClick with the clicked view, so that method has to branch on which view it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_update_pwd, "field 'llUpdatePwd' and method 'onClick'");
    target.llUpdatePwd = finder.castView(view, R.id.ll_update_pwd, "field 'llUpdatePwd'", LinearLayout.class);
    viewUpdatePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onClick'");
    target.llInfo = finder.castView(view, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    viewInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activitySettings = finder.findRequiredViewAsType(source, R.id.activity_settings, "field 'activitySettings'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call throws here instead of failing on
    // the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCache = null;
    target.llCache = null;
    target.llUpdatePwd = null;
    target.tvExit = null;
    target.llInfo = null;
    target.activitySettings = null;

    viewCache.setOnClickListener(null);
    viewCache = null;
    viewUpdatePwd.setOnClickListener(null);
    viewUpdatePwd = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewInfo.setOnClickListener(null);
    viewInfo = null;

    // Clearing target comes last, which arms the check at the top of this method.
    this.target = null;
  }
}
