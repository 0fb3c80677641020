/*
 * Event posted through EventBus, pairing a string tag that tells receivers which event it is with
 * an untyped payload that receivers cast.
 */
package com.velrolio.common;

/**
 * EventBus 事件：tag 区分事件（见 EventKey），obj 带数据
 */
public class EventCustom {
    private String tag;
    private Object obj;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
