/*
 * Shows a device passed in the intent extra "entity" and lets the user edit its name, type,
 * name/content parameter rows and photos, then saves them to the server. initView fills the
 * parameter list and a photo grid. Each updatePhotos call leaves the shared placeholder entity as
 * the grid's last cell. The grid and row adapters report user actions through one listener using
 * action codes. Photos picked with MultiImageSelector are local paths kept in mSelectPath, while
 * entries whose url contains "data/upload" belong to the server. Submitting checks the name,
 * uploads local photos through uploadImgs if there are any, and then addEquipment posts the whole
 * device.
 */
package com.velrolio.activity.my;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolio.activity.R;
import com.velrolio.adapter.DeviceDetailItemAdapter;
import com.velrolio.adapter.PhotoListAdapter;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.DeviceDetailEntity;
import com.velrolio.entity.DeviceItemEntity;
import com.velrolio.entity.EquipmentTypeEntity;
import com.velrolio.entity.PhotosEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.listener.ICustomListener;
import com.velrolio.url.UrlEnergyinfoApi;
import com.velrolio.url.UrlUserApi;
import com.velrolio.utils.FileAccessor;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;
import com.velrolio.utils.Utils;
import com.velrolio.widget.MyGridView;
import com.velrolio.widget.MyListView;
import com.velrolio.widget.PhotoDetailActivity;
import com.velrolio.widget.multi_image_selector.MultiImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceDetailActivity extends BaseActivity {
    /**
     * Request code for the image selector; onActivityResult only reads the selection when it sees
     * this code.
     */
    private static final int REQUEST_IMAGE = 2002;
    @BindView(R.id.gv_photo)
    MyGridView gvPhoto;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_remark)
    EditText tvRemark;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.lv_content)
    MyListView lvContent;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_name)
    EditText tvName;
    /**
     * Local file paths of the picked photos. They are passed back to the selector as its
     * preselection, rebuilt when a photo is removed, replaced by each selector result and read by
     * uploadImgs. Their count decides whether submit uploads first.
     */
    private ArrayList<String> mSelectPath;
    /**
     * Type list from getEquipmentType, in the same order as the dialog items, so a dialog index i
     * maps straight to mListArea.get(i).
     */
    private ArrayList<EquipmentTypeEntity> mListArea;
    /**
     * Placeholder cell at the end of the photo grid. updatePhotos takes it out and appends it
     * again so it stays last.
     */
    private PhotosEntity entityEmpty = null;
    /**
     * Backing list of the photo grid: server photos and local photos, normally followed by the
     * placeholder.
     */
    private ArrayList<PhotosEntity> lists = new ArrayList<>();
    /**
     * Editable parameter rows; addEquipment turns them into a JSON object.
     */
    private ArrayList<DeviceItemEntity> mListItem;
    private DeviceDetailItemAdapter deviceItemAdapter;
    /**
     * Set from the intent in initView and dereferenced straight away, so the intent must carry it.
     * It also supplies the id and station sent by addEquipment.
     */
    private DeviceDetailEntity mDeviceEntity;
    /**
     * The device's own type, else the first of getEquipmentType's list; the type dialog changes
     * them.
     */
    private String mTypeId = "";
    /**
     * Type name that goes with mTypeId; it is sent with it and shown in tvType.
     */
    private String mType = "";
    /**
     * Dialog labels, rebuilt on each selectType call. The dialog's click handler reads this array
     * by index.
     */
    private String[] arr = {};
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_create);
        ButterKnife.bind(this);
        mSelectPath = new ArrayList<>();
        mListArea = new ArrayList<>();
        mListItem = new ArrayList<>();
        setTitle("设备详情");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();
        // initView must run before getEquipmentType because it sets mTypeId from the device. The
        // type-list callback then only picks a default when the device has no type.
        initView();
        initData();
        setData();
        getEquipmentType();
    }

    private void initView() {
        // The placeholder has to exist before the first updatePhotos call, because that call
        // appends it.
        entityEmpty = new PhotosEntity();
        entityEmpty.setAppname("");
        entityEmpty.setId("");
        entityEmpty.setImgurl("tzs_paizhao");
        lists.clear();
        // With an empty list this yields just the placeholder. That grid is replaced once the
        // device's photos are loaded below.
        lists = updatePhotos(lists, null);
        PhotoListAdapter adapterPhotos = new PhotoListAdapter(this,
                lists, R.layout.list_item_select_photos, listener, true);
        gvPhoto.setAdapter(adapterPhotos);
        mDeviceEntity = (DeviceDetailEntity) getIntent().getSerializableExtra("entity");
        tvName.setText(mDeviceEntity.getEquipment_name());
        tvType.setText(mDeviceEntity.getEquipment_type_name());
        mTypeId = mDeviceEntity.getEquipment_type_id();
        mType = mDeviceEntity.getEquipment_type_name();
        // Each parameter row gets its list index as id.
        for (int i = 0; i < mDeviceEntity.getElse_params_list().size(); i++) {
            DeviceItemEntity entity = new DeviceItemEntity();
            entity.setId(i + "");
            entity.setName(mDeviceEntity.getElse_params_list().get(i).getName());
            entity.setContent(mDeviceEntity.getElse_params_list().get(i).getContent());
            mListItem.add(entity);
        }
        deviceItemAdapter = new DeviceDetailItemAdapter(DeviceDetailActivity.this, mListItem, listener);
        lvContent.setAdapter(deviceItemAdapter);
        // Clears the placeholder-only list before the device's server images are added in order.
        lists.clear();
        for (int i = 0; i < mDeviceEntity.getImgs().size(); i++) {
            PhotosEntity photosEntity = new PhotosEntity();
            photosEntity.setAppname("");
            photosEntity.setId("");
            // Both url fields hold the server path. Later code tells these photos apart from local
            // ones because their url contains "data/upload".
            photosEntity.setImgurl(mDeviceEntity.getImgs().get(i));//图片url
            photosEntity.setImgurlNet(mDeviceEntity.getImgs().get(i));
            lists = updatePhotos(lists, photosEntity);
        }
        // A device without photos still gets the placeholder.
        lists = updatePhotos(lists, null);
        PhotoListAdapter photoListAdapter = new PhotoListAdapter(this, lists,
                R.layout.list_item_select_photos, listener, false);
        gvPhoto.setAdapter(photoListAdapter);
    }

    private void initData() {

    }

    private void setData() {

    }

    /**
     * Only the name is checked. An empty name shows a toast and returns false, which blocks
     * submission.
     */
    private boolean validate() {
        boolean flag = true;
        if (StringUtils.isEmpty(tvName)) {
            MyToast.showToast("请输入设备名称");
            flag = false;
        }
        return flag;
    }

    /**
     * Returns the list with the given entity, if any, inserted just before the placeholder.
     * Example: [A, placeholder] with B becomes [A] after the remove, then [A, B], then [A, B,
     * placeholder]. With a null entity the placeholder is simply moved to the end. When
     * StringUtils.isEmpty reports the list empty, a new list is built and returned instead of the
     * one passed in.
     */
    private ArrayList<PhotosEntity> updatePhotos(ArrayList<PhotosEntity> photoList, PhotosEntity entity) {
        if (!StringUtils.isEmpty(photoList)) {
            photoList.remove(entityEmpty);
        } else {
            photoList = new ArrayList<>();
        }
        List<PhotosEntity> listPhotosTemp = new ArrayList<>();
        listPhotosTemp.addAll(photoList);
        photoList.clear();
        if (entity != null) {
            listPhotosTemp.add(entity);
        }
        photoList.addAll(listPhotosTemp);
        photoList.add(entityEmpty);
        return photoList;
    }

    /**
     * Shared callback for both adapters. Action 0 removes the photo at position, 1 opens the image
     * picker, 3 opens the photo viewer at position, and 4 removes the parameter row at position.
     */
    private ICustomListener listener = new ICustomListener() {
        @Override
        public void onCustomListener(int action, Object value, int position) {
            switch (action) {
                case 0:
                    lists.remove(position);
                    // Rebuilds mSelectPath from the local photos still in the grid. Entries whose
                    // url is the placeholder's value, or starts with "/data/upload/", are skipped.
                    // This keeps the selector's preselection and the later upload in step with
                    // what is shown.
                    mSelectPath.clear();
                    for (int i = 0; i < lists.size(); i++) {
                        if (lists.get(i).getImgurl() != null && !lists.get(i).getImgurl().startsWith("/data/upload/")
                                && !lists.get(i).getImgurl().equals("tzs_paizhao")) {
                            mSelectPath.add(lists.get(i).getImgurl());
                        }
                    }
                    // Puts the placeholder back at the end before the grid gets a new adapter.
                    lists = updatePhotos(lists, null);
                    PhotoListAdapter photoListAdapter = new PhotoListAdapter(DeviceDetailActivity.this,
                            lists, R.layout.list_item_select_photos, listener, true);
                    gvPhoto.setAdapter(photoListAdapter);
                    break;
                case 1:
                    pickImage();
                    break;
                case 3:
                    ArrayList<String> list_Ads = new ArrayList<String>();
                    // Stops one short of the end to leave out the trailing placeholder. Because
                    // the placeholder is last, position still indexes the same photo in list_Ads.
                    for (int j = 0; j < lists.size() - 1; j++) {
                        list_Ads.add(lists.get(j).getImgurl());//将图片的地址都添加进来
                    }
                    Intent intent = new Intent(DeviceDetailActivity.this, PhotoDetailActivity.class);
                    intent.putExtra("list", list_Ads);
                    intent.putExtra("position", position);
                    startActivity(intent);
                    break;
                case 4:
                    // Removes only the row. The ids of the remaining rows are left as they were.
                    mListItem.remove(position);
                    deviceItemAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };
    private void pickImage() {
        // Storage permission is requested first, then camera. Both requests use
        // REQUEST_STORAGE_READ_ACCESS_PERMISSION, so each grant makes pickImage run again.
        // Example: with both missing, storage is asked for; once granted, pickImage asks for
        // camera; once that is granted, the selector opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.mis_permission_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.CAMERA, "拍照权限", REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            // At most 9 images, with a camera button, in multi-select mode. origin preselects the
            // current local paths, so the result holds the whole local selection.
            final int mMaxNum = 9; //可选择图片数量
            final boolean isShowCamera = true; //是否显示拍照按钮
            final boolean mIsMulti = true; //是否为多选状态 false为单选状态
            MultiImageSelector selector = MultiImageSelector.create(this);
            selector.showCamera(isShowCamera);
            selector.count(mMaxNum);
            if (mIsMulti) {
                selector.multi();
            } else {
                selector.single();
            }
            selector.origin(mSelectPath);
            selector.start(this, REQUEST_IMAGE);
        }
    }
    /**
     * If the system says a rationale should be shown, a dialog with the given text asks first.
     * Only its positive button sends the request, and cancelling does nothing. Otherwise the
     * request is sent directly.
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(DeviceDetailActivity.this, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked. A grant reopens pickImage and a denial does nothing.
        // Other request codes go to the base class.
        if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * Shared by the storage and camera requests from pickImage.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                // The selector returns the full local selection, previously preselected paths
                // included. So every local entry in the grid is replaced rather than added to.
                mSelectPath = data.getStringArrayListExtra("select_result");
                StringBuilder sb = new StringBuilder();
                // Walks backwards so that removing an entry does not shift entries not yet
                // checked. Every entry without "data/upload" goes, the placeholder included, and
                // only server photos remain.
                for (int i = lists.size() - 1; i >= 0; i--) {
                    if (!lists.get(i).getImgurl().contains("data/upload")) {
                        lists.remove(i);
                    }
                }
                for (String p : mSelectPath) {
                    sb.append(p);
                    sb.append("\n");
                    PhotosEntity entity = new PhotosEntity();
                    entity.setAppname("");
                    entity.setId("");
                    entity.setImgurl(p);
                    entity.setImgurlNet(p);
                    // Each path goes in through updatePhotos, which puts the placeholder back last
                    // every time.
                    lists = updatePhotos(lists, entity);
                }
                PhotoListAdapter photoListAdapter = new PhotoListAdapter(this,
                        lists, R.layout.list_item_select_photos, listener, true);
                gvPhoto.setAdapter(photoListAdapter);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Compresses each selected file and uploads the bytes. The urls returned by the server feed
     * addEquipment.
     */
    private void uploadImgs() {
        List<byte[]> list = new ArrayList<>();
        // Paths whose file no longer exists are skipped, so the byte list can be shorter than
        // mSelectPath.
        for (int i = 0; i < mSelectPath.size(); i++) {
            File file = new File(mSelectPath.get(i));
            if (file != null && file.exists()) {
                Bitmap bitmap = FileAccessor.getSmallBitmap(file.getPath());
                list.add(Utils.Bitmap2Bytes(bitmap));
            } else {
                continue;
            }
        }
        String loginID = PreferencesUtils.getString(this, "loginID", "");
        // Posts the image bytes, the login id and 2 to "uploadImgs". On success ("1") the returned
        // url list goes to addEquipment. Otherwise the server's message or a network-error toast
        // is shown, and the device is not saved.
        BaseApp.httpLoader.post(UrlUserApi.BASE, "uploadImgs", String.class, "urls",
                DeviceDetailActivity.this, true, new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(ResultData mResult) {
                        if (mResult.getSuccess().equals("1")) {
                            List<String> list = (List<String>) mResult.getDataList();
                            addEquipment(list);
                        } else {
                            MyToast.showToast(mResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        MyToast.showToast(R.string.NETWORKERROR);
                    }
                }, list, loginID, 2);
    }
    private void addEquipment(List<String> imgs) {
        String others = "";
        String img = "";
        // The device's photos already on the server go first, then the ones just uploaded.
        for (int i = lists.size() - 1; i >= 0; i--) {
            if (lists.get(i).getImgurl().contains("data/upload")) {
                imgs.add(0, lists.get(i).getImgurl());
            }
        }
        JSONObject jsonObject = new JSONObject();
        // Each row becomes one key/value pair keyed by the row name, so a repeated name keeps only
        // the last row's content. With no rows, others stays "".
        if (mListItem.size() > 0) {

            for (int i = 0; i < mListItem.size(); i++) {
                String key = mListItem.get(i).getName();
                String value = mListItem.get(i).getContent();
                try {
                    jsonObject.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            others = jsonObject.toString();

        }
        // Joins the urls with ";" and no trailing separator. For example [a, b, c] gives "a;b;c".
        // An empty list leaves img as "".
        if (!StringUtils.isEmpty(imgs)) {
            for (int i = 0; i < imgs.size(); i++) {
                if (i != imgs.size() - 1) {
                    img = img + imgs.get(i) + ";";
                } else {
                    img = img + imgs.get(i);
                }
            }
        }
        String loginID = PreferencesUtils.getString(this, "loginID", "");
        // The device id (empty for a new device) and station come from the passed entity, mTypeId
        // and mType from the device or the type list. A success result closes the screen.
        BaseApp.httpLoader.post(UrlEnergyinfoApi.BASE, "addEquipment", String.class, "urls",
                DeviceDetailActivity.this, false, new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(ResultData mResult) {
                        if (mResult.getSuccess().equals("1")) {
                            MyToast.showToast(mResult.getMsg());
                            finish();
                        } else {
                            MyToast.showToast(mResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        MyToast.showToast(R.string.NETWORKERROR);
                    }
                }, loginID, mDeviceEntity.getId(), mDeviceEntity.getStation_id(), mTypeId, mType, tvName.getText().toString(), others, img);
    }

    @OnClick({R.id.tv_submit, R.id.ll_type, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if (validate()) {
                    // Upload runs only when local photos were picked. Otherwise addEquipment gets an
                    // empty list and sends no image urls.
                    if (mSelectPath.size() > 0) {
                        uploadImgs();
                    } else {
                        List<String> list = new ArrayList<String>();
                        addEquipment(list);
                    }
                }
                break;
            case R.id.ll_type:
                selectType();
                break;
            case R.id.tv_add:
                // The new row's id is the current row count; for example, three rows give the id
                // "3". The name and content start empty and are filled in through the adapter.
                DeviceItemEntity entity = new DeviceItemEntity();
                entity.setId(mListItem.size() + "");
                entity.setName("");
                entity.setContent("");
                mListItem.add(entity);
                deviceItemAdapter.notifyDataSetChanged();
                break;
        }
    }
    /**
     * Loads the type list. On success a device without a type defaults to the first one.
     */
    private void getEquipmentType() {
        String loginID = PreferencesUtils.getString(this, "loginID");
        BaseApp.httpLoader.post(UrlEnergyinfoApi.BASE, "getEquipmentType", EquipmentTypeEntity.class, "list",
                this, false, new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(ResultData mResult) {
                        if (mResult.getSuccess().equals("1")) {
                            // mListArea is replaced in full on each success, so the dialog always
                            // uses the latest list.
                            List<EquipmentTypeEntity> list = (List<EquipmentTypeEntity>) mResult.getDataList();
                            mListArea.clear();
                            mListArea.addAll(list);
                            // An empty list or a device with a type leaves mTypeId and mType unchanged.
                            if (!StringUtils.isEmpty(mListArea) && StringUtils.isEmpty(mTypeId)) {
                                mTypeId = mListArea.get(0).getId();
                                mType = mListArea.get(0).getType_name();
                                tvType.setText(mType);
                            }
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
     * Labels follow mListArea's order, so the clicked index picks the matching id and name. If the
     * type list has not loaded yet, the dialog has no items.
     */
    private void selectType() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mListArea.size(); i++) {
            list.add(mListArea.get(i).getType_name());
        }
        arr = list.toArray(new String[list.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择");
        builder.setItems(arr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tvType.setText(arr[i]);
                mTypeId = mListArea.get(i).getId();
                mType = mListArea.get(i).getType_name();
            }
        });
        builder.create();
        builder.show();
    }
}
