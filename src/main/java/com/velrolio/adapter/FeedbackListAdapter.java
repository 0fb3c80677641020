package com.velrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrolio.activity.R;
import com.velrolio.entity.FeedbackListEntity;
import com.velrolio.utils.StringUtils;

import java.util.List;

/**
 * 反馈列表：反馈人、处理状态、内容
 */
public class FeedbackListAdapter extends BaseListAdapter<FeedbackListEntity> {

    public FeedbackListAdapter(Context context, List<FeedbackListEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_run_analyse, parent, false);
        }
        FeedbackListEntity entity = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(entity.getPeople() + "  " + entity.getFeedback_time());
        ((TextView) convertView.findViewById(R.id.tv_status)).setText(StringUtils.isEmpty(entity.getResult()) ? "未处理" : "已处理");
        ((TextView) convertView.findViewById(R.id.tv_params)).setText(entity.getContent());
        return convertView;
    }
}
