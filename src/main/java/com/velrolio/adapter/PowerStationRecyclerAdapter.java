/*
 * Shows a list of station entries in a RecyclerView, one row per entry. Rows are inflated from one
 * layout into a holder whose fields Butter Knife fills, and onBindViewHolder copies the entry's
 * text into those fields and tags the row view with the entry. The adapter itself handles clicks
 * on every row, so a click reads that tag and passes the entry to the listener set through
 * setOnItemClickListener.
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
import com.velrolio.entity.HeadIndexEntity;
import com.velrolio.listener.OnRecyclerViewItemClickListener;
import com.velrolio.utils.StringUtils;

import java.util.List;

public class PowerStationRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    /**
     * Null until setOnItemClickListener is called, and clicks before then are ignored.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private List<HeadIndexEntity> mList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public PowerStationRecyclerAdapter(Context context, List<HeadIndexEntity> mList) {
        this.mContext = context;
        // The caller's list is held, not copied, so getItemCount and binding read its current
        // contents; it must not be null.
        this.mList = mList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tag is the entry set in onBindViewHolder, so the listener gets the row's current
        // data even after the view has been recycled.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.list_item_station_conter, parent, false);
        // One listener instance serves every row, and the clicked row is identified by the view's
        // tag, not by a position kept here.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder, since there is a
        // single view type.
        MyViewHolder mHolder = (MyViewHolder) holder;
        HeadIndexEntity info = mList.get(position);
        // The tag is set on every bind so it stays in step with the data when a view is reused for
        // another position.
        mHolder.itemView.setTag(info);
        mHolder.tvName.setText(info.getStation_name());
        mHolder.tvSupplyTemp.setText(info.getOut_water_t());
        mHolder.tvBackTemp.setText(info.getIn_water_t());
        mHolder.tvArea.setText(info.getSupport_area());
        mHolder.tvPower.setText(info.getHeat());
        mHolder.imgStatus.setText(info.getStation_status_name());
        // The v_status values "0" to "3" set a background. An empty or other value clears it, so a
        // recycled view doesn't keep the previous row's color.
        if (!StringUtils.isEmpty(info.getV_status()) && info.getV_status().equals("0")) {
            mHolder.imgStatus.setBackgroundResource(R.drawable.selector_circle_status_gray);
        } else if (!StringUtils.isEmpty(info.getV_status()) && info.getV_status().equals("1")) {
            mHolder.imgStatus.setBackgroundResource(R.drawable.selector_circle_status_red);
        } else if (!StringUtils.isEmpty(info.getV_status()) && info.getV_status().equals("2")) {
            mHolder.imgStatus.setBackgroundResource(R.drawable.selector_circle_status_green);
        } else if (!StringUtils.isEmpty(info.getV_status()) && info.getV_status().equals("3")) {
            mHolder.imgStatus.setBackgroundResource(R.drawable.selector_circle_status_yellow);
        } else {
            mHolder.imgStatus.setBackgroundResource(0);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_supply_wd)
        TextView tvSupplyTemp;
        @BindView(R.id.tv_back_wd)
        TextView tvBackTemp;
        @BindView(R.id.tv_supply_area)
        TextView tvArea;
        @BindView(R.id.tv_now_wd)
        TextView tvPower;
        @BindView(R.id.img_status)
        TextView imgStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
