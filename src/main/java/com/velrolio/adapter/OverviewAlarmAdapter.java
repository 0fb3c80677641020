/*
 * Binds each alarm into a list row, passing alert name, alert level and add time, in that order,
 * to the inherited row helper. The level is shown as the raw string from the entity.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velrolio.entity.OverviewAlarmEntity;

import java.util.List;

/**
 * 报警列表：内容、级别、时间
 */
public class OverviewAlarmAdapter extends BaseListAdapter<OverviewAlarmEntity> {

    public OverviewAlarmAdapter(Context context, List<OverviewAlarmEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OverviewAlarmEntity entity = mList.get(position);
        return row(convertView, parent, entity.getAlert_name(), entity.getAlert_level(), entity.getAdd_time());
    }
}
