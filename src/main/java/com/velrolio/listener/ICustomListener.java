package com.velrolio.listener;

/**
 * 自定义回调：type 动作，obj 数据，position 位置
 */
public interface ICustomListener {
    void onCustomListener(int type, Object obj, int position);
}
