package com.velrolio.widget.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel items adapter interface.
 */

public interface WheelViewAdapter {
    /**
     * Gets items count.
     *
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * Gets a View for an empty wheel item.
     *
     * @param convertView The old view to reuse, if possible. Note: You should check that this view
     *                    is non-null and of an appropriate type before using. If it is not possible
     *                    to convert this view to display the correct data, this method can create a
     *                    new view.
     * @param parent The parent that this view will eventually be attached to.
     * @return A View for the empty item.
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Gets a View that displays the data at the specified position in the data set.
     *
     * @param index The index of the item whose view we want.
     * @param convertView The old view to reuse, if possible. Note: You should check that this view
     *                    is non-null and of an appropriate type before using. If it is not possible
     *                    to convert this view to display the correct data, this method can create a
     *                    new view.
     * @param parent The parent that this view will eventually be attached to.
     * @return A View corresponding to the data at the specified position.
     */
    public View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     *
     * @param observer the object that gets notified when the data set changes.
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that is called when changes happen to the data used by this adapter.
     *
     * @param observer the object to remove.
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
