/*
 * Gives ListView adapters a common base that serves the count and items from the held list and
 * uses positions as item ids. It also provides a row helper that several subclasses use to fill a
 * three-text layout.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrolio.activity.R;

import java.util.List;

/**
 * ListView 适配器的基类：持有 context 和数据列表（按引用，外部修改后 notifyDataSetChanged）
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mList;

    public BaseListAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay with an item when the list changes.
        return position;
    }

    /**
     * 通用的一行（list_item_run_analyse）：名称、右侧状态、下方说明
     */
    protected View row(View convertView, ViewGroup parent, CharSequence name, CharSequence status, CharSequence params) {
        // A recycled convertView is reused and the layout is inflated only when it is null; all
        // three texts are set on every call, so a reused row shows no stale values.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_run_analyse, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(name);
        ((TextView) convertView.findViewById(R.id.tv_status)).setText(status);
        ((TextView) convertView.findViewById(R.id.tv_params)).setText(params);
        return convertView;
    }
}
