/*
 * Robolectric tests open CultivateActivity through the app's own JumpDetailsHelper launcher, by
 * way of Open.screen, and check what the screen shows and what each tap leads to: a started
 * screen, a URL, clipboard text or a toast. The training id passed to open selects seeded data,
 * and the single action button tv_wybm changes with it: id 1 offers sign-up, ids 2 and 6 offer
 * cancelling, and id 15 offers the satisfaction survey. A test that must change backend state
 * first, as with id 6, calls host.Server directly before tapping.
 */
package com.quavifen.huaxin.fragment1;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Activity.CultivateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import host.Login;
import host.Screen;
import host.Server;
import open.tbs.PdfActivity;
import open.tbs.WebCoreActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A training's details, sign-up survey, cancelling, satisfaction survey, courseware, share. */
@RunWith(RobolectricTestRunner.class)
public class CultivateActivityTest {

    /**
     * The launch goes through JumpDetailsHelper.StartCultivateActivity, so the intent carries the
     * same extras the app itself would put on it.
     */
    private static CultivateActivity open(final int pxid) throws Exception {
        return Open.screen(CultivateActivity.class, h -> h.StartCultivateActivity(pxid));
    }

    @Test
    public void viewTrainingDetails() throws Exception {
        CultivateActivity a = open(1);
        assertTrue(Screen.shows(a, "5G基站开通与调测培训"));
        assertTrue(Screen.shows(a, "5 人参与"));
        assertTrue(Screen.shows(a, "2h时长"));
        assertTrue(Screen.shows(a, "李华"));
        assertTrue(Screen.shows(a, "王建国"));
        assertTrue(Screen.shows(a, "地点：培训中心1号教室"));
        assertTrue(Screen.shows(a, "我要报名"));
    }

    @Test
    public void tapsBeforeTheDetailsArrive() throws Exception {
        MainFragmentActivity main = Login.asSeededUser();
        // The launch goes through the main screen so that its next started intent can be taken as
        // it stands; the activity is then built by hand from that intent so its lifecycle can
        // pause right after create.
        new JumpDetailsHelper(main).StartCultivateActivity(1);
        // Created only: the details are asked for, and share is tapped before they arrive.
        ActivityController<CultivateActivity> screen = Robolectric.buildActivity(CultivateActivity.class, shadowOf(main).getNextStartedActivity()).create();
        // ll_right is the share control also checked in shareAndOpenALecturer; here the test
        // passes if this early tap does no harm and the screen, once resumed and settled for 1500
        // ms, still reaches its sign-up state.
        Screen.click(screen.get().findViewById(R.id.ll_right));
        CultivateActivity a = Screen.settle(screen.start().resume().visible().get(), 1500);
        assertTrue(Screen.shows(a, "我要报名"));
    }

    @Test
    public void signUpOpensTheSurveyPage() throws Exception {
        CultivateActivity a = open(1);
        Screen.click(a.findViewById(R.id.tv_wybm));
        // The sign-up button does not sign up directly; it opens a web page whose query carries
        // the training id.
        assertEquals("https://training.example/M/traindiaoyan.aspx?id=1&d=1", Open.nextUrl(a, WebCoreActivity.class));
    }

    @Test
    public void cancelMySignUp() throws Exception {
        CultivateActivity a = open(2);
        assertTrue(Screen.shows(a, "取消报名"));
        Screen.click(a.findViewById(R.id.tv_wybm));
        // Settling lets the cancel request and the reload finish; afterwards the button reads
        // sign-up again and the count is 5, the same as for training 1.
        Screen.settle(a, 1500);
        assertEquals("取消报名成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screen.shows(a, "我要报名"));
        assertTrue(Screen.shows(a, "5 人参与"));
    }

    @Test
    public void cancelASignUpThatDoesNotExist() throws Exception {
        CultivateActivity a = open(6);
        assertTrue(Screen.shows(a, "取消报名"));
        // The sign-up is deleted on the server while the screen still offers cancelling, so the
        // tap meets a record that is gone and must be answered with the not-signed-up toast
        // instead of success.
        Server.post("studyapi", "PeiXun_PXUserDelete", "UID=1001&PXID=6");
        Screen.click(a.findViewById(R.id.tv_wybm));
        Screen.settle(a, 1500);
        assertEquals("您尚未报名，无需取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fillInTheSatisfactionSurvey() throws Exception {
        CultivateActivity a = open(15);
        assertTrue(Screen.shows(a, "满意度调查"));
        Screen.click(a.findViewById(R.id.tv_wybm));
        // The same button opens the satisfaction page here, again with the training id in the
        // query.
        assertEquals("https://training.example/M/trainmanyi.aspx?id=15&d=1", Open.nextUrl(a, WebCoreActivity.class));
    }

    @Test
    public void browseTheCourseware() throws Exception {
        CultivateActivity a = open(1);
        Screen.click(a.findViewById(R.id.ll_kjll));
        // The courseware tap may raise a confirmation dialog first; when one is showing, its
        // positive button is pressed so that the PDF viewer is still reached.
        if (ShadowAlertDialog.getLatestAlertDialog() != null) {
            Screen.click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        }
        assertEquals("https://training.example/upload/peixun/kj1.pdf", Open.nextUrl(a, PdfActivity.class));
    }

    @Test
    public void shareAndOpenALecturer() throws Exception {
        CultivateActivity a = open(1);
        Screen.click(a.findViewById(R.id.ll_right));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The shared text combines a fixed prefix with the training id and title, as the expected
        // value shows for training 1.
        assertEquals("【培训分享】#1#5G基站开通与调测培训", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Tapping the lecturer's name starts another activity whose UID extra is that lecturer's
        // id, 1002 for training 1.
        Screen.click(a.findViewById(R.id.tv_author));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(1002, next.getIntExtra("UID", 0));
    }
}
