/*
 * Lists each device with its name, its status and a text block of its parameters, reusing recycled
 * list_item_run_analyse rows.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrolio.activity.R;
import com.velrolio.entity.RunAnlyzeEntity;

import java.util.List;

/**
 * 运行监控：每台设备的名称、状态和各项参数
 */
public class RunAnalyseAdapter extends BaseListAdapter<RunAnlyzeEntity> {

    public RunAnalyseAdapter(Context context, List<RunAnlyzeEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_run_analyse, parent, false);
        }
        RunAnlyzeEntity entity = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(entity.getEquipment_name());
        ((TextView) convertView.findViewById(R.id.tv_status)).setText(entity.getEquipment_status_name());
        // Joins one parameter per line as description：value followed by unit. For example, Temp,
        // 45 and C give Temp：45C. A newline goes before every entry except the first, so there is
        // no trailing blank line.
        StringBuilder params = new StringBuilder();
        // An empty parameter list leaves the text empty, which also clears text left over in a
        // recycled row.
        for (RunAnlyzeEntity.EquipmentParamsBean param : entity.getEquipment_params()) {
            if (params.length() > 0) {
                params.append("\n");
            }
            params.append(param.getObject_desc()).append("：").append(param.getObject_val()).append(param.getObject_unit());
        }
        ((TextView) convertView.findViewById(R.id.tv_params)).setText(params);
        return convertView;
    }
}
