/*
 * Wires MainDataFragment's views to its fields and its clicks to its handlers, then undoes that on
 * unbind. The constructor looks up each view by id in source through the Finder and stores it in
 * the target fragment's fields. It attaches debouncing click listeners: the four layout containers
 * forward to target.onClick and the three type labels forward to target.onViewClicked. The
 * clickable views are also kept in view1 to view7 so unbind can detach their listeners. unbind
 * must follow construction and run once; a second call finds target null and throws.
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

/**
 * T is bounded by MainDataFragment so the constructor can write the fragment's package-visible
 * view fields and call its two click handlers directly.
 */
public class MainDataFragment_ViewBinding<T extends MainDataFragment> implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    /**
     * The clickable views are kept apart from the target's fields so unbind can still reach them
     * and remove their listeners after those fields are nulled.
     */
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;

    public MainDataFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Required lookups fail when the id is missing from source or the view has another type;
        // the quoted text names the field in that error.
        target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.ivLine1 = finder.findRequiredViewAsType(source, R.id.iv_line1, "field 'ivLine1'", ImageView.class);
        // The view is found once as a plain View and kept in view1, then cast for the field, so
        // the same object carries both the field and the click listener.
        view1 = finder.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onClick'");
        target.layout1 = finder.castView(view1, R.id.layout1, "field 'layout1'", LinearLayout.class);
        // The debouncing listener drops a click that arrives while another is still being handled,
        // then passes the clicked view on, so the handler tells the four layouts apart by the
        // view's id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.ivLine2 = finder.findRequiredViewAsType(source, R.id.iv_line2, "field 'ivLine2'", ImageView.class);
        view2 = finder.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onClick'");
        target.layout2 = finder.castView(view2, R.id.layout2, "field 'layout2'", LinearLayout.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.ivLine3 = finder.findRequiredViewAsType(source, R.id.iv_line3, "field 'ivLine3'", ImageView.class);
        view3 = finder.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'onClick'");
        target.layout3 = finder.castView(view3, R.id.layout3, "field 'layout3'", LinearLayout.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv4 = finder.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.ivLine4 = finder.findRequiredViewAsType(source, R.id.iv_line4, "field 'ivLine4'", ImageView.class);
        view4 = finder.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'onClick'");
        target.layout4 = finder.castView(view4, R.id.layout4, "field 'layout4'", LinearLayout.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // ivLine and vpContent get no listener, so unbind only nulls them.
        target.ivLine = finder.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
        target.vpContent = finder.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);

        // The three type labels route to onViewClicked rather than onClick, so they reach a
        // different handler than the four layouts.
        view5 = finder.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
        target.tvType1 = finder.castView(view5, R.id.tv_type1, "field 'tvType1'", TextView.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view6 = finder.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
        target.tvType2 = finder.castView(view6, R.id.tv_type2, "field 'tvType2'", TextView.class);
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view7 = finder.findRequiredView(source, R.id.tv_type3, "field 'tvType3' and method 'onViewClicked'");
        target.tvType3 = finder.castView(view7, R.id.tv_type3, "field 'tvType3'", TextView.class);
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call would otherwise null already-cleared fields and call setOnClickListener on
        // the view fields that the first call set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the fragment drop its references to views it no longer shows.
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
        target.tvType1 = null;
        target.tvType2 = null;
        target.tvType3 = null;

        // Each anonymous listener captures target, so leaving it attached would keep the fragment
        // reachable from the view after unbind.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;

        // Cleared last, so a repeated call hits the check at the top.
        this.target = null;
    }
}
