/*
 * Supplies wheel items as strings by index, with a count and maximum length.
 */
package com.velrolio.widget.wheelview;

public interface WheelAdapter
{
    String getItem(int index);
    int getItemsCount();
    int getMaximumLength();
}
