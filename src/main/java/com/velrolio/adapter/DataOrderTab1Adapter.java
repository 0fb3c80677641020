/*
 * Shows orders in a RecyclerView and reports taps on a row to an optional listener, together with
 * that row's order. The adapter itself is the click listener of every row it inflates.
 * onBindViewHolder stores the bound entity as the row's tag, and onClick passes that tag on, so
 * the callback gets the entity currently bound to the recycled row.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrolio.activity.R;
import com.velrolio.entity.DataOrderListTab1TempEntity;
import com.velrolio.listener.OnRecyclerViewItemClickListener;

import java.util.List;

/**
 * 订单列表：订单号、状态、位置、下单时间、实付；点击回调条目的订单
 */
public class DataOrderTab1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<DataOrderListTab1TempEntity> mList;
    /**
     * May stay null, in which case taps are ignored.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public DataOrderTab1Adapter(Context context, List<DataOrderListTab1TempEntity> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_data_order, parent, false);
        // Attached once per created row rather than on every bind, since the clicked entity is
        // read from the tag and not from a captured position.
        view.setOnClickListener(this);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataOrderListTab1TempEntity entity = mList.get(position);
        View view = holder.itemView;
        // The tag is replaced on each bind; it is the object that onClick passes to the listener.
        view.setTag(entity);
        ((TextView) view.findViewById(R.id.tv_no)).setText(entity.getOrder_number());
        ((TextView) view.findViewById(R.id.tv_status)).setText(entity.getStatus_name());
        ((TextView) view.findViewById(R.id.tv_bath)).setText(entity.getBathroom_name());
        ((TextView) view.findViewById(R.id.tv_createtime)).setText(entity.getCreated());
        ((TextView) view.findViewById(R.id.tv_need_pay)).setText(entity.getPayable() + "元");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
