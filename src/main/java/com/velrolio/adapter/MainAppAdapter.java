/*
 * Lists articles with their title and publish time, inflating the notice row layout only when no
 * recycled view is passed in.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrolio.activity.R;
import com.velrolio.entity.MainAppEntity;

import java.util.ArrayList;

/**
 * 文章列表：标题、发布时间
 */
public class MainAppAdapter extends BaseListAdapter<MainAppEntity> {

    public MainAppAdapter(Context context, ArrayList<MainAppEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_notice, parent, false);
        }
        // Both texts are overwritten for every position, so a recycled row keeps none of its old
        // values.
        MainAppEntity entity = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(entity.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(entity.getAdd_time());
        return convertView;
    }
}
