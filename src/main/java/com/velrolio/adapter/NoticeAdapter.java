/*
 * Supplies the rows of a scrolling notice view: a count and items from the given list, a newly
 * inflated row view, and setItem, which puts a notice title in a row and sets its click action. A
 * click does nothing for an empty title. It shows the title as a toast when there is no URL, and
 * otherwise opens WebviewActivity with that URL.
 */
package com.velrolio.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velrolio.activity.MainActivity;
import com.velrolio.activity.R;
import com.velrolio.activity.my.WebviewActivity;
import com.velrolio.entity.HomeNoticeListEntity;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.StringUtils;
import com.velrolio.widget.NoticeView;

import java.util.List;

//滚动条适配器
public class NoticeAdapter {
    private List<Object> mDatas;
    MainActivity m_context;
    private List<HomeNoticeListEntity> mList;

    public NoticeAdapter( MainActivity  context, List<HomeNoticeListEntity> list) {
        m_context = context;
        mList = list;
    }

    public int getCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    public HomeNoticeListEntity getItem(int position) {
        return mList.get(position);
    }

    public View getView(NoticeView parent) {
        // The row is inflated with no parent, so the caller must attach the returned view.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_roll_item,null);
    }

    /**
     * data is final because the click listener reads it when the row is tapped.
     */
    public void setItem(View view, final HomeNoticeListEntity data) {
        TextView tv = (TextView) view.findViewById(R.id.text_title);
        tv.setText(data.getTitle());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(data.getTitle()) && !data.getTitle().equals("")){
                    if(StringUtils.isEmpty(data.getUrl())){
                        MyToast.showToast(data.getTitle());
                    } else {
                        Intent intent = new Intent(m_context, WebviewActivity.class);
                        intent.putExtra("title", "通知详情");
                        intent.putExtra("url", data.getUrl());
                        m_context.startActivity(intent);
                    }
                }
            }
        });
    }
}
