/*
 * Binds each bath-project entity into a list row through the inherited row helper. It passes three
 * strings: school and campus name joined by a space, a stopped or running label, and the location
 * count followed by an authorised flag.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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
        ManageBathListEntity entity = mList.get(position);
        // Only the exact text "1" counts as stopped or authorised. Any other value, null included,
        // shows 运营中 or 未授权.
        return row(convertView, parent, entity.getSchool_name() + " " + entity.getCampus_name(),
                "1".equals(entity.getStop()) ? "已停用" : "运营中",
                "位置数：" + entity.getBathroom_num() + ("1".equals(entity.getAuth()) ? "  已授权" : "  未授权"));
    }
}
