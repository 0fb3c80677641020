/*
 * Shows the logged-in user's profile, saves the name from the toolbar action and replaces the
 * avatar. On creation it binds the views and calls getUserInfo, which fills the text fields and
 * the portrait from the userInfo response and keeps the UserEntity in entity. Tapping the header
 * starts the avatar path. pickImage requests storage permission if needed and opens a single-image
 * selector. onActivityResult sends the chosen path to ClipImageViewActivity and then reads the
 * cropped bitmap. uploadImgs sends the bitmap's bytes, and changeAvatar saves the first returned
 * URL. Saving the name or the avatar posts an UpdatePhoto event carrying entity on the default
 * EventBus.
 */
package com.velrolio.activity.my;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velrolio.activity.R;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.base.ConfigUtils;
import com.velrolio.common.EventCustom;
import com.velrolio.entity.PhotosEntity;
import com.velrolio.entity.UserEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.http.BaseAsyncTaskFile;
import com.velrolio.http.BaseAsyncTaskInterface;
import com.velrolio.http.Result;
import com.velrolio.url.UrlUserApi;
import com.velrolio.utils.FileAccessor;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;
import com.velrolio.utils.Utils;
import com.velrolio.widget.multi_image_selector.MultiImageSelector;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class MyInfoActivity extends BaseActivity {
    /**
     * Request codes that tell apart the selector result (2002), the crop result (2003) and the
     * storage permission answer (101) in the callbacks below.
     */
    private static final int REQUEST_IMAGE = 2002;
    private static final int REQUEST_IMAGE_CROP = 2003;
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * Last selected paths. They are passed to the selector as its origin list and replaced by each
     * selector result.
     */
    private ArrayList<String> mSelectPath;
    /**
     * Cropped image taken from BaseApp.mCropBitmap after the crop step and turned into bytes by
     * uploadImgs.
     */
    private Bitmap bitmap;
    @BindView(R.id.mPortrait)
    CircleImageView mPortrait;
    @BindView(R.id.ll_header)
    RelativeLayout mHeader;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_touzishang)
    TextView tvTouzishang;
    @BindView(R.id.tv_touzishang_phone)
    TextView tvTouzishangPhone;
    @BindView(R.id.tv_department)
    TextView tvDepartment;

    /**
     * Null until getUserInfo succeeds; it is the object attached to UpdatePhoto events.
     */
    private UserEntity entity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        setTitle("个人信息");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();

        getUserInfo();

        // Starts empty, so the first selector launch gets an empty origin list.
        mSelectPath = new ArrayList<>();


    }

    @Override
    public void initRight() {
        super.initRight();
    }

    /**
     * The first toolbar action saves the profile, but only when the name field is not empty.
     */
    @Override
    public void actionRight1(MenuItem item) {
        super.actionRight1(item);
        if (validate()) {
            changeUserInfo();
        }
    }


    /**
     * Loads the profile for the stored loginID. On code "1" the result data is cast to UserEntity,
     * and the login name, mobile, nickname and department are shown; tvTouzishang and
     * tvTouzishangPhone are not set here.
     */
    private void getUserInfo() {
        String loginID = PreferencesUtils.getString(this, "loginID");
        BaseApp.httpLoader.post(UrlUserApi.BASE, "userInfo", UserEntity.class, "userinfo", this, true, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    entity = (UserEntity) mResult.getData();
                    tvNo.setText(entity.getUser_login());
                    tvPhone.setText(entity.getMobile());
                    tvName.setText(entity.getUser_nicename());
                    tvDepartment.setText(entity.getDepart_name());

                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .showStubImage(R.mipmap.ic_launcher)
                            .showImageForEmptyUri(R.mipmap.ic_launcher)
                            .showImageOnFail(R.mipmap.ic_launcher)
                            .cacheInMemory(true)
                            .cacheOnDisc(true)
                            .build();
                    // The avatar path is appended to the server address. The launcher icon stands in
                    // while loading, for an empty path and on failure.
                    ImageLoader.getInstance().displayImage(ConfigUtils.ServerBase + entity.getAvatar(), mPortrait, options);
                } else {
                    MyToast.showToast(mResult.getMsg());
                }
            }

            @Override
            public void onError(Exception error) {
                MyToast.showToast(R.string.NETWORKERROR);
            }
        }, loginID);
    }

    /**
     * Sends the text of tvName as real_name together with the loginID. On success it notifies
     * subscribers through EventBus and closes the screen; otherwise it shows the server message
     * and stays open.
     */
    private void changeUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("real_name", StringUtils.getEditText(tvName));
        String loginID = PreferencesUtils.getString(this, "loginID");
        BaseApp.httpLoader.post(UrlUserApi.BASE, "changeUserInfo", String.class, "", this, true, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    MyToast.showToast(mResult.getMsg());
                    // Subscribers match the tag "UpdatePhoto"; the attached object is the entity
                    // held from the last getUserInfo call.
                    EventCustom eventCustom = new EventCustom();
                    eventCustom.setTag("UpdatePhoto");
                    eventCustom.setObj(entity);
                    EventBus.getDefault().post(eventCustom);
                    finish();
                } else {
                    MyToast.showToast(mResult.getMsg());
                }
            }

            @Override
            public void onError(Exception error) {
                MyToast.showToast(R.string.NETWORKERROR);
            }
        }, map, loginID);
    }

    /**
     * Only checks that the name field holds text; any non-empty name passes.
     */
    private boolean validate() {
        boolean valid = true;
        if (StringUtils.isEmpty(tvName)) {
            MyToast.showToast("请输入真实姓名");
            valid = false;
        }
        return valid;
    }

    /**
     * On API 16 and later the storage read permission must be granted before the selector opens.
     * Otherwise it is requested, and onRequestPermissionsResult calls this method again once the
     * permission is granted.
     */
    private void pickImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.mis_permission_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            // The camera entry is offered and single mode is chosen, so only one image comes back
            // even though count is set to 9.
            boolean showCamera = true;
            int maxNum = 9;
            boolean isMulti = false;
            MultiImageSelector selector = MultiImageSelector.create(this);
            selector.showCamera(showCamera);
            selector.count(maxNum);
            if (isMulti) {
                selector.multi();
            } else {
                selector.single();
            }
            selector.origin(mSelectPath);
            selector.start(this, REQUEST_IMAGE);
        }
    }

    /**
     * When the system says a rationale should be shown, a dialog explains it first and only its OK
     * button sends the request; cancel closes the dialog and nothing more happens. Otherwise the
     * request is made directly.
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(MyInfoActivity.this, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Header taps start the avatar picker; taps on the phone field are caught but do nothing.
     */
    @OnClick({R.id.ll_header, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header:
                pickImage();
                break;
            case R.id.tv_phone:
                break;
        }
    }

    /**
     * Only the storage code is handled here. A granted first result retries pickImage, a denial is
     * dropped without a message, and other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 上传照片（先压缩，压缩失败则用原图）
     */
    public void uploadFile(Context context, ArrayList<PhotosEntity> mList) {

        // map stays empty and is passed as the task's parameters; the files are carried in
        // mapFile.
        Map<String, String> map = new HashMap<>();
        Map<String, File> mapFile = new HashMap<>();
        String filePathAll = null;

        for (int i = 0; i < mList.size() - 1; i++) {
            File file = new File(mList.get(i).getImgurl());
            // Paths that do not exist are skipped, so that index gets no entry and the keys can
            // have gaps, such as images0 followed by images2.
            if (file == null || !file.exists()) {
                continue;
            } else {
                try {
                    // The file is swapped for the smaller copy. If making the copy throws, file
                    // still points at the original, and the original is uploaded.
                    filePathAll = FileAccessor.getSmallPicture(file.getPath());
                    file = new File(filePathAll);
                } catch (Exception e) {
                    System.out.println("上传图片错误：" + e.toString());
                    e.printStackTrace();
                }
            }
            // Each file is keyed by its list index; for example, the entry at index 1 becomes
            // images1.
            mapFile.put("images" + i, file);
        }

        BaseAsyncTaskInterface iAPI = new BaseAsyncTaskInterface() {
            @Override
            public void dataSubmit(int funId) {

            }

            // Only parsing is implemented: the response text is turned into a Result, and the
            // submit, success and error callbacks do nothing.
            @Override
            public Object dataParse(int funId, String json) throws Exception {
                return Result.parse(json);
            }

            @Override
            public void dataSuccess(int funId, Object result) {

            }

            @Override
            public void dataError(int funId) {

            }
        };

        new BaseAsyncTaskFile(context, true, 0, "http://app.example/App/tasks/feedback", iAPI, mapFile).execute(map);

    }

    /**
     * Only RESULT_OK results are handled. The selector result starts the crop screen with the
     * first selected path. The crop result reads the bitmap and starts the upload. The two request
     * codes never match the same call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                mSelectPath = data.getStringArrayListExtra("select_result");
                Intent intent = new Intent(MyInfoActivity.this,
                        ClipImageViewActivity.class);
                intent.putExtra("path", mSelectPath.get(0));
                startActivityForResult(intent, REQUEST_IMAGE_CROP);
            }
            if (requestCode == REQUEST_IMAGE_CROP) {
                // The cropped image comes through the static BaseApp.mCropBitmap, not through the
                // returned intent.
                bitmap = BaseApp.mCropBitmap;
                uploadImgs();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Puts the cropped bitmap's bytes into a one-element list and uploads it under the stored
     * loginID, which defaults to an empty ID. On code "1" the first URL in the returned list is
     * passed to changeAvatar; otherwise the server message is shown.
     */
    private void uploadImgs() {
        List<byte[]> list = new ArrayList<>();
        list.add(Utils.Bitmap2Bytes(bitmap));
        String loginID = PreferencesUtils.getString(this, "loginID", "");
        BaseApp.httpLoader.post(UrlUserApi.BASE, "uploadImgs", String.class, "urls", this, false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if (mResult.getSuccess().equals("1")) {
                    List<String> list = mResult.getDataList();
                    changeAvatar(list.get(0));
                } else {
                    MyToast.showToast(mResult.getMsg());
                }
            }

            @Override
            public void onError(Exception error) {
                MyToast.showToast(R.string.NETWORKERROR);
            }
        }, list, loginID, 1);
    }

    /**
     * Saves avatar as the user's new picture. On success the portrait is shown from
     * StringUtils.getImgUrl(avatar) right away and getUserInfo reloads the whole profile. An
     * UpdatePhoto event carrying the current entity is then posted, and the server message is
     * shown last.
     */
    public void changeAvatar(final String avatar) {
        String loginID = PreferencesUtils.getString(this, "loginID");
        BaseApp.httpLoader.post(UrlUserApi.BASE, "saveAvatar", String.class, "", this, false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    ImageLoader.getInstance().displayImage(StringUtils.getImgUrl(avatar), mPortrait);
                    getUserInfo();
                    EventCustom eventCustom = new EventCustom();
                    eventCustom.setTag("UpdatePhoto");
                    eventCustom.setObj(entity);
                    EventBus.getDefault().post(eventCustom);
                    MyToast.showToast(mResult.getMsg());
                } else {
                    MyToast.showToast(mResult.getMsg());
                }
            }

            @Override
            public void onError(Exception error) {
                MyToast.showToast(R.string.NETWORKERROR);
            }
        }, loginID, avatar);
    }

}
