/*
 * Lets the user write a share post with text and photos, then submits it in one or two server
 * calls. mSelectPath holds the chosen image paths. updatePhotos rebuilds the grid from it, and the
 * grid's listener either removes a path or opens the multi-image picker, whose result replaces the
 * list in onActivityResult. On submit, empty text is refused and a post without photos goes
 * straight to postShare. Otherwise uploadImgs sends the images first and passes the returned URLs,
 * joined by semicolons, to postShare. A successful post broadcasts SHARESUCCESS on the event bus
 * and closes the screen.
 */
package com.velrolio.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolio.activity.R;
import com.velrolio.adapter.PhotoListAdapter;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.common.EventCustom;
import com.velrolio.common.EventKey;
import com.velrolio.entity.PhotosEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.listener.ICustomListener;
import com.velrolio.url.UrlUserApi;
import com.velrolio.utils.FileAccessor;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;
import com.velrolio.utils.Utils;
import com.velrolio.widget.MyGridView;
import com.velrolio.widget.multi_image_selector.MultiImageSelector;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 发布站内分享：文字和图片，先上传图片再发布
 */
public class SharePostActivity extends BaseActivity {
    /**
     * Request code that onActivityResult checks to recognise the picker's result.
     */
    private static final int REQUEST_IMAGE = 2002;

    @BindView(R.id.gv_photo)
    MyGridView gvPhoto;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_content)
    EditText tvContent;

    /**
     * Selected image paths in order; grid position i shows path i, which the delete callback
     * relies on.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    private ArrayList<PhotosEntity> lists = new ArrayList<>();

    /**
     * 照片格子的回调：0 删除，1 添加
     */
    private ICustomListener listener = new ICustomListener() {
        @Override
        public void onCustomListener(int type, Object obj, int position) {
            // position indexes mSelectPath directly; this works because updatePhotos puts the
            // selected photos first and the add tile after them.
            if (type == 0) {
                mSelectPath.remove(position);
                updatePhotos();
            } else if (type == 1) {
                // Passing the current selection as origin preselects it in the picker, and count
                // sets a limit of 9 images.
                MultiImageSelector.create(SharePostActivity.this).showCamera(true).count(9).multi()
                        .origin(mSelectPath).start(SharePostActivity.this, REQUEST_IMAGE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_post);
        ButterKnife.bind(this);
        setTitle("发布分享");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();
        // The first call runs with an empty selection, so the grid starts with only the add tile.
        updatePhotos();
    }

    /**
     * 选中的图片在前，添加格在最后
     */
    private void updatePhotos() {
        lists.clear();
        for (String path : mSelectPath) {
            PhotosEntity entity = new PhotosEntity();
            entity.setImgurl(path);
            lists.add(entity);
        }
        PhotosEntity entityEmpty = new PhotosEntity();
        entityEmpty.setImgurl(PhotoListAdapter.ADD_TILE);
        lists.add(entityEmpty);
        // A new adapter is created on every rebuild instead of notifying the old one.
        gvPhoto.setAdapter(new PhotoListAdapter(this, lists, R.layout.list_item_select_photos, listener, true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The picker's list replaces the selection rather than being merged into it; a
            // cancelled picker leaves it unchanged, since only RESULT_OK is handled.
            mSelectPath = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
            updatePhotos();
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // Text is required and photos are optional; with no photos the upload call is skipped and
        // an empty image string is posted.
        if (StringUtils.isEmpty(tvContent)) {
            MyToast.showToast("请输入分享内容");
        } else if (mSelectPath.isEmpty()) {
            postShare("");
        } else {
            uploadImgs();
        }
    }

    private void uploadImgs() {
        List<byte[]> list = new ArrayList<>();
        for (String path : mSelectPath) {
            // Each path is loaded as a reduced bitmap through getSmallBitmap and turned into
            // bytes, so the request carries one byte array per selected photo.
            list.add(Utils.Bitmap2Bytes(FileAccessor.getSmallBitmap(path)));
        }
        String loginID = PreferencesUtils.getString(this, "loginID", "");
        // The post is sent only from this success callback; if the result is not "1" the server
        // message is shown and nothing is posted.
        BaseApp.httpLoader.post(UrlUserApi.BASE, "uploadImgs", String.class, "urls", this, true, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    List<String> urls = mResult.getDataList();
                    // Example: returned URLs a and b become "a;b", the format postShare expects.
                    postShare(TextUtils.join(";", urls));
                } else {
                    MyToast.showToast(mResult.getMsg());
                }
            }

            @Override
            public void onError(Exception error) {
                MyToast.showToast(R.string.NETWORKERROR);
            }
        }, list, loginID, 3);
    }

    /**
     * @param imgs 图片地址，以 ";" 分隔
     */
    private void postShare(String imgs) {
        // The arguments after the listener, login ID, text and image string, are passed to
        // ConditionPost in this order.
        String loginID = PreferencesUtils.getString(this, "loginID");
        BaseApp.httpLoader.post(UrlUserApi.BASE, "ConditionPost", String.class, "", this, true, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                MyToast.showToast(mResult.getMsg());
                // The server message is shown either way, but only a "1" result notifies other
                // screens and closes this one.
                if ("1".equals(mResult.getSuccess())) {
                    EventCustom eventCustom = new EventCustom();
                    eventCustom.setTag(EventKey.SHARESUCCESS);
                    EventBus.getDefault().post(eventCustom);
                    finish();
                }
            }

            @Override
            public void onError(Exception error) {
                MyToast.showToast(R.string.NETWORKERROR);
            }
        }, loginID, StringUtils.getEditText(tvContent), imgs);
    }
}
