/*
 * Shows a grid of photo tiles, where an image url equal to ADD_TILE marks the add tile. For each
 * tile, getView picks the add drawable, a local file if one exists at that path, or a server url
 * built by StringUtils.getImgUrl. Clicks go to the shared ICustomListener with a type code, the
 * entity and its position, so the owning screen decides what delete, add and view do.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.velrolio.activity.R;
import com.velrolio.entity.PhotosEntity;
import com.velrolio.listener.ICustomListener;
import com.velrolio.utils.StringUtils;

import java.io.File;
import java.util.List;

/**
 * 照片格子：本地或服务器图片，"tzs_paizhao" 为添加格。
 * 回调 type：0 删除，1 添加，3 查看
 */
public class PhotoListAdapter extends BaseListAdapter<PhotosEntity> {
    /**
     * Compared against each entity's image url; the same name is used for the add tile's mipmap
     * drawable.
     */
    public static final String ADD_TILE = "tzs_paizhao";

    private int mLayoutId;
    private ICustomListener mListener;
    private boolean mEditable;

    /**
     * @param editable 是否显示删除按钮
     */
    public PhotoListAdapter(Context context, List<PhotosEntity> list, int layoutId, ICustomListener listener, boolean editable) {
        super(context, list);
        mLayoutId = layoutId;
        mListener = listener;
        mEditable = editable;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so the click listeners
        // are bound to this call's position and entity.
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        ImageView ivPhoto = (ImageView) view.findViewById(R.id.iv_photo);
        View ivDelete = view.findViewById(R.id.iv_delete);
        final PhotosEntity entity = mList.get(position);
        final boolean isAdd = ADD_TILE.equals(entity.getImgurl());
        if (isAdd) {
            ivPhoto.setImageResource(R.mipmap.tzs_paizhao);
        } else if (new File(entity.getImgurl()).exists()) {
            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(entity.getImgurl()), ivPhoto);
        } else {
            ImageLoader.getInstance().displayImage(StringUtils.getImgUrl(entity.getImgurl()), ivPhoto);
        }
        // The delete icon appears only when editing is allowed and the tile is a real photo, never
        // on the add tile.
        ivDelete.setVisibility(mEditable && !isAdd ? View.VISIBLE : View.GONE);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCustomListener(0, entity, position);
            }
        });
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add tile reports type 1 and a photo reports type 3, so this adapter never
                // sends type 2.
                mListener.onCustomListener(isAdd ? 1 : 3, entity, position);
            }
        });
        return view;
    }
}
