/*
 * Binds each location entity into a list row with its name, a status label looked up from the
 * status code, and its opening hours.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velrolio.entity.ManageBathSubListEntity;

import java.util.List;

/**
 * 位置列表：名称、营业时间、启用状态
 */
public class ManageBathSubListAdapter extends BaseListAdapter<ManageBathSubListEntity> {
    /**
     * Indexed by the numeric status: 0 gives 待启用, 1 gives 启用中 and 2 gives 已停用.
     */
    private static final String[] STATUS = {"待启用", "启用中", "已停用"};

    public ManageBathSubListAdapter(Context context, List<ManageBathSubListEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ManageBathSubListEntity entity = mList.get(position);
        // The status text must parse to 0, 1 or 2. Non-numeric text throws NumberFormatException,
        // and any other number falls outside the array.
        return row(convertView, parent, entity.getName(), STATUS[Integer.parseInt(entity.getStatus())], "营业时间：" + entity.getOffice_hours());
    }
}
