/*
 * Delays a ViewPager page's setup until the page has a view and is visible to the user. It then
 * runs the one-argument initialize once and registers with EventBus after that.
 */
package com.velrolio.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * ViewPager 中的懒加载页：第一次可见时才调用一次 initialize
 */
public abstract class LazyLoadFragment extends BaseFragment {
    private boolean mLoaded = false;

    protected abstract void initialize(View root);

    @Override
    protected final void initialize(View root, @Nullable Bundle savedInstanceState) {
        // Reached from onActivityCreated. A page not yet visible does nothing here and waits for
        // setUserVisibleHint.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    protected void register() {
        // Skipped until the page has loaded, so a page never shown gets no events.
        if (mLoaded) {
            super.register();
        }
    }

    private void lazyLoad() {
        // setUserVisibleHint can arrive before the view exists, so both the view and visibility
        // are checked. mLoaded limits setup to one run per fragment instance.
        if (!mLoaded && getView() != null && getUserVisibleHint()) {
            mLoaded = true;
            initialize(getView());
            register();
        }
    }
}
