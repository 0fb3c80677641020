package com.velrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrolio.activity.R;
import com.velrolio.entity.NoticeEntity;

import java.util.List;

/**
 * 我的消息列表：标题、时间
 */
public class MyNoticeAdapter extends BaseAdapter {
    private Context mContext;
    private List<NoticeEntity> mList;

    public MyNoticeAdapter(Context context, List<NoticeEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_notice, parent, false);
        }
        NoticeEntity entity = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(entity.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(entity.getAdd_time());
        return convertView;
    }
}
