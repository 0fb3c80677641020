/*
 * Shows balance overview entries in a RecyclerView, one row per DataOverviewTab1Entity in the list
 * given to the constructor. Each row is inflated from list_item_data_overview into a MyViewHolder
 * whose text views are bound by id when it is created. onBindViewHolder copies account, consume,
 * recharge, refund and VIP figures from the entity's nested info objects into those views. The
 * adapter keeps a reference to the caller's list, so any later changes to it appear once the
 * caller notifies the adapter.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrolio.activity.R;
import com.velrolio.entity.DataOverviewTab1Entity;

import java.util.List;

/**
 * 余额界面
 */

public class DataOverViewTab1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<DataOverviewTab1Entity> mList;
    private LayoutInflater mLayoutInflater;

    public DataOverViewTab1Adapter(Context context, List<DataOverviewTab1Entity> list){
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the row root's layout params but leaves
        // attaching the row to the RecyclerView.
        View view = mLayoutInflater.inflate(R.layout.list_item_data_overview, parent, false);
        return new DataOverViewTab1Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        DataOverViewTab1Adapter.MyViewHolder myViewHolder =(DataOverViewTab1Adapter.MyViewHolder) holder;
        DataOverviewTab1Entity entity = mList.get(position);
        // Every nested info object must be non-null, since each getter result is dereferenced
        // directly.
        myViewHolder.tvMoney1.setText(entity.getBalanceAccountInfo().getAccount());
        myViewHolder.tvMoney2.setText(entity.getBalanceAccountInfo().getSub_account());
        myViewHolder.tvMoney3.setText(entity.getBalanceAccountInfo().getDeposit());
        myViewHolder.tvMoney11.setText(entity.getConsumeAccountInfo().getAccount());
        myViewHolder.tvMoney12.setText(entity.getConsumeAccountInfo().getSub_account());
        myViewHolder.tvMoney21.setText(entity.getBack().getRecharge());
        myViewHolder.tvMoney22.setText(entity.getBack().getGive());
        myViewHolder.tvMoney31.setText(entity.getRefund().getRefund());
        myViewHolder.tvMoney41.setText(entity.getRegisterVipInfo().getVipnum());
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_money1)
        TextView tvMoney1;
        @BindView(R.id.tv_money2)
        TextView tvMoney2;
        @BindView(R.id.tv_money3)
        TextView tvMoney3;
        @BindView(R.id.tv_money1_1)
        TextView tvMoney11;
        @BindView(R.id.tv_money1_2)
        TextView tvMoney12;
        @BindView(R.id.tv_money2_1)
        TextView tvMoney21;
        @BindView(R.id.tv_money2_2)
        TextView tvMoney22;
        @BindView(R.id.tv_money3_1)
        TextView tvMoney31;
        @BindView(R.id.tv_money4_1)
        TextView tvMoney41;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the @BindView fields once per holder, so recycled
            // holders reuse the same views.
            ButterKnife.bind(this, itemView);
        }
    }
}
