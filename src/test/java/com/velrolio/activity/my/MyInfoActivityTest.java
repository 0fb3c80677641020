/*
 * Tests the profile screen of logged-in user "1": displaying its fields, saving the real name, and
 * the full avatar chain from picking a photo, through cropping, to the upload and the refreshed
 * portrait. Setup opens MyInfoActivity and waits until the account field shows "admin", so each
 * test starts with the profile loaded. The avatar test builds each screen in the chain itself. It
 * passes each recorded intent on to the next screen and returns each result by hand with
 * receiveResult, in the order the profile screen starts them.
 */
package com.velrolio.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.velrolio.AppTestBase;
import com.velrolio.activity.R;
import com.velrolio.base.BaseApp;
import com.velrolio.base.ConfigUtils;
import com.velrolio.standin.StandInServer;
import com.velrolio.widget.CropImageView;
import com.velrolio.widget.multi_image_selector.MultiImageSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

public class MyInfoActivityTest extends AppTestBase {
    private MyInfoActivity activity;

    @Before
    public void open() throws Exception {
        login("1");
        activity = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        // Profile data arrives asynchronously, so the tests read fields only after the account
        // field has been filled.
        waitFor(() -> "admin".equals(text(R.id.tv_no)));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsProfileAndSavesName() throws Exception {
        assertEquals("13800000001", text(R.id.tv_phone));
        assertEquals("运维部", text(R.id.tv_department));
        ((TextView) activity.findViewById(R.id.tv_name)).setText(" ");
        // A name made of a single space must be treated as empty, and saving is refused with a
        // toast.
        clickRight1(activity);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.tv_name)).setText("王芳");
        // With a real name the screen saves and finishes, and user "1"'s record in StandInServer
        // must hold the new nickname.
        clickRight1(activity);
        waitFor(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王芳", StandInServer.find("users", "id", "1").get("user_nicename").getAsString());
    }

    @Test
    public void picksCropsUploadsAndSavesAvatar() throws Exception {
        // A solid red 300 × 200 PNG: its size differs from the 160 × 160 crop checked later, and
        // its colour lets the final portrait be recognised from a single pixel.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Any query sent to the MediaStore authority is answered by this provider with the same
        // one-row cursor, whose only value is the photo's path.
        MatrixCursor pictures = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        pictures.addRow(new Object[]{photo.getPath()});
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return pictures; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        // Granted before the selector is built, because the selector reads the shared images.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        click(activity.findViewById(R.id.ll_header));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        MultiImageSelectorActivity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick.intent).setup().get();
        GridView grid = (GridView) selector.findViewById(R.id.grid);
        // The grid has two cells for the one image, and the photo is at position 1; clicking it
        // must finish the selector at once, and its result intent is then handed back to the
        // profile screen.
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        assertTrue(selector.isFinishing());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The profile screen must pass the picked file's path on to the crop screen in the path
        // extra.
        assertEquals(photo.getPath(), crop.intent.getStringExtra("path"));
        ClipImageViewActivity clip = Robolectric.buildActivity(ClipImageViewActivity.class, crop.intent).setup().get();
        CropImageView cropView = (CropImageView) clip.findViewById(R.id.cropImageView);
        // The crop view loads its image asynchronously, so the test waits for a drawable before
        // pressing the crop action.
        waitFor(() -> cropView.getDrawable() != null);
        clickRight1(clip);
        // The crop result is read from the static BaseApp.mCropBitmap, and from the 300 × 200
        // source it must come out 160 × 160.
        assertEquals(160, BaseApp.mCropBitmap.getWidth());
        assertEquals(160, BaseApp.mCropBitmap.getHeight());
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(clip).getResultIntent());

        // Returning the crop result to the profile screen starts the upload; the toast marks it
        // done, after which user "1"'s avatar field holds the uploaded path.
        waitForToast("头像已更新");
        String avatar = StandInServer.find("users", "id", "1").get("avatar").getAsString();
        ImageView portrait = (ImageView) activity.findViewById(R.id.mPortrait);
        // The portrait counts as refreshed only once it shows a bitmap whose pixel (10, 10) is the
        // red of the source photo.
        waitFor(() -> portrait.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) portrait.getDrawable()).getBitmap().getPixel(10, 10) == Color.RED);
        // Fetching the stored avatar from ConfigUtils.ServerBase shows that the uploaded file
        // itself is the 160-pixel-wide crop.
        try (InputStream in = new URL(ConfigUtils.ServerBase + avatar).openStream()) {
            assertEquals(160, BitmapFactory.decodeStream(in).getWidth());
        }
    }
}
