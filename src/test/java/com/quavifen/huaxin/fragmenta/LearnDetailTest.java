/*
 * Tests the course and norm detail screens of the MainActivity-based version, logged in as account
 * 13800000002. open logs in through OldMain.as, taps a home tab, clicks a row of that tab's list
 * and builds the detail screen from the intent it started. answer clicks a button of the latest
 * dialog and drains the main looper, so the effects of that click are in place before the next
 * step. The purchase test pays for a course, works through three chapters with the detail screen
 * restarted between players, and then checks the test button. The other tests cover a refusal for
 * lack of points, toggling a favourite, adding and deleting a comment, and a norm's document URL.
 */
package com.quavifen.huaxin.fragmenta;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import dykj.videoplay.CustomPlayerActivity;
import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A course's details in the other version, as 李华 (80 points): buy, study, favourites, comments; a norm's details. */
@RunWith(RobolectricTestRunner.class)
public class LearnDetailTest {

    /** Logs in, shows a home tab and opens a row of its list (newest first). */
    private static <T extends Activity> T open(int tab, int list, int row, Class<T> type) throws Exception {
        // Logs in as 13800000002 and not as the default seeded user of OldMain.asSeededUser.
        MainActivity main = OldMain.as("13800000002");
        Screen.click(main.findViewById(tab));
        // Waiting 1500 ms lets the tab's list load before a row is taken from it.
        Screen.settle(main, 1500);
        ListView rows = main.findViewById(list);
        // The row view is built through the adapter, so the click works even when that row has not
        // been laid out; the row index serves as both position and id.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        // OldMain.started polls up to 50 times, 100 ms each, for a started intent, asserts its
        // class, then builds that screen and waits 1500 ms.
        return OldMain.started(main, type);
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // Runs whatever the button click posted, so the caller's next assertion sees its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buyACourseWithPointsPlayAndRecordEachChapterThenTakeItsTest() throws Exception {
        // Set before the detail screen is built, so the whole buy-and-play flow runs with external
        // storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LearnDetailActivity detail = open(R.id.tv_b, R.id.mListView2, 1, LearnDetailActivity.class);
        assertTrue(Screen.shows(detail, "项目管理实务"));
        Screen.click(detail.findViewById(R.id.btnStartLearn));
        // Starting an unbought course first shows a dialog whose message begins with its price.
        assertTrue(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString().startsWith("此课程需50积分"));
        answer(DialogInterface.BUTTON_POSITIVE);
        ListView chapters = detail.findViewById(R.id.mListView);
        // Three rounds: in round 0 the player comes from the purchase itself; in rounds 1 and 2 it
        // comes from clicking chapter row i.
        for (int i = 0; i < 3; i++) {
            if (i > 0) chapters.performItemClick(chapters.getChildAt(i), i, i);
            CustomPlayerActivity player = OldMain.started(detail, CustomPlayerActivity.class);
            // The title must start with the chapter's number, which is 1-based; for example, i = 2
            // expects 第3章.
            assertTrue(((TextView) player.findViewById(R.id.tvVideoTitle)).getText().toString().startsWith("第" + (i + 1) + "章"));
            if (i == 0) {
                // Only the first round checks the purchase toast and the audio URL built from
                // course 111.
                assertEquals("购买成功，已扣除50积分", ShadowToast.getTextOfLatestToast());
                assertEquals("http://learn.example/upload/kejian/111_1.mp3", shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
            }
            if (i == 2) {  // a chapter on a web page
                assertEquals("http://learn.example/kecheng/zhangjie.aspx?ZJID=5035", shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
            }
            // Moves the main looper's clock 4 seconds on while the player is shown, so delayed
            // work posted in that time runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            InstrumentationRegistry.getInstrumentation().callActivityOnRestart(detail);  // back from the player
            Screen.settle(detail, 1500);
        }
        Screen.click(detail.findViewById(R.id.rl1));
        // After the three chapters, the test button's background must be the app's main color.
        assertEquals(detail.getResources().getColor(R.color.main), ((ColorDrawable) detail.findViewById(R.id.btnCeshi).getBackground()).getColor());
        Screen.click(detail.findViewById(R.id.btnCeshi));
        Intent test = shadowOf(detail).getNextStartedActivity();
        assertEquals("随堂小测", test.getStringExtra("title"));
        // The URL must begin with this prefix, carrying course id 111; anything after it is not
        // checked.
        assertTrue(test.getStringExtra("url").startsWith("https://learn.example/M/CeShi.aspx?id=111&u=1002&d=1"));
    }

    @Test
    public void aCourseCostingMorePointsThanIHaveIsRefused() throws Exception {
        // Row 2 is the course whose price, per the toast, is 500 points, more than the account
        // has.
        LearnDetailActivity detail = open(R.id.tv_b, R.id.mListView2, 2, LearnDetailActivity.class);
        assertTrue(Screen.shows(detail, "数据中心机房建设"));
        Screen.click(detail.findViewById(R.id.btnStartLearn));
        // Confirms the purchase; the refusal comes back from the server, hence the wait below.
        answer(DialogInterface.BUTTON_POSITIVE);
        Screen.settle(detail, 1500);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("积分不足，学习此课程需500积分"));
        // No player was started, so the refusal blocks playback.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void favouriteAndUnfavouriteACourse() throws Exception {
        LearnDetailActivity detail = open(R.id.tv_b, R.id.mListView2, 3, LearnDetailActivity.class);
        View on = detail.findViewById(R.id.ivPicOn);
        // The starting state is recorded, so the test passes whether or not the course is already
        // a favourite.
        boolean was = on.getVisibility() == View.VISIBLE;
        for (int i = 0; i < 2; i++) {
            Screen.click(detail.findViewById(R.id.rlHome));
            Screen.settle(detail, 1500);
            // Trace with was = false: after the first tap the icon is visible (was != (i == 1)),
            // and after the second it is hidden again.
            assertEquals(was == (i == 1), on.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void commentOnACourseAndDeleteTheComment() throws Exception {
        LearnDetailActivity detail = open(R.id.tv_b, R.id.mListView2, 3, LearnDetailActivity.class);
        // rl3 shows the comment section with its rating bar, text box and list.
        Screen.click(detail.findViewById(R.id.rl3));
        ((RatingBar) detail.findViewById(R.id.mRatingBar2)).setRating(5);
        ((EditText) detail.findViewById(R.id.CommontContent)).setText("稍后删除的评论");
        Screen.click(detail.findViewById(R.id.btnConmont));
        Screen.settle(detail, 1500);
        ListView comments = detail.findViewById(R.id.mListView3);
        // Only rows on screen are searched; every row that shows the comment gets its repeal
        // button clicked.
        for (int i = 0; i < comments.getChildCount(); i++) {
            if (Screen.find(comments.getChildAt(i), "稍后删除的评论") != null) Screen.click(comments.getChildAt(i).findViewById(R.id.btn_repeal));
        }
        // The deletion asks for confirmation; the positive button confirms it.
        answer(DialogInterface.BUTTON_POSITIVE);
        Screen.settle(detail, 1500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The comment is gone from the whole screen, not only from the list.
        assertFalse(Screen.shows(detail, "稍后删除的评论"));
    }

    @Test
    public void aNormsDetailsOpenItsDocument() throws Exception {
        // tv_d is the norms tab, and row 0 of its list is the first norm.
        LearnDetailNormActivity norm = open(R.id.tv_d, R.id.mListView4, 0, LearnDetailNormActivity.class);
        assertEquals("机房安全操作规范", ((TextView) norm.findViewById(R.id.mTitle)).getText().toString());
        Screen.click(norm.findViewById(R.id.btnStartLearn));
        if (ShadowAlertDialog.getLatestDialog() != null) answer(DialogInterface.BUTTON_NEGATIVE);  // not on Wi-Fi: open it anyway
        // The document's page URL is passed to the next screen in the url extra.
        assertEquals("http://study.learning.example/upload/kejian/107.html", shadowOf(norm).getNextStartedActivity().getStringExtra("url"));
    }
}
