/*
 * Drives the live-class detail screen under Robolectric. Each test opens a class by its id the way
 * the app jumps to it, then taps the main action button, whose label and target depend on the
 * class's state. It then checks the toast, the refreshed labels or the page the tap started. Some
 * tests post sign-ups to the server directly, so seeded counts change during the run and later
 * checks read the count off the screen instead of assuming it.
 */
package com.quavifen.huaxin.fragment1;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.quavifen.huaxin.Pub.LiveWebActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Activity.LiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import host.Screen;
import host.Server;
import open.tbs.PdfActivity;
import open.tbs.WebCoreActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A live class's details and refresh, sign-up, cancelling, the room, test pages, slides. */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    /**
     * Goes through Open.screen. That logs in as the seeded user, asks JumpDetailsHelper to start
     * the screen for the class id (with -1 as the second argument), then builds and settles for
     * 1500 ms the activity the main screen started.
     */
    private static LiveActivity open(final int cid) throws Exception {
        return Open.screen(LiveActivity.class, h -> h.StartLiveActivity(cid, -1));
    }

    @Test
    public void viewLiveDetailsRefreshedAroundTheStart() throws Exception {
        LiveActivity a = open(6);
        assertTrue(Screen.shows(a, "通信电源维护要点"));
        assertTrue(Screen.shows(a, "15 / 50人报名"));
        assertTrue(Screen.shows(a, "直播报名"));
        assertTrue(Screen.shows(a, "张明"));
        // Another user signs up behind the screen's back, so the screen can only show the new
        // count if it fetches the details again.
        Server.post("studyapi", "ZhiboClassUserSignUp", "UID=1002&CID=6");
        // Advancing the main looper's clock by ten seconds lets delayed work posted there run.
        // That is how the count moves from 15 to 16, one more for the posted sign-up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Screen.settle(a, 1500);
        assertTrue(Screen.shows(a, "16 / 50人报名"));
    }

    @Test
    public void signUpThroughTheApi() throws Exception {
        LiveActivity a = open(1);
        assertTrue(Screen.shows(a, "我要报名"));
        // others may have signed up for this class earlier in the run: one more than before
        String count = Screen.find(a.getWindow().getDecorView(), " / 50人报名").getText().toString();
        // Pulls the leading number out of the count text; for "15 / 50..." group 1 is "15", so
        // after the tap the check expects 16.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+) / 50人报名").matcher(count);
        assertTrue(m.find());
        int before = Integer.parseInt(m.group(1));
        Screen.click(a.findViewById(R.id.tv_wybm));
        Screen.settle(a, 1500);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screen.shows(a, "取消报名"));
        assertTrue(Screen.shows(a, (before + 1) + " / 50人报名"));
    }

    @Test
    public void signUpOnThePageWhenNotAutomatic() throws Exception {
        LiveActivity a = open(2);
        Screen.click(a.findViewById(R.id.tv_wybm));
        // Class 2 does not sign up through the API: the tap opens the sign-up page in a web
        // screen, with the class id carried as id=2 in the query.
        assertEquals("https://study.example/M/ZhiboSign.aspx?id=2&d=1", Open.nextUrl(a, WebCoreActivity.class));
    }

    @Test
    public void signUpWhenTheClassIsFull() throws Exception {
        LiveActivity a = open(5);
        assertTrue(Screen.shows(a, "1 / 2人报名"));
        // Another user takes the second of two places first, so the seeded user's tap finds the
        // class full and the toast names the limit of 2.
        Server.post("studyapi", "ZhiboClassUserSignUp", "UID=1002&CID=5");
        Screen.click(a.findViewById(R.id.tv_wybm));
        Screen.settle(a, 1500);
        assertEquals("报名人数已满（2人），无法报名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelMySignUp() throws Exception {
        LiveActivity a = open(3);
        assertTrue(Screen.shows(a, "取消报名"));
        Screen.click(a.findViewById(R.id.tv_wybm));
        Screen.settle(a, 1500);
        assertEquals("取消报名成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screen.shows(a, "我要报名"));
    }

    @Test
    public void enterTheLiveRoom() throws Exception {
        LiveActivity a = open(12);
        assertTrue(Screen.shows(a, "直播中"));
        Screen.click(a.findViewById(R.id.tv_wybm));
        // Entering the room goes through a dialog. Tapping its button is what starts the room
        // page, whose URL carries the class id 12 and the seeded user's id 1001.
        Screen.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_click));
        Screen.settle(a, 1500);
        assertEquals("https://study.example/m/liveroom.aspx?cid=12&uid=1001", Open.nextUrl(a, LiveWebActivity.class));
    }

    @Test
    public void takeTheTestAndTheQuestionnaire() throws Exception {
        LiveActivity a = open(14);
        assertTrue(Screen.shows(a, "参加测试"));
        Screen.click(a.findViewById(R.id.tv_wybm));
        assertEquals("https://study.example/M/ZhiboTest.aspx?id=14&d=1", Open.nextUrl(a, WebCoreActivity.class));
        // A class in another state gives the same button a different target: the questionnaire
        // page instead of the test page.
        LiveActivity b = open(15);
        Screen.click(b.findViewById(R.id.tv_wybm));
        assertEquals("https://study.example/M/ZhiboQA.aspx?id=15&d=1", Open.nextUrl(b, WebCoreActivity.class));
    }

    @Test
    public void slidesShareAndATeacher() throws Exception {
        LiveActivity a = open(1);
        Screen.click(a.findViewById(R.id.ll_kjll));
        // A dialog may or may not come before the slides open; when one is shown its positive
        // button is pressed, so the PDF screen still starts.
        if (ShadowAlertDialog.getLatestAlertDialog() != null) {
            Screen.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        }
        assertEquals("https://study.example/upload/zhibo/ppt1.pdf", Open.nextUrl(a, PdfActivity.class));
        Screen.click(a.findViewById(R.id.ll_right));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Sharing copies a text built from the class id and title to the clipboard instead of
        // starting a screen.
        assertEquals("【直播分享】#1#5G网络切片技术解析", clip.getPrimaryClip().getItemAt(0).getText().toString());
        Screen.click(a.findViewById(R.id.tv_author));
        // Tapping the teacher's name starts a screen carrying the teacher's user id, 1002, under
        // UID.
        assertEquals(1002, shadowOf(a).getNextStartedActivity().getIntExtra("UID", 0));
    }
}
