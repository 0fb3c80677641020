/*
 * Shows the settings screen: on open it measures the image loader's disk cache on a background
 * thread and shows its size in megabytes, and it offers clearing that cache, opening the password
 * page and logging out. The worker threads never touch views; they post messages to mHandler,
 * which updates the cache label on the main thread, and a finished clear triggers a fresh size
 * load. Clearing and logout each ask for confirmation in a dialog first.
 */
package com.velrolio.activity.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velrolio.activity.MainActivity;
import com.velrolio.activity.R;
import com.velrolio.base.BaseActivity;
import com.velrolio.utils.FileUtils;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;

import java.io.File;

/**
 * 功能：个人中心-设置
 */
public class SettingActivity extends BaseActivity {

    private static final int Flag_Message_LoadCache = 1001;
    private static final int Flag_Message_ClearCache = 1002;
    @BindView(R.id.tv_Cache)
    TextView tvCache;
    @BindView(R.id.ll_cache)
    LinearLayout llCache;
    @BindView(R.id.ll_update_pwd)
    LinearLayout llUpdatePwd;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.activity_settings)
    LinearLayout activitySettings;
    /**
     * Created on the main thread with the no-argument constructor, so it is bound to the main
     * looper and its handleMessage may change views; it dispatches on msg.what, which holds one of
     * the two Flag_Message constants.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Flag_Message_LoadCache:
                    if (msg.obj == null) {
                        tvCache.setText("0 MB");
                    } else {
                        // obj holds the boxed double from loadCache; it is read back through its
                        // string form and shown with two decimals, so 3.456 becomes "3.46 MB".
                        double cachesize = Double.valueOf("" + msg.obj);
                        String result = String.format("%.2f", cachesize);
                        tvCache.setText(result + " MB");
                    }
                    break;
                case Flag_Message_ClearCache: {
                    MyToast.showToast("清理完成");
                    // Measures the cache again after clearing so the label shows the new size.
                    loadCache();
                }
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must follow setContentView so the annotated views exist in the inflated layout;
        // initView runs after it, so tvCache is set before any size result arrives.
        ButterKnife.bind(this);
        setTitle("设置");
        initView();
    }

    private void initView() {
        loadCache();
    }

    /**
     * 加载缓存大小
     */
    public void loadCache() {
        new Thread() {
            public void run() {
                File file = ImageLoader.getInstance().getDiskCache().getDirectory();
                // If the cache directory is absent, no message is sent and the label keeps its
                // current text.
                if (file.exists()) {
                    double size = FileUtils.sizeOfDirectory(file);
                    // Treats the measured size as bytes and divides by 1024 twice, so 5,242,880
                    // becomes 5.0 megabytes.
                    size = size / 1024 / 1024;
                    Message message = Message.obtain();
                    message.what = Flag_Message_LoadCache;
                    message.obj = size;
                    mHandler.sendMessage(message);
                }
            }
        }.start();
    }

    private void clearCache() {
        new Thread() {
            public void run() {
                // The clear runs off the main thread; the message sent afterwards is what tells
                // the screen it has finished.
                ImageLoader.getInstance().clearDiskCache();
                Message message = Message.obtain();
                message.what = Flag_Message_ClearCache;
                mHandler.sendMessage(message);
            }
        }.start();
    }


    /**
     * 清理缓存
     */
    private void showClearCacheDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.mis_permission_dialog_title)
                .setMessage("确定要清除缓存吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearCache();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    @Override
    public void initRight() {
        super.initRight();
        setTitle("设置");
    }

    @OnClick({R.id.ll_update_pwd, R.id.tv_exit, R.id.ll_info,R.id.ll_cache})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_update_pwd:
                startActivity(new Intent(SettingActivity.this, MyUpdatePwdActivity.class));
                break;
            case R.id.ll_info:
                break;
            case R.id.ll_cache:
                showClearCacheDialog();
                break;
            case R.id.tv_exit:
                new AlertDialog.Builder(this)
                        .setTitle(R.string.mis_permission_dialog_title)
                        .setMessage("确定要退出登录吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LogOut();
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create()
                        .show();

                break;
        }
    }

    private void LogOut() {
        // Marks the user as logged out in preferences before leaving this screen.
        PreferencesUtils.putBoolean(this, "isLogin", false);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("exit", true);
        // CLEAR_TOP finishes the activities above an existing MainActivity in the task, including
        // this one, and hands that MainActivity the intent carrying the exit extra.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
