/*
 * Binds summary rows to a RecyclerView; each row shows a time period with its order count, paid
 * amount and average order price. Views are found by id on each bind.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrolio.activity.R;
import com.velrolio.entity.HomeTab1Entity;

import java.util.List;

/**
 * 概况：各时段的订单数、实付金额、客单价
 */
public class HomeTab1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<HomeTab1Entity> mList;

    public HomeTab1Adapter(Context context, List<HomeTab1Entity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed only because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_home_tab1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeTab1Entity entity = mList.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_time)).setText(entity.getTime());
        ((TextView) view.findViewById(R.id.tv_order_number)).setText(entity.getOrder_number());
        ((TextView) view.findViewById(R.id.tv_payable)).setText(entity.getPayable());
        ((TextView) view.findViewById(R.id.tv_average)).setText(entity.getAverage_order_price());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
