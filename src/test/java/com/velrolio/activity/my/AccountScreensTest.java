/*
 * Tests the personal-tab screens with user 1 logged in: the password change, the feedback form,
 * the version screen and the paged message list. Form checks answer with toasts at once and are
 * read directly, while server replies are awaited. A changed password is proved by a fresh
 * LoginActivity logging in with it.
 */
package com.velrolio.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.velrolio.AppTestBase;
import com.velrolio.activity.MainActivity;
import com.velrolio.activity.R;
import com.velrolio.activity.login.LoginActivity;
import com.velrolio.standin.StandInServer;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Password change, feedback, version and messages of the personal tab.
 */
public class AccountScreensTest extends AppTestBase {

    @Before
    public void loggedIn() {
        login("1");
    }

    private static TextView view(Activity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    @Test
    public void changesPasswordThenItLogsIn() throws Exception {
        MyUpdatePwdActivity activity = Robolectric.buildActivity(MyUpdatePwdActivity.class).setup().get();
        // Each click reports only the first failing check, in this order: old password, new
        // password, confirmation, then the two new passwords matching. All of these run before any
        // request.
        click(view(activity, R.id.tv_submit));
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        view(activity, R.id.et_pwd1).setText("000000");
        click(view(activity, R.id.tv_submit));
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        view(activity, R.id.et_pwd2).setText("abc123");
        click(view(activity, R.id.tv_submit));
        assertEquals("请输入确认新密码", ShadowToast.getTextOfLatestToast());
        view(activity, R.id.et_pwd3).setText("abc124");
        click(view(activity, R.id.tv_submit));
        assertEquals("两次输入新密码不一致", ShadowToast.getTextOfLatestToast());
        view(activity, R.id.et_pwd3).setText("abc123");
        click(view(activity, R.id.tv_submit));
        // The new passwords now match and pass the local checks, but the server refuses the wrong
        // old password, so its toast is awaited.
        waitForToast("旧密码错误");

        // With the correct old password the change succeeds and the screen finishes; after that,
        // the new password logs admin in.
        view(activity, R.id.et_pwd1).setText("123456");
        click(view(activity, R.id.tv_submit));
        waitFor(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        view(login, R.id.tv_phone).setText("admin");
        view(login, R.id.tv_password).setText("abc123");
        click(view(login, R.id.tv_submit));
        waitFor(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void sendsFeedbackOfTheRightLength() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(view(activity, R.id.tv_submit));
        assertEquals("请填写对我们的建议", ShadowToast.getTextOfLatestToast());
        // Content must be 10 to 200 characters. Three characters are refused, and the 16-character
        // text below is accepted.
        view(activity, R.id.tv_content).setText("太短了");
        click(view(activity, R.id.tv_submit));
        assertEquals("反馈建议不少于10字，不多于200字", ShadowToast.getTextOfLatestToast());

        view(activity, R.id.tv_content).setText("地图页面希望能显示站点的实时温度");
        click(view(activity, R.id.tv_submit));
        waitFor(activity::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The stored feedback is looked up by its content, and its people field holds the sender.
        assertEquals("张伟", StandInServer.find("feedbacks", "content", "地图页面希望能显示站点的实时温度").get("people").getAsString());
    }

    @Test
    public void versionShowsInstalledVersionAndCompany() {
        VersionActivity activity = Robolectric.buildActivity(VersionActivity.class).setup().get();
        // Both labels are filled during setup, so they are read without waiting.
        assertEquals("当前版本：V1.0", view(activity, R.id.tv_version).getText().toString());
        assertEquals("Velrolio", view(activity, R.id.tv_company).getText().toString());
    }

    @Test
    public void messagesPageAndOpen() throws Exception {
        MyNoticeActivity activity = Robolectric.buildActivity(MyNoticeActivity.class).setup().get();
        ListView list = ((PullRefreshListView) activity.findViewById(R.id.mListView)).getListView();
        // The first page holds 10 messages plus the extra entry, and its first row is message 12.
        waitFor(() -> list.getAdapter().getCount() == 11);
        assertEquals("系统消息 12：设备巡检提醒", ((com.velrolio.entity.NoticeEntity) list.getItemAtPosition(0)).getTitle());

        // Selecting row 10 loads a second page of two messages, bringing the count to 13.
        list.setSelection(10);
        waitFor(() -> list.getAdapter().getCount() == 13);

        // Clicking message 12 opens WebviewActivity with a details title and the server base plus
        // notice/12 as its URL. The web screen built from that intent shows the same title.
        list.performItemClick(null, 0, 0);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("消息详情", web.getStringExtra("title"));
        assertEquals(StandInServer.base() + "notice/12", web.getStringExtra("url"));
        assertTrue(Robolectric.buildActivity(WebviewActivity.class, web).setup().get().getTitle().toString().contains("消息详情"));
    }
}
