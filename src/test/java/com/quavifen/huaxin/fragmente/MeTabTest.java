/*
 * Exercises the me tab and the screens its rows open, mostly through Me: log in, open the tab, tap
 * a row, build the started activity, let its requests settle, then check what it shows. Some tests
 * first seed server state with Server.post so a screen has data to list. Others log in as other
 * numbered accounts. Beyond the lists, the tests check the menu layout against the header,
 * recycled list rows after scrolling, duplicate rows after returning to a screen, a tap on today's
 * calendar cell, and decoding a generated QR picture.
 */
package com.quavifen.huaxin.fragmente;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragmenta.OldMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import dykj.calendar.CalendarActivity;
import dykj.model.MyCollectModel;
import dykj.model.MyPingceModel;
import dykj.myzxing.CaptureActivity;
import dykj.util.PullToRefreshView;
import dykj.web.WebCoreActivity;
import dykj.web.WebPlayVideoActivity;
import host.Screen;
import host.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The other version's me tab (Fragment_e) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * Returns the address last loaded into the WebView with that id, as recorded by its
     * Robolectric shadow. The cast throws if the id belongs to another kind of view.
     */
    private static String loadedUrl(android.app.Activity screen, int webView) {
        return shadowOf((android.webkit.WebView) screen.findViewById(webView)).getLastLoadedUrl();
    }

    @Test
    public void seeMyProfile() throws Exception {
        MainActivity main = Me.login();
        assertTrue(Screen.shows(main, "张明 [中坚团]"));
        // The test only requires this number field to be filled; its value is not checked.
        assertFalse(((TextView) main.findViewById(R.id.tvNumber2)).getText().toString().isEmpty());
        // Each row of the menu can be scrolled fully into view below the red header.
        Rect header = new Rect();
        main.findViewById(R.id.rlHeader).getGlobalVisibleRect(header);
        // The menu's ScrollView is taken to be the grandparent of the first row. This holds only
        // while the rows sit in a container placed directly inside it.
        ScrollView menu = (ScrollView) main.findViewById(R.id.ll1).getParent().getParent();
        for (int id : new int[] {R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll8, R.id.ll9, R.id.ll10, R.id.ll6, R.id.ll7}) {
            View row = main.findViewById(id);
            // Scrolling to the row's top must bring the whole row into view. The checks then
            // require three things: the visible rect has the row's full height, that height is
            // nonzero, and the rect starts no higher than the header's bottom edge. A row partly
            // hidden behind the header fails.
            menu.scrollTo(0, row.getTop());
            Rect shown = new Rect();
            assertTrue(row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight() && row.getHeight() > 0);
            assertTrue(shown.top >= header.bottom);
        }
    }

    @Test
    public void seeMyLearning() throws Exception {
        // User 1001 buys course 112 on the stub server first, so the learning list has a course to
        // show.
        Server.post("UserApi", "KeChengScoreBuy", "uid=1001&kcid=112");
        MyLearnActivity learn = Me.tap(Me.login(), R.id.ll1, MyLearnActivity.class);
        assertTrue(Screen.shows(learn, "网络安全意识培训"));
    }

    @Test
    public void deleteOneOfMyFavourites() throws Exception {
        // Course 102 is made a favourite first. Its row is then found by title, and the remove
        // button is reached through the row's grandparent.
        Server.post("UserApi", "KeChengFavAdd", "uid=1001&kcid=102");
        MyCollectCourseActivity favourites = Me.tap(Me.login(), R.id.ll5, MyCollectCourseActivity.class);
        TextView row = Screen.find(favourites.getWindow().getDecorView(), "光传输网络基础");
        Screen.click(((View) row.getParent().getParent()).findViewById(R.id.llCollect));
        Screen.settle(favourites, 1500);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(Screen.shows(favourites, "光传输网络基础"));
    }

    @Test
    public void deleteAFavouriteFurtherDownTheList() throws Exception {
        // Account 1010 gets eight favourites, courses 101 to 108. Scrolling by one list height
        // then shows rows built from recycled views.
        for (int kcid = 101; kcid <= 108; kcid++) Server.post("UserApi", "KeChengFavAdd", "uid=1010&kcid=" + kcid);
        MyCollectCourseActivity favourites = Me.tap(Me.tab(OldMain.as("13800000010")), R.id.ll5, MyCollectCourseActivity.class);
        ListView list = (ListView) favourites.findViewById(R.id.mListView);
        list.scrollListBy(list.getHeight());
        Screen.settle(favourites, 200);
        // the rows shown below are recycled ones: each shows its own course and removes that one
        View row = list.getChildAt(list.getChildCount() - 1);
        // The expected title is taken from the adapter item at the row's position. The check
        // therefore compares the data with what the recycled row displays.
        String title = ((MyCollectModel.MyCollect) list.getItemAtPosition(list.getPositionForView(row))).title;
        assertEquals(title, ((TextView) row.findViewById(R.id.itemTitle)).getText().toString());
        Screen.click(row.findViewById(R.id.llCollect));
        Screen.settle(favourites, 1500);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        // Eight favourites minus the removed one leaves 7, and no remaining item may carry the
        // removed title.
        assertEquals(7, list.getCount());
        for (int i = 0; i < list.getCount(); i++) assertFalse(title.equals(((MyCollectModel.MyCollect) list.getItemAtPosition(i)).title));
    }

    @Test
    public void seeMyTrainings() throws Exception {
        MyTrainActivity trainings = Me.tap(Me.login(), R.id.ll3, MyTrainActivity.class);
        assertTrue(Screen.shows(trainings, "项目管理能力提升班"));
        // tv_b switches to another list of trainings, which must contain a different course title.
        Screen.click(trainings.findViewById(R.id.tv_b));
        Screen.settle(trainings, 500);
        assertTrue(Screen.shows(trainings, "数据中心运维培训"));
    }

    @Test
    public void seeMyExams() throws Exception {
        MyExamActivity exams = Me.tap(Me.login(), R.id.ll4, MyExamActivity.class);
        assertTrue(Screen.shows(exams, "5G基础知识测评"));
        // The exams list must show one assessment title and must not show the other one, which the
        // assessments tab lists.
        assertFalse(Screen.shows(exams, "项目管理测评"));
    }

    @Test
    public void openOneOfMyAssessments() throws Exception {
        // User 1001 first hands in assessment 10 with an empty askjson, so it appears among this
        // user's assessments.
        Server.post("StudyApi", "KaoShiItemAdd", "uid=1001&ksid=10&askjson=");
        MainActivity main = Me.login();
        assertTrue(Screen.shows(main, "我的培测"));
        MyPingceActivity assessments = Me.tap(main, R.id.llPingce, MyPingceActivity.class);
        TextView row = Screen.find(assessments.getWindow().getDecorView(), "新员工入职测评");
        Screen.click(((View) row.getParent().getParent()).findViewById(R.id.itemButton));
        Intent open = shadowOf(assessments).getNextStartedActivity();
        assertEquals(WebCoreActivity.class.getName(), open.getComponent().getClassName());
        // The opened page's address must carry assessment id 10 and user 1001 as both u and cu.
        assertEquals("http://study.example/M/PingCeBody.aspx?id=10&u=1001&cu=1001&d=1", open.getStringExtra("url"));
    }

    @Test
    public void comeBackToMyAssessmentsAfterLoadingMore() throws Exception {
        MainActivity main = Me.tab(OldMain.as("13800000014"));
        Screen.click(main.findViewById(R.id.llPingce));
        // The controller is kept in a variable so the test can later drive the same activity
        // through pause, stop, restart and resume.
        ActivityController<MyPingceActivity> screen = Robolectric.buildActivity(MyPingceActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        MyPingceActivity assessments = Screen.settle(screen.get(), 1500);
        ListView list = (ListView) assessments.findViewById(R.id.mListView);
        // Loading one more page brings the list to 11 items.
        OldMain.loadMore(assessments, (PullToRefreshView) assessments.findViewById(R.id.mPullToRefreshView));
        assertEquals(11, list.getCount());
        // the user leaves the screen and comes back: no assessment shows twice
        screen.pause().stop().restart().start().resume();
        Screen.settle(assessments, 1500);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < list.getCount(); i++) assertTrue(shown.add(((MyPingceModel.mData) list.getItemAtPosition(i)).ksid));
    }

    @Test
    public void seeMyChallengesAndTheirVideoPage() throws Exception {
        MyCheckPointsActivity challenges = Me.tap(Me.login(), R.id.ll2, MyCheckPointsActivity.class);
        assertTrue(Screen.shows(challenges, "5G知识闯关"));
        // On this screen rlHome starts a video page, whose web view must load help page 7.
        WebPlayVideoActivity video = Me.tap(challenges, R.id.rlHome, WebPlayVideoActivity.class);
        assertTrue(Screen.shows(video, "闯关说明"));
        assertEquals("http://study.example/m/helpbody.aspx?id=7", loadedUrl(video, R.id.webView));
    }

    @Test
    public void seeMyPointsAndMyCredits() throws Exception {
        MainActivity main = Me.login();
        MyIntegralActivity points = Me.tap(main, R.id.ll9, MyIntegralActivity.class);
        assertTrue(Screen.shows(points, "每日签到"));
        // Both screens are started from the same main activity. Each tap consumes its own next
        // started intent, so the two starts do not mix.
        MyUnitActivity credits = Me.tap(main, R.id.ll8, MyUnitActivity.class);
        assertTrue(Screen.shows(credits, "完成课程学习"));
        assertFalse(Screen.shows(credits, "每日签到"));
    }

    @Test
    public void readAStationLetter() throws Exception {
        MainActivity main = Me.login();
        StationLetterActivity letters = Me.tap(main, R.id.ivMyinfo_rl, StationLetterActivity.class);
        assertTrue(Screen.shows(letters, "系统维护通知"));
        ListView list = (ListView) letters.findViewById(R.id.mListView);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = shadowOf(letters).getNextStartedActivity();
        assertEquals(WebCoreActivity.class.getName(), open.getComponent().getClassName());
        // The expected address ends with the auth key held in MainActivity.md after login.
        assertEquals("https://portal.example/M/msgread.aspx?id=1&u=1001&k=" + MainActivity.md.authkey, open.getStringExtra("url"));
    }

    @Test
    public void signInAndSeeItInTheAttendanceCalendarAndMyPoints() throws Exception {
        MainActivity main = Me.login();
        // Signs in for the day before the calendar opens; the settle lets that request finish.
        Screen.click(main.findViewById(R.id.llFilter));
        Screen.settle(main, 1000);
        CalendarActivity calendar = Me.tap(main, R.id.ll10, CalendarActivity.class);
        Calendar today = Calendar.getInstance();
        assertTrue(Screen.shows(calendar, today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月"));
        ViewPager pager = (ViewPager) calendar.findViewById(R.id.vp_calendar);
        View card = null;
        // The month card on screen is the pager child whose left edge equals the pager's scroll
        // position.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) card = pager.getChildAt(i);
        }
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Dates fill a Sunday-first 7-column grid. The 1st sits at DAY_OF_WEEK - 1, and today adds
        // its day of month minus one. For example, a month starting on Wednesday (DAY_OF_WEEK 4)
        // puts the 10th at index 3 + 9 = 12, which is row 1, column 5.
        int index = first.get(Calendar.DAY_OF_WEEK) - 1 + today.get(Calendar.DAY_OF_MONTH) - 1;
        // Each cell is a seventh of the card's width and height, and the extra row in y skips one
        // row above the dates. Both coordinates land in the cell's centre. Index 12 gives x at
        // 5.5/7 of the width and y at 2.5/7 of the height.
        float x = (index % 7 + 0.5f) * card.getWidth() / 7, y = (index / 7 + 1.5f) * card.getHeight() / 7;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a tap.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screen.settle(calendar, 1500);
        assertTrue(Screen.shows(calendar, "每日签到"));
        // Paging forward must show the next month's title. Calendar.add rolls December over into
        // January of the next year.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        today.add(Calendar.MONTH, 1);
        assertTrue(Screen.shows(calendar, today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月"));
        TextView signIn = Screen.find(Me.tap(main, R.id.ll9, MyIntegralActivity.class).getWindow().getDecorView(), "每日签到");
        // %tF formats today as yyyy-MM-dd, which must appear beside the sign-in entry.
        assertNotNull(Screen.find((View) signIn.getParent(), String.format("%tF", new Date())));  // the newest in my points
    }

    @Test
    public void sendFeedback() throws Exception {
        ProblemFeedBackActivity feedback = Me.tap(Me.login(), R.id.ll6, ProblemFeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.etTitle)).setText("视频卡顿");
        ((EditText) feedback.findViewById(R.id.etContent)).setText("第二章的视频播放时经常卡住。");
        Screen.click(feedback.findViewById(R.id.btnSubmit));
        Screen.settle(feedback, 1500);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // A title and a content together are accepted, and the screen closes itself.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void emptyFeedbackIsRefusedByTheScreen() throws Exception {
        ProblemFeedBackActivity feedback = Me.tap(Me.login(), R.id.ll6, ProblemFeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.etTitle)).setText("视频卡顿");
        // The content is left empty, so the screen must refuse with a toast and stay open.
        Screen.click(feedback.findViewById(R.id.btnSubmit));
        Screen.settle(feedback, 500);
        assertEquals("请输入内容!", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void readTheGradeHelpPage() throws Exception {
        GradeDetailActivity grade = Me.tap(Me.login(), R.id.tvUserName, GradeDetailActivity.class);
        assertTrue(Screen.shows(grade, "中坚团"));
        // The grade screen's web view must load help page 8.
        assertEquals("http://study.portal.example/m/helpbody.aspx?id=8", loadedUrl(grade, R.id.grade_detail_wb));
    }

    @Test
    public void scanAQrCode() throws Exception {
        MainActivity main = Me.login();
        Screen.click(main.findViewById(R.id.ivMySweep));
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Encodes a known text into a 200 by 200 QR matrix. The UTF-8 hint lets the Chinese
        // characters survive the round trip.
        BitMatrix code = new QRCodeWriter().encode("签到码：培训中心1号教室", BarcodeFormat.QR_CODE, 200, 200,
                java.util.Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int[] pixels = new int[200 * 200];
        // Pixel i maps to column i % 200 and row i / 200. Set modules become opaque black and the
        // rest opaque white; for example, i = 201 is column 1 of row 1.
        for (int i = 0; i < pixels.length; i++) pixels[i] = code.get(i % 200, i / 200) ? 0xff000000 : 0xffffffff;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The scan screen is built with the PNG's file address as its data. Decoding that picture
        // must toast the encoded text.
        Robolectric.buildActivity(CaptureActivity.class, scan.setData(Uri.fromFile(picture))).setup();
        assertEquals("签到码：培训中心1号教室", ShadowToast.getTextOfLatestToast());
    }
}
