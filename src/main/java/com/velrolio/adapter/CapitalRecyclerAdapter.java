/*
 * Binds withdrawal records to RecyclerView rows that show the amount with a yuan suffix, the
 * status name and the creation time. Holders keep no view references, so each bind looks up the
 * three text views by id on the row. The list is held by reference, and its size is the item
 * count.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrolio.activity.R;
import com.velrolio.entity.CapitalCashEntity;

import java.util.List;

/**
 * 提现记录：金额、状态、申请时间
 */
public class CapitalRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CapitalCashEntity> mList;

    public CapitalRecyclerAdapter(Context context, List<CapitalCashEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_capital, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CapitalCashEntity entity = mList.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_money)).setText(entity.getMoney() + "元");
        ((TextView) view.findViewById(R.id.tv_status)).setText(entity.getStatus_name());
        ((TextView) view.findViewById(R.id.tv_time)).setText(entity.getCreated());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
