/*
 * Fills list_item_notice rows with each notice's title and add time, inflating a new row only when
 * the list offers no recycled view.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrolio.activity.R;
import com.velrolio.entity.NoticeEntity;

import java.util.List;

/**
 * 我的消息列表：标题、时间
 */
public class MyNoticeAdapter extends BaseListAdapter<NoticeEntity> {

    public MyNoticeAdapter(Context context, List<NoticeEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds this layout, so only its two text views are overwritten and
        // nothing else in the row is reset.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_notice, parent, false);
        }
        NoticeEntity entity = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(entity.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(entity.getAdd_time());
        return convertView;
    }
}
