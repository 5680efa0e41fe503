/*
 * Robolectric tests drive ExamActivity on a fixed 360x720 dp screen, opened by exam id through
 * JumpDetailsHelper. Questions are answered by tapping option rows (choose) or typing into blank
 * fields (type), and the tests move between questions with next and previous, with the
 * question-map popup (jump) or with the hand-in flow (handIn). The click helper settles the main
 * looper for 800 ms after each tap so the work the tap starts is done before the next assertion.
 * Each test opens its own exam id. Once a paper is finished, again fetches the exam item from the
 * server so the saved answers or the score text can be checked.
 */
package com.quavifen.huaxin.fragment1;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Activity.ExamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import host.Screen;
import host.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The online exam with its question map, hand-in (by hand or on time) and error reports. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class ExamActivityTest {

    private static ExamActivity open(final int ksid) throws Exception {
        return Open.screen(ExamActivity.class, h -> h.StartExamActivity(ksid));
    }

    private static String text(ExamActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps an option row of the current question. */
    private static void choose(ExamActivity a, String option) {
        // There is no settle after the tap, so several options can be picked in a row before the
        // test moves on, as the multiple-choice steps do.
        Screen.click(Screen.find(a.findViewById(R.id.rv_main), option));
    }

    private static void type(ExamActivity a, String... blanks) {
        RecyclerView rows = a.findViewById(R.id.rv_main);
        // Blanks are filled in row order, with the i-th string going to the et_answer of the i-th
        // child row; only rows already laid out exist as children, and getChildAt returns null
        // past the last one.
        for (int i = 0; i < blanks.length; i++) ((EditText) rows.getChildAt(i).findViewById(R.id.et_answer)).setText(blanks[i]);
    }

    private static void click(ExamActivity a, int id) throws Exception {
        Screen.click(a.findViewById(id));
        Screen.settle(a, 800);
    }

    /** Opens the question map and taps the first number of a section. */
    private static void jump(ExamActivity a, String section) throws Exception {
        // The map opens in a popup window, so its sections are looked up in Open.topWindow and not
        // in the activity.
        click(a, R.id.ll_browse);
        ViewGroup sections = Open.topWindow().findViewById(R.id.rv_main);
        for (int i = 0; i < sections.getChildCount(); i++) {
            View row = sections.getChildAt(i);
            // Each section row has a title and its own inner list of question numbers; tapping
            // child 0 of the matching row jumps to that section's first question, for example 填空题
            // landing on 4 / 5. If no title matches, nothing is tapped and the caller's later
            // assertions fail.
            if (((TextView) row.findViewById(R.id.tv_title)).getText().toString().equals(section)) {
                Screen.click(((ViewGroup) row.findViewById(R.id.rv_main)).getChildAt(0));
            }
        }
        Screen.settle(a, 800);
    }

    private static void handIn(ExamActivity a) throws Exception {
        // handIn expects to stand on the question where the next button reads 我要交卷, which the
        // tests reach by stepping to the end or by jumping to the last section.
        assertEquals("我要交卷", text(a, R.id.tv_click_next));
        Screen.click(a.findViewById(R.id.tv_click_next));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确认要交卷么？", shadowOf(confirm).getMessage().toString());
        Screen.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Screen.settle(a, 1000);
        // Confirming submits the paper and closes the exam screen, so the activity must be
        // finishing after the settle.
        assertTrue(a.isFinishing());
    }

    private static String again(int ksid) throws Exception {
        // Fetches the exam item again as the same user, so the tests can look for saved answers,
        // such as STID 302 with IsCheck true, or for the score message.
        return Server.post("studyapi", "KaoShi_GetKaoShiItem", "UID=1001&KSID=" + ksid);
    }

    @Test
    public void startAnExam() throws Exception {
        ExamActivity a = open(2);
        assertEquals("光传输维护测评", text(a, R.id.tv_title_name));
        assertEquals("已答 0/5", text(a, R.id.tv_percent));
        // Either 29′ or 30′ is accepted, because the countdown may already have ticked once before
        // the text is read.
        assertTrue(text(a, R.id.tv_time_end).startsWith("29′") || text(a, R.id.tv_time_end).startsWith("30′"));
        assertEquals("5G NR的子载波间隔不包括以下哪一项？", text(a, R.id.tv_title_exam));
        assertEquals("单选题", text(a, R.id.tv_title_question));
        assertEquals("1 / 5", text(a, R.id.tv_no_now) + text(a, R.id.tv_no_end));
        assertTrue(Screen.find(a.findViewById(R.id.rv_main), "45kHz") instanceof RadioButton);
        click(a, R.id.ll_browse);
        View section = (View) Screen.find(Open.topWindow(), "填空题").getParent();
        assertEquals("1", ((TextView) section.findViewById(R.id.tv_number)).getText().toString());  // between 共 and 题
    }

    @Test
    public void answerAndGoNextAndPrevious() throws Exception {
        ExamActivity a = open(3);
        choose(a, "45kHz");
        // Moving on records the answer: the count goes from 0/5 to 1/5.
        click(a, R.id.tv_click_next);
        assertEquals("以下哪些属于光传输网络设备？", text(a, R.id.tv_title_exam));
        assertEquals("已答 1/5", text(a, R.id.tv_percent));
        choose(a, "OTN");
        choose(a, "SDH");
        // Going back also saves both choices on question 2, so the count reads 2/5, and question 1
        // still shows its radio choice.
        click(a, R.id.tv_click_up);
        assertEquals("已答 2/5", text(a, R.id.tv_percent));
        assertTrue(((RadioButton) Screen.find(a.findViewById(R.id.rv_main), "45kHz")).isChecked());
        // The choice made on question 2 reached the server through the back step alone, without
        // any hand-in.
        assertTrue(again(3).contains("\"STID\":302,\"IsCheck\":true"));
    }

    @Test
    public void jumpFromTheQuestionMap() throws Exception {
        ExamActivity a = open(4);
        jump(a, "填空题");
        assertEquals("填空题", text(a, R.id.tv_title_question));
        assertEquals("4 / 5", text(a, R.id.tv_no_now) + text(a, R.id.tv_no_end));
    }

    @Test
    public void handInThePaper() throws Exception {
        ExamActivity a = open(5);
        choose(a, "45kHz");
        click(a, R.id.tv_click_next);
        choose(a, "OTN");
        choose(a, "SDH");
        choose(a, "PTN");
        click(a, R.id.tv_click_next);
        choose(a, "错误");
        click(a, R.id.tv_click_next);
        // The fill-in question has two blank rows, and each string fills one of them.
        type(a, "155", "622");
        click(a, R.id.tv_click_next);
        assertEquals("主观题", text(a, R.id.tv_title_question));
        type(a, "检查传输和电源");
        handIn(a);
        // With every question answered, the server's message reports a score of 80.
        assertTrue(again(5).contains("您已交卷，得分 80 分"));
    }

    @Test
    public void handInWithQuestionsUnanswered() throws Exception {
        ExamActivity a = open(6);
        choose(a, "45kHz");
        // Jumping straight to the last section leaves questions 2 to 4 unanswered; the hand-in
        // still goes through, with a score of 20 from the one answer given.
        jump(a, "主观题");
        handIn(a);
        assertTrue(again(6).contains("您已交卷，得分 20 分"));
    }

    @Test
    public void theTimeRunsOut() throws Exception {
        ExamActivity a = open(7);
        choose(a, "30kHz");
        click(a, R.id.tv_click_next);
        choose(a, "OTN");
        // Idling the main looper three minutes runs exam 7's countdown out, which shows the end
        // text, raises the closing dialog and submits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        Screen.settle(a, 1000);
        assertEquals("倒计时结束", text(a, R.id.tv_time_end));
        assertEquals("考试已结束，点击确定后交卷并退出", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The server reports the paper as handed in even though the dialog's button was never
        // pressed, and the two answers score 0.
        assertTrue(again(7).contains("您已交卷，得分 0 分"));
    }

    @Test
    public void reportAnErrorInAQuestion() throws Exception {
        ExamActivity a = open(8);
        Screen.click(a.findViewById(R.id.tv_click_error));
        // The error-report popup is not there at once, so the looper runs 200 ms before the top
        // window is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View pop = Open.topWindow();
        ((Spinner) pop.findViewById(R.id.spinner)).setSelection(1);
        // Idling lets the spinner's selection take effect before the description is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) pop.findViewById(R.id.et_content)).setText("选项C与题意不符");
        Screen.click(pop.findViewById(R.id.tv_click));
        Screen.settle(a, 1000);
        assertEquals("纠错提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
