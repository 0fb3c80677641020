/*
 * Lists devices with their name, their type name and a one-line summary of extra parameters. A tap
 * on a row's detail button goes to the listener with type 1, the entity and its position.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrolio.activity.R;
import com.velrolio.entity.DeviceListEntity;
import com.velrolio.entity.DeviceSubListEntity;
import com.velrolio.listener.ICustomListener;

import java.util.List;

/**
 * 设备列表：名称、类型、参数；点"详情"回调 type 1
 */
public class DeviceAdapter extends BaseListAdapter<DeviceListEntity> {
    private ICustomListener mListener;

    public DeviceAdapter(Context context, List<DeviceListEntity> list, ICustomListener listener) {
        super(context, list);
        mListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_device, parent, false);
        }
        DeviceListEntity entity = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(entity.getEquipment_name());
        ((TextView) convertView.findViewById(R.id.tv_status)).setText(entity.getEquipment_type_name());
        // Each parameter is written as name, full-width colon, content and two spaces, and trim
        // removes the final spaces. Example: A=1 and B=2 give "A：1  B：2".
        StringBuilder params = new StringBuilder();
        for (DeviceSubListEntity param : entity.getElse_params_list()) {
            params.append(param.getName()).append("：").append(param.getContent()).append("  ");
        }
        ((TextView) convertView.findViewById(R.id.tv_params)).setText(params.toString().trim());
        // A new listener is set on every bind, so a recycled row reports its current position;
        // mListener must not be null, or the tap throws.
        convertView.findViewById(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCustomListener(1, mList.get(position), position);
            }
        });
        return convertView;
    }
}
