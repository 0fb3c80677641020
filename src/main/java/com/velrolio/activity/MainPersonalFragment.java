/*
 * Shows the signed-in user's profile page. After the views are bound, initialize reads the stored
 * login ID and posts a userInfo request through the shared HttpLoader; on success the callback
 * fills in the nickname and avatar. An event subscriber reruns the same request when an
 * "UpdatePhoto" event arrives, so the header follows photo changes. Clicks on the menu rows open
 * the matching activities. The exit row asks for confirmation, clears the login flag and returns
 * to MainActivity with an exit extra.
 */
package com.velrolio.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velrolio.activity.my.FeedbackActivity;
import com.velrolio.activity.my.MyInfoActivity;
import com.velrolio.activity.my.MyNoticeActivity;
import com.velrolio.activity.my.MyUpdatePwdActivity;
import com.velrolio.activity.my.VersionActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.base.BaseFragment;
import com.velrolio.common.EventCustom;
import com.velrolio.entity.UserEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlUserApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.simple.eventbus.Subscriber;

public class MainPersonalFragment extends BaseFragment {


    @BindView(R.id.MyHeadPortrait)
    LinearLayout MyHeadPortrait;
    @BindView(R.id.mPortrait)
    CircleImageView mPortrait;
    @BindView(R.id.mRemarkName)
    TextView mRemarkName;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.ll_key)
    LinearLayout llKey;
    @BindView(R.id.ll_update_pwd)
    LinearLayout llUpdatePwd;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_support)
    LinearLayout llSupport;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private MainActivity mContext;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_main_personal, container, false);
        // The @BindView fields stay null until this bind runs, and the request callback later
        // writes to mRemarkName and mPortrait.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initialize(View root, @Nullable Bundle savedInstanceState) {
        // The cast assumes the host is a MainActivity; any other host throws ClassCastException
        // here.
        mContext = (MainActivity) getActivity();
        initData();
        initView();
        getUserInfo();
    }

    private void initData() {
    }

    private void initView() {

    }

    @Subscriber
    public void onEventMainThread(EventCustom eventCustom) {
        // Calling equals on the constant avoids a NullPointerException when the event has no tag;
        // events with any other tag are ignored.
        if ("UpdatePhoto".equals(eventCustom.getTag())){
            getUserInfo();
        }
    }
    private void getUserInfo() {
        // The login ID saved in preferences is passed unchanged as the last argument of the
        // request.
        String loginID = PreferencesUtils.getString(getActivity(), "loginID");
        // Calls "userInfo" on the user API base and asks the loader to deliver the data as a
        // UserEntity; the remaining arguments are interpreted by HttpLoader.post.
        BaseApp.httpLoader.post(UrlUserApi.BASE, "userInfo", UserEntity.class, "userinfo", getActivity(), false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                // Only the string "1" counts as success; any other value, including null, shows
                // the server's message as a toast instead.
                if ("1".equals(mResult.getSuccess())) {
                    UserEntity entity = (UserEntity) mResult.getData();
                    mRemarkName.setText(entity.getUser_nicename());
                    // Every fallback slot uses the launcher icon, so a missing or failed avatar
                    // still shows an image; memory and disk caching let repeated refreshes reuse
                    // the downloaded picture.
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .showStubImage(R.mipmap.ic_launcher)
                            .showImageForEmptyUri(R.mipmap.ic_launcher)
                            .showImageOnFail(R.mipmap.ic_launcher).cacheInMemory(true)
                            .cacheOnDisc(true)
                            .build();
                    // getImgUrl turns the stored avatar value into the address that is loaded into
                    // the circular view.
                    ImageLoader.getInstance().displayImage(StringUtils.getImgUrl(entity.getAvatar()), mPortrait, options);

                } else {
                    MyToast.showToast(mResult.getMsg());
                }
            }

            @Override
            public void onError(Exception error) {
                // Failures reported by the loader only show a generic toast; the name and avatar
                // already on screen stay as they were.
                MyToast.showToast(R.string.NETWORKERROR);
            }
        }, loginID);
    }

    /**
     * Eight views share this handler, and the view id picks the branch; an id with no case below,
     * such as MyHeadPortrait, does nothing.
     */
    @OnClick({R.id.MyHeadPortrait, R.id.ll_info, R.id.ll_msg, R.id.ll_key, R.id.ll_update_pwd, R.id.ll_feedback, R.id.ll_support, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_info://个人信息
                startActivity(new Intent(getActivity(), MyInfoActivity.class));

                break;
            case R.id.ll_msg://消息通知
                startActivity(new Intent(getActivity(), MyNoticeActivity.class));
                break;
            case R.id.ll_key:
                MyToast.showToast("正在开发中");
                break;
            case R.id.ll_update_pwd://修改密码
                startActivity(new Intent(getActivity(), MyUpdatePwdActivity.class));
                break;
            case R.id.ll_feedback://意见反馈
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.ll_support://版本更新
                startActivity(new Intent(getActivity(), VersionActivity.class));
                break;
            case R.id.tv_exit://退出登录
                // The negative button has a null listener, so it only closes the dialog.
                new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("确定要退出登录吗?")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // The flag is cleared before the activity starts, so the
                                        // login state is already false when MainActivity handles
                                        // the intent.
                                        PreferencesUtils.putBoolean(getActivity(), "isLogin", false);
                                        Intent intent = new Intent(getActivity(), MainActivity.class);
                                        intent.putExtra("exit", true);
                                        // CLEAR_TOP finishes the activities above an existing
                                        // MainActivity in the task and hands this intent, with its
                                        // "exit" extra, to that instance.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("取消", null).create().show();
                break;
        }
    }

}
