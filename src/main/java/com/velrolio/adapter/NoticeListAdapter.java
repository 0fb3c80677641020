/*
 * Binds each announcement into a list row, passing title, creation time and content as the three
 * strings of the inherited row helper.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velrolio.entity.NoticeListEntity;

import java.util.List;

/**
 * 公告：标题、发布时间、内容
 */
public class NoticeListAdapter extends BaseListAdapter<NoticeListEntity> {

    public NoticeListAdapter(Context context, List<NoticeListEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeListEntity entity = mList.get(position);
        return row(convertView, parent, entity.getTitle(), entity.getCreated(), entity.getContent());
    }
}
