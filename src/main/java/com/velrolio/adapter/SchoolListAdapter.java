/*
 * Shows each school or campus by name only, inflating list_item_school for new rows and
 * overwriting the name on recycled ones.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrolio.activity.R;
import com.velrolio.entity.SchoolListEntity;

import java.util.List;

/**
 * 学校（校区）列表
 */
public class SchoolListAdapter extends BaseListAdapter<SchoolListEntity> {

    public SchoolListAdapter(Context context, List<SchoolListEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_school, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(mList.get(position).getName());
        return convertView;
    }
}
