/*
 * Drives the web page, settings, FAQ, article list and share screens through Robolectric with user
 * "1" logged in, and checks both what each screen shows and what StandInServer ends up storing.
 * Each test builds its activity from an intent and waits on asynchronous loads with waitFor.
 * Screens started by a click are only recorded, so the test reads the intent back from the shadow
 * activity and builds the next screen itself when it needs it. The list and confirm helpers reach
 * into the pull-to-refresh list and the most recent alert dialog, which several tests share.
 */
package com.velrolio.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velrolio.AppTestBase;
import com.velrolio.activity.MainActivity;
import com.velrolio.activity.R;
import com.velrolio.entity.MainAppEntity;
import com.velrolio.entity.ShareListEntity;
import com.velrolio.standin.StandInServer;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.widget.multi_image_selector.MultiImageSelectorActivity;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Web pages, settings, FAQ, articles and sharing.
 */
public class InfoScreensTest extends AppTestBase {

    @Before
    public void loggedIn() {
        // Runs before each test, so every screen below opens with user "1" already signed in.
        login("1");
    }

    private static ListView list(Activity activity) {
        // The list sits inside PullRefreshListView, so adapter counts and item positions are read
        // from its inner ListView, and the counts asserted below come from that adapter.
        return ((PullRefreshListView) activity.findViewById(R.id.mListView)).getListView();
    }

    private static void confirm(int button) {
        // Acts on whichever AlertDialog was shown last, so call it right after the click that
        // opens the dialog; if another dialog opened in between, that one would be confirmed
        // instead.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    @Test
    public void webScreenShowsTitleAndLoadsUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("title", "通知详情").putExtra("url", StandInServer.base() + "notice/3");
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertEquals("通知详情", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // The WebView shadow records the last URL passed to it, which shows that the url extra
        // reached the page unchanged.
        assertEquals(StandInServer.base() + "notice/3", shadowOf((WebView) activity.findViewById(R.id.webview_content)).getLastLoadedUrl());
    }

    @Test
    public void settingsShowAndClearCacheThenLogOut() throws Exception {
        // Writing 1024 × 1024 bytes into the image loader's disk cache directory gives the
        // settings screen a known size, which it must display as "1.00 MB".
        File cached = new File(ImageLoader.getInstance().getDiskCache().getDirectory(), "cached-image");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[1024 * 1024]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = (TextView) activity.findViewById(R.id.tv_Cache);
        // The cache size is computed asynchronously, so the test polls until the text settles
        // instead of asserting right after setup.
        waitFor(() -> "1.00 MB".equals(size.getText().toString()));

        click(activity.findViewById(R.id.ll_cache));
        // Confirming the clear-cache dialog must bring the size down to "0.00 MB", show a toast
        // and delete the seeded file from disk.
        confirm(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "0.00 MB".equals(size.getText().toString()));
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        click(activity.findViewById(R.id.tv_exit));
        // Confirming logout must clear the isLogin preference and start MainActivity with the exit
        // flag set to true.
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertFalse(PreferencesUtils.getBoolean(activity, "isLogin"));
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("exit", false));
    }

    @Test
    public void faqShowsTheAnswers() throws Exception {
        QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        // Waits until the screen finishes; the latest toast must then begin with the first
        // question's text.
        waitFor(activity::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("忘记密码怎么办？"));
    }

    /**
     * The type extra selects the article category that ApplistActivity loads; types "2" and "3"
     * give the two differently titled lists below.
     */
    private ApplistActivity articles(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplistActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(ApplistActivity.class, intent).setup().get();
    }

    @Test
    public void articlesOfTwoTypesPageAndOpen() throws Exception {
        ApplistActivity knowledge = articles("2");
        assertEquals("能源知识", knowledge.getTitle().toString());
        ListView rows = list(knowledge);
        // When loaded, the first page gives the adapter 21 rows; selecting row 20 near the end
        // must load the next page, which raises the count to 24.
        waitFor(() -> rows.getAdapter().getCount() == 21);
        rows.setSelection(20);
        waitFor(() -> rows.getAdapter().getCount() == 24);

        ApplistActivity helper = articles("3");
        assertEquals("运维助手", helper.getTitle().toString());
        waitFor(() -> list(helper).getAdapter().getCount() == 3);
        // Clicking row 0 must start the web screen with that article's own title and url, which
        // ties this list to WebviewActivity.
        MainAppEntity first = (MainAppEntity) list(helper).getItemAtPosition(0);
        assertEquals("运维助手第1篇", first.getTitle());
        list(helper).performItemClick(null, 0, 0);
        Intent web = shadowOf(helper).getNextStartedActivity();
        assertEquals("运维助手第1篇", web.getStringExtra("title"));
        assertEquals(first.getUrl(), web.getStringExtra("url"));
    }

    @Test
    public void postsAShareWithAPhotoAndTheListReloads() throws Exception {
        ShareInActivity shares = Robolectric.buildActivity(ShareInActivity.class).setup().get();
        waitFor(() -> list(shares).getAdapter().getCount() == 2);
        // clickRight1 must lead to a recorded start of SharePostActivity; because the start is
        // only recorded, the post screen is built separately below.
        clickRight1(shares);
        assertEquals(SharePostActivity.class.getName(), shadowOf(shares).getNextStartedActivity().getComponent().getClassName());

        SharePostActivity post = Robolectric.buildActivity(SharePostActivity.class).setup().get();
        click(post.findViewById(R.id.tv_submit));
        assertEquals("请输入分享内容", ShadowToast.getTextOfLatestToast());

        GridView photos = (GridView) post.findViewById(R.id.gv_photo);
        // The grid is measured and laid out by hand so that getChildAt(0) returns a real cell;
        // without a layout pass the GridView has no child views to click.
        photos.measure(0, 0);
        photos.layout(0, 0, 720, 400);
        // Clicking the inner view of the first cell must start MultiImageSelectorActivity for a
        // result, which is answered by hand below.
        click(((ViewGroup) photos.getChildAt(0)).getChildAt(0));
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands back the selector's result directly: select_result lists the written PNG's path,
        // and the grid then holds 2 cells.
        shadowOf(post).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        assertEquals(2, photos.getAdapter().getCount());

        ((TextView) post.findViewById(R.id.tv_content)).setText("新换热器已经投入使用");
        click(post.findViewById(R.id.tv_submit));
        waitFor(post::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The record that StandInServer stored is found by its content text and must carry exactly
        // one image.
        JsonObject stored = StandInServer.find("shares", "content", "新换热器已经投入使用");
        assertEquals(1, stored.getAsJsonArray("imgs").size());

        // After the post, the share list must reload from 2 rows to 3, with the new share first,
        // showing the poster's nickname and the same image path the server stored.
        waitFor(() -> list(shares).getAdapter().getCount() == 3);
        ShareListEntity newest = (ShareListEntity) list(shares).getItemAtPosition(0);
        assertEquals("张伟", newest.getUser_nicename());
        assertEquals(stored.getAsJsonArray("imgs").get(0).getAsString(), newest.getImgs().get(0));
    }
}
