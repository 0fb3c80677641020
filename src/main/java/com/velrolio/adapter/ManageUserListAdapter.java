/*
 * Binds each user into a list row through the inherited row helper, passing nickname, login and
 * department name, in that order, as its three strings.
 */
package com.velrolio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velrolio.entity.UserEntity;

import java.util.List;

/**
 * 用户：姓名、账号、学校校区
 */
public class ManageUserListAdapter extends BaseListAdapter<UserEntity> {

    public ManageUserListAdapter(Context context, List<UserEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserEntity entity = mList.get(position);
        return row(convertView, parent, entity.getUser_nicename(), entity.getUser_login(), entity.getDepart_name());
    }
}
