/*
 * Robolectric tests of MainFragmentActivity after login through the Login helper. They cover tab
 * switching, the double back press, the daily sign-in popup, the news hint popup, opening shares
 * from the clipboard on resume, the update offer and push broadcasts. Steps.forget is called
 * before each action whose launched screen Steps.started then checks.
 */
package com.quavifen.huaxin;

import android.Manifest;
import android.app.ActivityThread;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavifen.huaxin.fragment1.Activity.CultivateActivity;
import com.quavifen.huaxin.fragment1.Activity.LearnActivity;
import com.quavifen.huaxin.fragment1.Activity.LiveActivity;
import com.quavifen.huaxin.fragment1.Activity.LiveMsgActivity;
import com.quavifen.huaxin.fragment1.Activity.NewQuestionsActivity;
import com.quavifen.huaxin.fragment1.Steps;
import com.quavifen.huaxin.fragment4.Me;
import com.quavifen.huaxin.fragment4.activity.CreditsActivity;
import com.quavifen.huaxin.fragment4.activity.Messages.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import host.Login;
import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main frame after the login. */
@RunWith(RobolectricTestRunner.class)
public class MainFrameTest {

    /** Logs in and lets the frame's delayed popups (one second after the start) and their answers arrive. */
    private static MainFragmentActivity logIn(String account) throws Exception {
        MainFragmentActivity main = Login.as(account, "123456");
        // Advances the paused main looper by one second so that the delayed popup tasks run before
        // Screen.settle waits for their answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return Screen.settle(main, 1000);
    }

    private static boolean shown(MainFragmentActivity main, int tab) {
        // Indexes the fragment manager's list, so it relies on the four tab fragments being held
        // in tab order 0 to 3.
        return main.getSupportFragmentManager().getFragments().get(tab).isVisible();
    }

    @Test
    public void switchTabsAndPressBackTwiceToLeave() throws Exception {
        MainFragmentActivity main = Login.asSeededUser();
        int[] tabs = {R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4};
        // Ending on tab 0 shows that the first tab can be shown again after being hidden, not only
        // at the start.
        for (int t : new int[]{1, 2, 3, 0}) {
            Screen.click(main.findViewById(tabs[t]));
            // Exactly one fragment may be visible after each click: the clicked tab true, every
            // other tab false.
            for (int other = 0; other < 4; other++) assertEquals(other == t, shown(main, other));
        }
        // The first back press only shows the warning toast and keeps the frame. The second one
        // finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void dailySignInOnceADay() throws Exception {
        // Same pattern as the check-in date in the user record, so the two compare as plain
        // strings.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        MainFragmentActivity main = logIn("13800000002");
        // The popup is expected only when the stored check-in date is not today. The test
        // therefore holds both on a fresh seed and on a rerun the same day.
        if (!today.equals(MainFragmentActivity.user.getCheckinTime())) {  // the first sign-in of the day
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            String said = ((TextView) pop.getContentView().findViewById(R.id.tv_signin_info)).getText().toString();
            assertTrue(said, said.startsWith("签到成功，积分+5"));
            Screen.click(pop.getContentView().findViewById(R.id.tv_click));
            assertFalse(pop.isShowing());
        }
        // Cleared so that the toast check below sees only what the second login showed.
        ShadowToast.reset();
        main = logIn("13800000002");
        // After a second login the user record must carry today's date as its last check-in.
        assertEquals(today, MainFragmentActivity.user.getCheckinTime());
        assertFalse(ShadowToast.showedToast("今天已经签到过了，明天再来吧"));  // signed in: no second sign-in
        Screen.click(main.findViewById(R.id.ll_tab4));
        Steps.forget();
        Screen.click(Screen.settle(main, 500).findViewById(R.id.ll_gold));
        TextView signIn = Screen.find(Me.open(CreditsActivity.class).getWindow().getDecorView(), "每日签到");
        // The date is looked for only inside the row that holds the sign-in label, so today's date
        // in another row does not count.
        assertNotNull(Screen.find((View) signIn.getParent(), today));  // the newest sign-in in my coins' history is today's
    }

