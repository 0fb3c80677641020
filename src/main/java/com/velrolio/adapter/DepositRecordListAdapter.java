/*
 * Lists deposit payments in the shared row: payer nickname and login as the title, the amount with
 * a yuan suffix in the status slot, and school, campus, payment type and time underneath.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velrolio.entity.DepositRecordListEntity;

import java.util.List;

/**
 * 缴费明细：缴费人、金额、学校校区与时间
 */
public class DepositRecordListAdapter extends BaseListAdapter<DepositRecordListEntity> {

    public DepositRecordListAdapter(Context context, List<DepositRecordListEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DepositRecordListEntity entity = mList.get(position);
        return row(convertView, parent, entity.getNickname() + "  " + entity.getLogin(), entity.getRecharge() + "元",
                entity.getSchool_name() + entity.getCampus_name() + "  " + entity.getPay_type() + "  " + entity.getCreated());
    }
}
