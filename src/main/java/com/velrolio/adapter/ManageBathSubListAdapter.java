package com.velrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrolio.activity.R;
import com.velrolio.entity.ManageBathSubListEntity;

import java.util.List;

/**
 * 位置列表：名称、营业时间、启用状态
 */
public class ManageBathSubListAdapter extends BaseListAdapter<ManageBathSubListEntity> {
    private static final String[] STATUS = {"待启用", "启用中", "已停用"};

    public ManageBathSubListAdapter(Context context, List<ManageBathSubListEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_run_analyse, parent, false);
        }
        ManageBathSubListEntity entity = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(entity.getName());
        ((TextView) convertView.findViewById(R.id.tv_status)).setText(STATUS[Integer.parseInt(entity.getStatus())]);
        ((TextView) convertView.findViewById(R.id.tv_params)).setText("营业时间：" + entity.getOffice_hours());
        return convertView;
    }
}
