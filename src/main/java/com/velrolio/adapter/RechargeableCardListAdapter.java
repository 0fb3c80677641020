/*
 * Binds each rechargeable card into a list row with card number, status name, and a line joining
 * face value, bonus and creation time. For example, money 50 and give 5 yield 面额50元  赠送5元 followed
 * by the time.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velrolio.entity.RechargeableCardListEntity;

import java.util.List;

/**
 * 充值卡：卡号、状态、面额与赠送
 */
public class RechargeableCardListAdapter extends BaseListAdapter<RechargeableCardListEntity> {

    public RechargeableCardListAdapter(Context context, List<RechargeableCardListEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RechargeableCardListEntity entity = mList.get(position);
        return row(convertView, parent, entity.getCard_no(), entity.getStatus_name(),
                "面额" + entity.getMoney() + "元  赠送" + entity.getGive() + "元  " + entity.getCreated());
    }
}
