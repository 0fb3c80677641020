/*
 * Renders each shared post with the author's nickname, time and content, and nests a read-only
 * PhotoListAdapter in the row's grid for its images. The same ICustomListener passed in here
 * receives taps on a post's images.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.velrolio.activity.R;
import com.velrolio.entity.PhotosEntity;
import com.velrolio.entity.ShareListEntity;
import com.velrolio.listener.ICustomListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 站内分享列表：发布人、时间、内容、图片
 */
public class ShareAdapter extends BaseListAdapter<ShareListEntity> {
    private ICustomListener mListener;

    public ShareAdapter(Context context, List<ShareListEntity> list, ICustomListener listener) {
        super(context, list);
        mListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and builds a new grid adapter, ignoring convertView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_share, parent, false);
        ShareListEntity entity = mList.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(entity.getUser_nicename());
        ((TextView) view.findViewById(R.id.tv_time)).setText(entity.getAdd_time());
        ((TextView) view.findViewById(R.id.tv_content)).setText(entity.getContent());
        List<PhotosEntity> photos = new ArrayList<>();
        // Each image path is wrapped in a PhotosEntity so PhotoListAdapter can load it. Passing
        // false for editable hides every delete icon.
        for (String img : entity.getImgs()) {
            PhotosEntity photo = new PhotosEntity();
            photo.setImgurl(img);
            photos.add(photo);
        }
        ((GridView) view.findViewById(R.id.gv_photo)).setAdapter(
                new PhotoListAdapter(mContext, photos, R.layout.list_item_select_photos, mListener, false));
        return view;
    }
}
