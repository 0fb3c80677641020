package com.velrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrolio.activity.R;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_run_analyse, parent, false);
        }
        OverviewAlarmEntity entity = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(entity.getAlert_name());
        ((TextView) convertView.findViewById(R.id.tv_status)).setText(entity.getAlert_level());
        ((TextView) convertView.findViewById(R.id.tv_params)).setText(entity.getAdd_time());
        return convertView;
    }
}
