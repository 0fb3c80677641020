/*
 * Shows each device parameter as two editable fields and writes every edit straight back into its
 * DeviceItemEntity, so the list itself holds the current values. A tap on a row's delete button
 * goes to the listener with type 4, the entity and its position.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.velrolio.activity.R;
import com.velrolio.entity.DeviceItemEntity;
import com.velrolio.listener.ICustomListener;

import java.util.ArrayList;

/**
 * 设备参数行：名称、内容可编辑（写回 DeviceItemEntity），点"删除"回调 type 4
 */
public class DeviceDetailItemAdapter extends BaseListAdapter<DeviceItemEntity> {
    private ICustomListener mListener;

    public DeviceDetailItemAdapter(Context context, ArrayList<DeviceItemEntity> list, ICustomListener listener) {
        super(context, list);
        mListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so a watcher from an
        // earlier bind never stays on a reused field and writes into the wrong entity.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_device_param, parent, false);
        final DeviceItemEntity entity = mList.get(position);
        EditText etName = (EditText) view.findViewById(R.id.et_name);
        EditText etContent = (EditText) view.findViewById(R.id.et_content);
        // The texts are set before the watchers are added, so filling the fields does not trigger
        // a write-back.
        etName.setText(entity.getName());
        etContent.setText(entity.getContent());
        etName.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                entity.setName(s.toString());
            }
        });
        etContent.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                entity.setContent(s.toString());
            }
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCustomListener(4, entity, position);
            }
        });
        return view;
    }

    /**
     * Leaves only afterTextChanged abstract, so the anonymous watchers above override just that
     * method.
     */
    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
