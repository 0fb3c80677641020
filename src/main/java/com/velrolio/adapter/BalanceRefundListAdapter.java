/*
 * Shows withdrawal requests in the shared row and turns the status code into a label through
 * STATUS.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velrolio.entity.BalanceRefundListEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现申请：申请人、状态、金额与时间
 */
public class BalanceRefundListAdapter extends BaseListAdapter<BalanceRefundListEntity> {
    /**
     * Maps status codes 1, 2, 3 and -1 to labels; any other code gives null, which leaves the
     * status text empty.
     */
    private static final Map<String, String> STATUS = new HashMap<>();

    static {
        STATUS.put("1", "待审核");
        STATUS.put("2", "已退款");
        STATUS.put("3", "已驳回");
        STATUS.put("-1", "已取消");
    }

    public BalanceRefundListAdapter(Context context, List<BalanceRefundListEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BalanceRefundListEntity entity = mList.get(position);
        // The detail line is the amount with a yuan suffix, then school and campus with no
        // separator between them, then the creation time.
        return row(convertView, parent, entity.getNickname() + "  " + entity.getLogin(), STATUS.get(entity.getStatus()),
                entity.getRefund() + "元  " + entity.getSchool_name() + entity.getCampus_name() + "  " + entity.getCreated());
    }
}
