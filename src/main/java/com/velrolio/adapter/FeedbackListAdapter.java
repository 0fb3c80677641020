/*
 * Lists feedback in the shared row, with the person and time as the title and the content
 * underneath.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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
        FeedbackListEntity entity = mList.get(position);
        // An entry counts as handled once its result is non-empty; otherwise it is marked as
        // unprocessed.
        return row(convertView, parent, entity.getPeople() + "  " + entity.getFeedback_time(),
                StringUtils.isEmpty(entity.getResult()) ? "未处理" : "已处理", entity.getContent());
    }
}
