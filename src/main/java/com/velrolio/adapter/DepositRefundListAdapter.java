/*
 * Lists deposit refund requests in the shared row, with the refund amount, school, campus and time
 * as the detail line.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velrolio.entity.DepositRefundListEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 押金退款申请：申请人、状态、金额与时间
 */
public class DepositRefundListAdapter extends BaseListAdapter<DepositRefundListEntity> {
    /**
     * Labels status codes 1 to 4 and -1; any other code maps to null and leaves the status text
     * blank.
     */
    private static final Map<String, String> STATUS = new HashMap<>();

    static {
        STATUS.put("1", "申请中");
        STATUS.put("2", "已同意");
        STATUS.put("3", "已拒绝");
        STATUS.put("4", "已退款");
        STATUS.put("-1", "已取消");
    }

    public DepositRefundListAdapter(Context context, List<DepositRefundListEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DepositRefundListEntity entity = mList.get(position);
        // Nickname and login are separated by two spaces, while school and campus names are joined
        // directly.
        return row(convertView, parent, entity.getNickname() + "  " + entity.getLogin(), STATUS.get(entity.getStatus()),
                entity.getWorth() + "元  " + entity.getSchool_name() + entity.getCampus_name() + "  " + entity.getCreated());
    }
}
