/*
 * Opens a course's LearnActivity for a chosen course id after logging in, and checks its details,
 * chapters, courseware, favourites, comments and sharing. open logs in with Login.as and calls
 * JumpDetailsHelper.StartLearnActivity on the main screen; next then builds the started activity,
 * and confirm answers the latest dialog. Many tests change something and then call open again.
 * Each call logs in anew and builds a new screen, so what that screen shows comes from the server
 * and proves the change was saved. row and scrollToEnd act on the BaseQuickAdapter lists by id,
 * and started skips intents that name no component.
 */
package com.quavifen.huaxin.fragment1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.JumpDetailsHelper;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Activity.LearnActivity;
import com.quavifen.huaxin.fragment4.activity.PersonalActivity;
import com.sackcentury.shinebuttonlib.ShineButton;

import operation.ResultBean.CommentListBean;
import operation.ResultBean.KeChengZhangJieBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import host.Login;
import host.Screen;
import open.tbs.PdfActivity;
import open.tbs.WebCoreActivity;
import view.StarBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A course's detail screen and its tabs, reached from the login. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {


    static LearnActivity open(String account, int kcid) throws Exception {
        // Screens an earlier step started and nobody built are left behind.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue;
        MainFragmentActivity main = Login.as(account, "123456");
        // The course screen is started through the app's own helper and then built from the intent
        // the main screen recorded.
        new JumpDetailsHelper(main).StartLearnActivity(kcid);
        return next(main, LearnActivity.class);
    }

    static LearnActivity open(int kcid) throws Exception {
        return open("13800000001", kcid);
    }

    /** Builds the activity the given one started, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = started(from);
        // Fails on a started screen of another class before anything is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds through setup and settles 1500 ms so that the screen's first server answers are
        // in.
        return Screen.settle(Robolectric.buildActivity(type, intent).setup().get(), 1500);
    }

    /** The next screen of the app started (the system's permission screen passed over). */
    static Intent started(Activity from) {
        // Pulls intents until one names a component; null comes back when the queue runs out
        // first.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) intent = shadowOf(from).getNextStartedActivity();
        return intent;
    }

    /** Taps 确定 on the dialog shown last and waits for the answer. */
    static void confirm(Activity activity) throws Exception {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Screen.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The 1000 ms settle gives the confirmed request time to be answered.
        Screen.settle(activity, 1000);
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static BaseQuickAdapter<?, ?> adapter(Activity activity, int id) {
        return (BaseQuickAdapter<?, ?>) list(activity, id).getAdapter();
    }

    /** Scrolls to the end of the list, where it asks for its next page. */
    static void scrollToEnd(Activity activity, int listId) throws Exception {
        // getItemCount includes the adapter's extra views, so the scroll goes past the last data
        // row; the 50 ms idle lays out the scroll before the 800 ms settle lets the next page
        // arrive.
        list(activity, listId).scrollToPosition(adapter(activity, listId).getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Screen.settle(activity, 800);
    }

    /** The row view of a list item (a header view counted). */
    static View row(Activity activity, int listId, int position) {
        list(activity, listId).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        BaseQuickAdapter<?, ?> adapter = adapter(activity, listId);
        // A row of the default view type 0 at position 0 means no header; any other type there is
        // taken as one header, so position 1 becomes adapter position 2. At most one header is
        // counted.
        int header = adapter.getItemViewType(0) == 0 ? 0 : 1;
        // The row must be laid out after the scroll, or findViewHolderForAdapterPosition gives
        // null.
        return list(activity, listId).findViewHolderForAdapterPosition(position + header).itemView;
    }

    @Test
    public void viewCourseDetails() throws Exception {
        LearnActivity learn = open(101);
        assertTrue(Screen.shows(learn, "5G网络规划与优化"));
        assertTrue(Screen.shows(learn, "2.0 学分"));
        assertTrue(Screen.shows(learn, "部门：技术部"));
        assertEquals("张明", ((TextView) learn.findViewById(R.id.tv_author)).getText().toString());
    }

    @Test
    public void openAuthorsHomePage() throws Exception {
        LearnActivity learn = open(101);
        Screen.click(learn.findViewById(R.id.tv_author));
        Intent intent = started(learn);
        assertEquals(PersonalActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1001, intent.getIntExtra("UID", 0));
    }

    @Test
    public void joinAndStartCourse() throws Exception {
        LearnActivity learn = open(103);
        assertTrue(Screen.shows(learn, "开始学习"));
        Screen.click(learn.findViewById(R.id.tv_ksxx));
        Screen.settle(learn, 1000);
        // Joining turns the button into the continue label and moves the pager to page 1.
        assertEquals("继续学习", ((TextView) learn.findViewById(R.id.tv_ksxx)).getText().toString());
        assertEquals(1, ((ViewPager) learn.findViewById(R.id.viewpager)).getCurrentItem());
        // The first chapter opens, after the question asked off Wi-Fi.
        confirm(learn);
        assertEquals(WebCoreActivity.class.getName(), started(learn).getComponent().getClassName());
        assertEquals("55 人次学习过", ((TextView) learn.findViewById(R.id.tv_num)).getText().toString());
        // A new screen for course 103 still shows continue, so the join was saved.
        assertEquals("继续学习", ((TextView) open(103).findViewById(R.id.tv_ksxx)).getText().toString());
    }

    @Test
    public void favouriteAndUnfavourite() throws Exception {
        LearnActivity learn = open(104);
        ShineButton star = learn.findViewById(R.id.sb_collect);
        assertFalse(star.isChecked());
        Screen.click(star);
        Screen.settle(learn, 800);
        // A new screen is checked, not the tapped star, so the favourite must have reached the
        // server; the second half undoes it the same way.
        assertTrue(open(104).<ShineButton>findViewById(R.id.sb_collect).isChecked());
        learn = open(104);
        Screen.click(learn.findViewById(R.id.sb_collect));
        Screen.settle(learn, 800);
        assertFalse(open(104).<ShineButton>findViewById(R.id.sb_collect).isChecked());
    }

    @Test
    public void browseCoursewareAsksOffWifi() throws Exception {
        LearnActivity learn = open(102);
        Screen.click(learn.findViewById(R.id.ll_kjll));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        confirm(learn);
        PdfActivity viewer = next(learn, PdfActivity.class);
        // The viewer gets the course's PDF address in its inputurl extra.
        assertEquals("https://study.example/upload/kejian/102.pdf", viewer.getIntent().getStringExtra("inputurl"));
        // the viewer got a PDF whose page names the file (the host has no PDF renderer to draw the page)
        String file = new String(Files.readAllBytes(new File(viewer.getCacheDir(), "102.pdf").toPath()), StandardCharsets.ISO_8859_1);
        // The file is read as ISO-8859-1 so that each byte maps to one character; a PDF starts
        // with %PDF-, and Tj is the operator that shows a text string, here the file name.
        assertTrue(file, file.startsWith("%PDF-") && file.contains("(102.pdf) Tj"));
    }

    @Test
    public void studyTimeHeartbeatOpensCourseTest() throws Exception {
        LearnActivity learn = open(111);
        Screen.click(learn.findViewById(R.id.ll_stxc));
        // Before any study time, the test button only gives the not-enough-time toast.
        assertEquals("学习时长不够，请继续学习", ShadowToast.getTextOfLatestToast());
        Screen.click(learn.findViewById(R.id.ll_kjll));
        confirm(learn);
        WebCoreActivity viewer = next(learn, WebCoreActivity.class);
        // The looper is advanced 61 seconds while the courseware viewer is open; the course is
        // then reopened, and the same button starts the test page for KCID 111.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Screen.settle(viewer, 800);
        learn = open(111);
        Screen.click(learn.findViewById(R.id.ll_stxc));
        Intent test = started(learn);
        assertEquals("https://study.example/kecheng/test.aspx?KCID=111&d=1", test.getStringExtra("inputurl"));
    }

    @Test
    public void shareCourse() throws Exception {
        LearnActivity learn = open(101);
        Screen.click(learn.findViewById(R.id.ll_link));
        ClipboardManager clipboard = (ClipboardManager) learn.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(text, text.contains("【课程分享】") && text.contains("5G网络规划与优化"));
    }

    @Test
    public void aLongChapterListComesInPagesOfTen() throws Exception {
        LearnActivity learn = open(110);
        assertEquals(10, adapter(learn, R.id.rv_content).getData().size());
        scrollToEnd(learn, R.id.rv_content);
        // The first page holds 10 chapters, and scrolling to the end loads the other 2, for 12 in
        // all.
        assertEquals(12, adapter(learn, R.id.rv_content).getData().size());
    }

    @Test
    public void seeChapterListAndStudyChapter() throws Exception {
        LearnActivity learn = open(105);
        assertEquals(3, adapter(learn, R.id.rv_content).getData().size());
        assertTrue(Screen.shows(learn, "第2章 原理与方法"));
        // row(..., 1) is the second chapter; off Wi-Fi a dialog must be confirmed before the
        // chapter page opens.
        Screen.click(row(learn, R.id.rv_content, 1));
        confirm(learn);
        assertEquals(WebCoreActivity.class.getName(), started(learn).getComponent().getClassName());
        learn = open(105);
        // On a new screen only the studied chapter, index 1, has status 1, and the first chapter
        // stays at 0.
        assertEquals(1, ((KeChengZhangJieBean.DataBean) adapter(learn, R.id.rv_content).getData().get(1)).getStatus());
        assertEquals(0, ((KeChengZhangJieBean.DataBean) adapter(learn, R.id.rv_content).getData().get(0)).getStatus());
    }

    @Test
    public void studyChapterOnWifiOpensItUnderItsTitle() throws Exception {
        LearnActivity learn = open(105);
        ConnectivityManager cm = (ConnectivityManager) learn.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reporting a connected Wi-Fi network removes the confirm step the other chapter test
        // needs.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // No question on Wi-Fi: the chapter opens at once.
        Screen.click(row(learn, R.id.rv_content, 1));
        // The chapter page gets the chapter title as its titlename extra.
        assertEquals("第2章 原理与方法", started(learn).getStringExtra("titlename"));
    }

    @Test
    public void seeRelatedCoursesAndOpenOne() throws Exception {
        LearnActivity learn = open(101);
        assertEquals(10, adapter(learn, R.id.rv_develop).getData().size());
        assertTrue(Screen.shows(learn, "光传输网络基础"));
        Screen.click(row(learn, R.id.rv_develop, 0));
        // The first related row opens course 102.
        assertEquals(102, started(learn).getIntExtra("KCID", 0));
    }

    @Test
    public void readCourseQuestionsThreeAtATime() throws Exception {
        LearnActivity learn = open(101);
        assertEquals(3, adapter(learn, R.id.rv_evaluation).getData().size());
        // Questions come three at a time, and the load-more text adds three more.
        Screen.click(Screen.find(learn.getWindow().getDecorView(), "加载更多"));
        Screen.settle(learn, 800);
        assertEquals(6, adapter(learn, R.id.rv_evaluation).getData().size());
    }

    @Test
    public void readCourseCommentsAndLoadMore() throws Exception {
        LearnActivity learn = open(101);
        // Six on the first page; the list asks for the rest as it is shown.
        assertTrue(adapter(learn, R.id.rv_evaluation2).getData().size() >= 8);
        assertTrue(Screen.shows(learn, "讲得很清楚，受益匪浅。"));
    }

    @Test
    public void rateAndCommentOnCourse() throws Exception {
        LearnActivity learn = open(106);
        Screen.click(learn.findViewById(R.id.tv_wypj));
        View pop = shadowOf(learn.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_content)).setText("标准条文讲解透彻");
        Screen.click(pop.findViewById(R.id.tv_submit));
        // Submitting with text but no score is refused with a toast.
        assertEquals("请先选择分数和填写评论", ShadowToast.getTextOfLatestToast());
        StarBar stars = pop.findViewById(R.id.starBar);
        // A touch on the fourth star.
        stars.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 3.3f * stars.getWidth() / 5, 1, 0));
        Screen.click(pop.findViewById(R.id.tv_submit));
        // Submitting opens a confirmation dialog; after it, the 2000 ms settle lets the comment
        // post and the list reload.
        confirm(learn);
        Screen.settle(learn, 2000);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The new comment comes first in the list, and the count text becomes three.
        assertEquals("标准条文讲解透彻", ((CommentListBean.DataBean) adapter(learn, R.id.rv_evaluation2).getData().get(0)).getContent());
        assertEquals("3人评论", ((TextView) learn.findViewById(R.id.rv_number)).getText().toString());
    }

    @Test
    public void deleteMyComment() throws Exception {
        LearnActivity learn = open(102);
        assertEquals(2, adapter(learn, R.id.rv_evaluation2).getData().size());
        // The delete button in the first comment row asks for confirmation before removing it.
        Screen.click(row(learn, R.id.rv_evaluation2, 0).findViewById(R.id.tv_del));
        confirm(learn);
        assertEquals(1, adapter(learn, R.id.rv_evaluation2).getData().size());
        // A new screen also shows 1 comment, so the deletion reached the server.
        assertEquals(1, adapter(open(102), R.id.rv_evaluation2).getData().size());
    }
}
