/*
 * Base fragment that splits view creation from setup. Subclasses build the view in the
 * two-argument onCreateView, and initialize runs in onActivityCreated with that view before the
 * fragment registers with EventBus. register is a hook that subclasses can delay, while onDestroy
 * unregisters in every case.
 */
package com.velrolio.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.simple.eventbus.EventBus;

/**
 * Fragment 基类：onCreateView 创建布局，initialize 在界面显示前初始化；初始化后注册 EventBus
 */
public abstract class BaseFragment extends Fragment {

    protected abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initialize(View root, @Nullable Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView returns the view built in onCreateView, so initialize sees the finished layout.
        // register comes after it, so events do not arrive before setup.
        initialize(getView(), savedInstanceState);
        register();
    }

    /**
     * 初始化之后才注册 EventBus：未初始化的页不接收事件
     */
    protected void register() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