    @Test
    public void followNewQuestionsAndLiveMessagesHint() throws Exception {
        MainFragmentActivity main = logIn("13800000001");  // invited to three questions, signed up for live classes
        // popupWindow is the frame's field for the news hint. It stays null when there is nothing
        // new, as the last assertion checks.
        View hint = main.popupWindow.getContentView();
        assertTrue(main.popupWindow.isShowing());
        assertEquals(View.VISIBLE, hint.findViewById(R.id.ll_tiwen_kuang).getVisibility());
        assertEquals(View.VISIBLE, hint.findViewById(R.id.ll_zhibo_kuang).getVisibility());
        Steps.forget();
        // Each link opens its own list screen, and the first one also dismisses the hint. The
        // second link is still clicked through the content view the test holds.
        Screen.click(hint.findViewById(R.id.tv_click_wen));
        Steps.started(NewQuestionsActivity.class);
        assertFalse(main.popupWindow.isShowing());
        Screen.click(hint.findViewById(R.id.tv_click_bo));
        Steps.started(LiveMsgActivity.class);
        assertNull(logIn("13800000003").popupWindow);  // no news for this user: no hint
    }

    @Test
    public void openContentSharedThroughClipboard() throws Exception {
        MainFragmentActivity main = Login.asSeededUser();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        Instrumentation instrumentation = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        // One share of each kind, with the id between the first two # signs. Splitting the first
        // one on # gives 101 at index 1, which must arrive at LearnActivity as KCID. The empty
        // titles show a title is not needed to open a share.
        String[] shares = {"【课程分享】#101#5G网络规划与优化", "【培训分享】#2#", "【直播分享】#3#"};
        Class<?>[] screens = {LearnActivity.class, CultivateActivity.class, LiveActivity.class};
        String[] keys = {"KCID", "PXID", "CID"};
        for (int i = 0; i < 3; i++) {
            Steps.forget();
            clipboard.setPrimaryClip(ClipData.newPlainText("share", shares[i]));
            instrumentation.callActivityOnPause(main);  // the user copies in another app and comes back
            instrumentation.callActivityOnResume(main);
            // Pausing and resuming is what makes the frame read the clipboard, so a share copied
            // while the frame was in front is not picked up.
            Intent opened = Steps.started(screens[i]);
            assertEquals(Integer.parseInt(shares[i].split("#")[1]), opened.getIntExtra(keys[i], 0));
            assertTrue(ShadowToast.showedToast("已直接跳转到分享内容"));
            // The clipboard must be empty afterwards, which keeps the next resume from opening the
            // same share again.
            assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
        ShadowToast.reset();
        clipboard.setPrimaryClip(ClipData.newPlainText("note", "订单#2024#"));  // no share: left as it is
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        // Text with # signs but without a share prefix must open nothing and show no toast.
        assertFalse(ShadowToast.showedToast("已直接跳转到分享内容"));
        assertEquals("订单#2024#", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void checkForAppUpdate() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // The package info is edited in place, so getPackageInfo reports version code 0 and the
        // app counts as older than the offered version.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionCode = 0;
        Login.asSeededUser();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检测到新版本V1.0，是否立即更新？", shadowOf(offer).getMessage().toString());
        Steps.forget();
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Accepting the offer must start a view intent whose data is the download link.
        assertEquals("https://update.example/appupdate/huaxin.apk", Steps.started(null).getDataString());
        ShadowAlertDialog.reset();
        // With version code 1 the app counts as current.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionCode = 1;
        Login.asSeededUser();
        // ShadowAlertDialog.reset cleared the first offer, so null here means the second login
        // built no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void receivePushNotifications() throws Exception {
        MainFragmentActivity main = Login.asSeededUser();
        TextView badge = main.findViewById(R.id.tv_msg_num);
        // The badge starts at whatever count the seeded user already has; the test only needs it
        // to grow.
        int before = Integer.parseInt(badge.getText().toString());
        main.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        Screen.settle(main, 100);
        // Screen.settle gives the receiver time to update the badge before it is read again.
        assertTrue(Integer.parseInt(badge.getText().toString()) > before);
        main.sendBroadcast(push("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.EXTRA", "{\"ext\":\"msg\"}"));
        Steps.forget();
        // Opening notification 7 with the message extra must lead to MessageActivity once the
        // frame has settled.
        main.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.NOTIFICATION_ID", 7).putExtra("cn.jpush.android.EXTRA", "{\"ext\":\"msg\"}"));
        Screen.settle(main, 100);
        Steps.started(MessageActivity.class);
    }

    private static Intent push(String action) {
        // setPackage limits the broadcast to receivers in this app.
        return new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }
}
