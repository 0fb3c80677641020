package com.velrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrolio.activity.R;
import com.velrolio.entity.ManageBathListEntity;

import java.util.List;

/**
 * 项目（学校校区）列表：名称、位置数、授权与停用
 */
public class ManageBathListAdapter extends BaseListAdapter<ManageBathListEntity> {

    public ManageBathListAdapter(Context context, List<ManageBathListEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_run_analyse, parent, false);
        }
        ManageBathListEntity entity = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(entity.getSchool_name() + " " + entity.getCampus_name());
        ((TextView) convertView.findViewById(R.id.tv_status)).setText("1".equals(entity.getStop()) ? "已停用" : "运营中");
        ((TextView) convertView.findViewById(R.id.tv_params)).setText("位置数：" + entity.getBathroom_num() + ("1".equals(entity.getAuth()) ? "  已授权" : "  未授权"));
        return convertView;
    }
}
