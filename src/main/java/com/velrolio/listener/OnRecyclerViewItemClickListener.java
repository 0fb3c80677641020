package com.velrolio.listener;

import android.view.View;

/**
 * RecyclerView 条目点击，data 为条目的 tag
 */
public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, Object data);
}
