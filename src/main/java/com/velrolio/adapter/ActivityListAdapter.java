/*
 * Fills the shared three-text row with an activity's title and status name, plus a detail line
 * made from its time span and content. Example: start "8:00" and end "9:00" give "8:00 ~ 9:00",
 * then a newline and the content.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velrolio.entity.ActivityListEntity;

import java.util.List;

/**
 * 活动：名称、状态、时间与内容
 */
public class ActivityListAdapter extends BaseListAdapter<ActivityListEntity> {

    public ActivityListAdapter(Context context, List<ActivityListEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityListEntity entity = mList.get(position);
        return row(convertView, parent, entity.getTitle(), entity.getStatus_name(),
                entity.getStart_time() + " ~ " + entity.getEnd_time() + "\n" + entity.getContent());
    }
}
