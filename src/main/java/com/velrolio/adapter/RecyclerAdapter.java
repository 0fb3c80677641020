/*
 * Feeds a RecyclerView one row per month of order data, showing month, order count and amount in
 * list_item_running. The list is held by reference and replaced whole by notifyNewData, which then
 * redraws every row.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrolio.activity.R;
import com.velrolio.entity.DataRunningTab1TempEntity;

import java.util.List;

/**
 * 订单流水：每月的订单数和金额
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<DataRunningTab1TempEntity> mList;

    public RecyclerAdapter(Context context, List<DataRunningTab1TempEntity> list) {
        mContext = context;
        mList = list;
    }

    /**
     * 换成新的数据并刷新
     */
    public void notifyNewData(List<DataRunningTab1TempEntity> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous ViewHolder is enough because onBindViewHolder looks up its text views by id
        // on itemView each time instead of caching them.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_running, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataRunningTab1TempEntity entity = mList.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_time)).setText(entity.getMonth());
        ((TextView) view.findViewById(R.id.tv_order_number)).setText(entity.getOrder_num());
        ((TextView) view.findViewById(R.id.tv_payable)).setText(entity.getOrder_amount());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, either from the constructor or from notifyNewData. An empty
        // list simply shows no rows.
        return mList.size();
    }
}
