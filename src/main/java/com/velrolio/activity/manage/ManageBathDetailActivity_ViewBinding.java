/*
 * Connects eighteen form views of the detail activity to its fields and gives ten of them one
 * shared debounced click handler, target.onViewClicked. Six inputs are EditText fields that are
 * found and cast in one call, and tvUuid and tvSchool are display-only. The tvSex, tvStart, tvEnd,
 * tvMaintainStatus, tvIsopen and tvSubmit views are first found as plain Views, so a listener can
 * be attached and the View kept. unbind reverses all of this and may run only once.
 */
package com.velrolio.activity.manage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velrolio.activity.R;

/**
 * Binds the location form and sends its choice, time and save clicks to target.onViewClicked.
 */
public class ManageBathDetailActivity_ViewBinding<T extends ManageBathDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  protected T target;

  /**
   * Raw View references for the ten clickable views, held only so unbind can clear their
   * listeners.
   */
  private View viewTvSex1;

  private View viewTvSex2;

  private View viewTvStart;

  private View viewTvEnd;

  private View viewTvMaintainStatus1;

  private View viewTvMaintainStatus2;

  private View viewTvIsopen1;

  private View viewTvIsopen2;

  private View viewTvIsopen3;

  private View viewTvSubmit;

  public ManageBathDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The class passed here must match the widget in the layout, or binding throws. tvName,
    // tvBlockNo, tvBlockFloor, tvCount, tvOrder and tvMaintainCase are EditText; the others are
    // TextView.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    // tvUuid and tvSchool get no listener, so no raw View is kept for them.
    target.tvUuid = finder.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tvUuid'", TextView.class);
    target.tvSchool = finder.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    // tvSex1 and tvSex2 both call onViewClicked, which receives the clicked View and so can tell
    // the two apart.
    view = finder.findRequiredView(source, R.id.tv_sex1, "field 'tvSex1' and method 'onViewClicked'");
    target.tvSex1 = finder.castView(view, R.id.tv_sex1, "field 'tvSex1'", TextView.class);
    viewTvSex1 = view;
    // The debouncing listener drops a rapid repeat tap, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex2, "field 'tvSex2' and method 'onViewClicked'");
    target.tvSex2 = finder.castView(view, R.id.tv_sex2, "field 'tvSex2'", TextView.class);
    viewTvSex2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order of lookups has no effect on behaviour, because each lookup by id is independent of
    // the others.
    target.tvBlockNo = finder.findRequiredViewAsType(source, R.id.tv_block_no, "field 'tvBlockNo'", EditText.class);
    target.tvBlockFloor = finder.findRequiredViewAsType(source, R.id.tv_block_floor, "field 'tvBlockFloor'", EditText.class);
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", EditText.class);
    // The start and end views follow the same steps: find the view, cast it, keep the View, and
    // attach the shared handler.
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
    target.tvOrder = finder.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", EditText.class);
    // Both tvMaintainStatus views are clickable and share the handler.
    view = finder.findRequiredView(source, R.id.tv_maintain_status1, "field 'tvMaintainStatus1' and method 'onViewClicked'");
    target.tvMaintainStatus1 = finder.castView(view, R.id.tv_maintain_status1, "field 'tvMaintainStatus1'", TextView.class);
    viewTvMaintainStatus1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_maintain_status2, "field 'tvMaintainStatus2' and method 'onViewClicked'");
    target.tvMaintainStatus2 = finder.castView(view, R.id.tv_maintain_status2, "field 'tvMaintainStatus2'", TextView.class);
    viewTvMaintainStatus2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMaintainCase = finder.findRequiredViewAsType(source, R.id.tv_maintain_case, "field 'tvMaintainCase'", EditText.class);
    // The three tvIsopen views all share the handler, so onViewClicked sees which of the three was
    // tapped from its argument.
    view = finder.findRequiredView(source, R.id.tv_isopen1, "field 'tvIsopen1' and method 'onViewClicked'");
    target.tvIsopen1 = finder.castView(view, R.id.tv_isopen1, "field 'tvIsopen1'", TextView.class);
    viewTvIsopen1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_isopen2, "field 'tvIsopen2' and method 'onViewClicked'");
    target.tvIsopen2 = finder.castView(view, R.id.tv_isopen2, "field 'tvIsopen2'", TextView.class);
    viewTvIsopen2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_isopen3, "field 'tvIsopen3' and method 'onViewClicked'");
    target.tvIsopen3 = finder.castView(view, R.id.tv_isopen3, "field 'tvIsopen3'", TextView.class);
    viewTvIsopen3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A tap on the submit view reaches the same onViewClicked as the choice and time views.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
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
    // Throws on a second call, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All eighteen fields are nulled, so the activity holds no reference to a view after
    // unbinding.
    target.tvName = null;
    target.tvUuid = null;
    target.tvSchool = null;
    target.tvSex1 = null;
    target.tvSex2 = null;
    target.tvBlockNo = null;
    target.tvBlockFloor = null;
    target.tvCount = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvOrder = null;
    target.tvMaintainStatus1 = null;
    target.tvMaintainStatus2 = null;
    target.tvMaintainCase = null;
    target.tvIsopen1 = null;
    target.tvIsopen2 = null;
    target.tvIsopen3 = null;
    target.tvSubmit = null;

    // Each of the ten kept Views loses its listener, which captured target. A view added to the
    // constructor with a listener needs a matching pair of lines here.
    viewTvSex1.setOnClickListener(null);
    viewTvSex1 = null;
    viewTvSex2.setOnClickListener(null);
    viewTvSex2 = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
    viewTvMaintainStatus1.setOnClickListener(null);
    viewTvMaintainStatus1 = null;
    viewTvMaintainStatus2.setOnClickListener(null);
    viewTvMaintainStatus2 = null;
    viewTvIsopen1.setOnClickListener(null);
    viewTvIsopen1 = null;
    viewTvIsopen2.setOnClickListener(null);
    viewTvIsopen2 = null;
    viewTvIsopen3.setOnClickListener(null);
    viewTvIsopen3 = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;

    // Cleared last, after the fields it was used to reach.
    this.target = null;
  }
}
