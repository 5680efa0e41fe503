/*
 * Tests asking, answering, liking and deleting course questions, plus the invited-question and
 * live-message lists. They build on CourseTest's helpers for opening a course by id, reading a
 * list's adapter and confirming dialogs. The server is shared across the run, so likes and
 * sign-ups made elsewhere are read first rather than assumed. fromPopup logs in as a second user
 * and opens a list from the main screen's popup. Before that, it drains the screens already
 * started so the next one read is the right one.
 */
package com.quavifen.huaxin.fragment1;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Activity.AnswerDetailsActivity;
import com.quavifen.huaxin.fragment1.Activity.LearnActivity;
import com.quavifen.huaxin.fragment1.Activity.LiveMsgActivity;
import com.quavifen.huaxin.fragment1.Activity.NewQuestionsActivity;
import com.quavifen.huaxin.fragment1.Activity.QuestionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import android.os.Looper;
import android.view.View;

import host.Login;
import host.Server;
import host.Screen;
import operation.GetKeChengOP;
import operation.ResultBean.AskDetailListBean;
import operation.ResultBean.AskListBean;
import operation.ResultBean.NewQuestionsBean;

import static com.quavifen.huaxin.fragment1.CourseTest.adapter;
import static com.quavifen.huaxin.fragment1.CourseTest.confirm;
import static com.quavifen.huaxin.fragment1.CourseTest.next;
import static com.quavifen.huaxin.fragment1.CourseTest.open;
import static com.quavifen.huaxin.fragment1.CourseTest.row;
import static com.quavifen.huaxin.fragment1.CourseTest.scrollToEnd;
import static com.quavifen.huaxin.fragment1.CourseTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Asking and answering, a question's answers, questions I'm invited to, live messages. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    /** 我要提问 on the course's 评论提问 tab. */
    static QuestionsActivity askScreen(LearnActivity learn) throws Exception {
        // The ask button on the course screen opens QuestionsActivity, built from the intent the
        // course screen started.
        Screen.click(learn.findViewById(R.id.tv_wytw));
        return next(learn, QuestionsActivity.class);
    }

    /** Types the text, taps 发布 and confirms. */
    static void publish(QuestionsActivity screen, String text) throws Exception {
        ((EditText) screen.findViewById(R.id.tv_content)).setText(text);
        Screen.click(screen.findViewById(R.id.btn_click));
        confirm(screen);
    }

    /** The course's question at that row opened in its detail screen. */
    static AnswerDetailsActivity details(LearnActivity learn, int position) throws Exception {
        Screen.click(row(learn, R.id.rv_evaluation, position));
        return next(learn, AnswerDetailsActivity.class);
    }

    /**
     * The unchecked cast relies on the answer list's adapter holding AskDetailListBean.DataBean
     * items; each call reads the adapter again, so counts follow what the screen shows now.
     */
    @SuppressWarnings("unchecked")
    static List<AskDetailListBean.DataBean> answers(AnswerDetailsActivity screen) {
        return (List<AskDetailListBean.DataBean>) adapter(screen, R.id.rv_answer).getData();
    }

    @Test
    public void askQuestionAboutCourse() throws Exception {
        LearnActivity learn = open(108);
        QuestionsActivity ask = askScreen(learn);
        publish(ask, "室内覆盖的天线怎么选型？");
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
        // A successful question closes the ask screen, and once the course screen has settled the
        // new question is first in its list.
        assertTrue(ask.isFinishing());
        Screen.settle(learn, 800);
        assertEquals("室内覆盖的天线怎么选型？", ((AskListBean.DataBean) adapter(learn, R.id.rv_evaluation).getData().get(0)).getContent());
    }

    @Test
    public void questionMustHoldOneToHundredCharacters() throws Exception {
        QuestionsActivity ask = askScreen(open(109));
        EditText text = ask.findViewById(R.id.tv_content);
        // Types 150 characters, but the field keeps only 100, and the counter shows 100 of 100.
        text.setText(new String(new char[150]).replace('\0', '问'));
        assertEquals(100, text.length());
        assertEquals("100 / 100", ((TextView) ask.findViewById(R.id.tv_text_num)).getText().toString());
        // publish sets the text to empty before tapping, so the check hit is the empty one. The
        // toast gives the allowed range of 1 to 100, and the screen stays open.
        publish(ask, "");
        assertEquals("问题内容应为1~100字", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isFinishing());
    }

    @Test
    public void answerQuestion() throws Exception {
        LearnActivity learn = open(109);
        // Each question row has its own answer button, which opens the same QuestionsActivity
        // under the answer title.
        Screen.click(row(learn, R.id.rv_evaluation, 0).findViewById(R.id.tv_wyhd));
        QuestionsActivity answer = next(learn, QuestionsActivity.class);
        assertEquals("我要回答", ((TextView) answer.findViewById(R.id.tv_title)).getText().toString());
        publish(answer, "先做节能评估，再分步实施。");
        assertEquals("回答成功", ShadowToast.getTextOfLatestToast());
        Screen.settle(learn, 800);
        // After this answer the first question's user count reads 2.
        assertEquals(2, ((AskListBean.DataBean) adapter(learn, R.id.rv_evaluation).getData().get(0)).getUserNum());
    }

    @Test
    public void readAnswersByTimeOrLikesRefreshAndLoadMore() throws Exception {
        AnswerDetailsActivity screen = details(open(101), 0);
        // Question 0 of course 101 has eight answers; the first page holds at least six, with
        // answer 8 on top.
        assertEquals("回答  8", ((TextView) screen.findViewById(R.id.tv_num)).getText().toString());
        assertTrue(answers(screen).size() >= 6);
        assertEquals("回答8：建议先看第2章，再结合课件练习。", answers(screen).get(0).getReplyContent());
        scrollToEnd(screen, R.id.rv_answer);
        assertEquals(8, answers(screen).size());
        // tv_px switches the order to likes, after which no row may have more likes than the
        // first.
        Screen.click(screen.findViewById(R.id.tv_px));
        Screen.settle(screen, 800);
        int top = answers(screen).get(0).getGoodsNum();
        for (AskDetailListBean.DataBean a : answers(screen)) assertTrue(a.getGoodsNum() <= top);
        row(screen, R.id.rv_answer, 0);
        // A refresh after sorting must keep the like order, with the same top count.
        Steps.pullToRefresh(screen.findViewById(R.id.srl_hd));
        Screen.settle(screen, 800);
        assertEquals(top, answers(screen).get(0).getGoodsNum());
    }

    @Test
    public void likeTwiceIsUnlike() throws Exception {
        AnswerDetailsActivity screen = details(open(101), 0);
        AskDetailListBean.DataBean first = answers(screen).get(0);
        int likes = first.getGoodsNum();
        // another test of the run may have liked it already: the first tap turns it over
        boolean liked = first.getIsGood() != 0;
        Screen.click(row(screen, R.id.rv_answer, 0).findViewById(R.id.sb_collect));
        Screen.settle(screen, 1500);
        // The checks read the bean taken before the tap, so they pass only if the screen updates
        // that row in place.
        assertEquals(!liked, first.getIsGood() != 0);
        // Worked case: 5 likes and not liked gives 6 after the first tap and 5 again after the
        // second.
        assertEquals(likes + (liked ? -1 : 1), first.getGoodsNum());
        Screen.click(row(screen, R.id.rv_answer, 0).findViewById(R.id.sb_collect));
        Screen.settle(screen, 1500);
        assertEquals(liked, first.getIsGood() != 0);
        assertEquals(likes, first.getGoodsNum());
    }

    @Test
    public void deleteMyAnswerButNotAnothers() throws Exception {
        AnswerDetailsActivity screen = details(open(101), 2);
        assertEquals(3, answers(screen).size());
        int mine = -1;
        // Finds which of the three answers belongs to the seeded user 1001; if there were several,
        // the loop keeps the last.
        for (int i = 0; i < 3; i++) if (answers(screen).get(i).getUID() == 1001) mine = i;
        // Takes someone else's answer id: row 1 if the user's own is row 0, otherwise row 0.
        int others = answers(screen).get(mine == 0 ? 1 : 0).getRID();
        Screen.click(row(screen, R.id.rv_answer, mine).findViewById(R.id.tv_del));
        confirm(screen);
        assertEquals(2, answers(screen).size());
        assertEquals("回答  2", ((TextView) screen.findViewById(R.id.tv_num)).getText().toString());
        // The screen offers no delete for someone else's answer; the server refuses it too.
        new GetKeChengOP(screen, screen).KeChengReplyDel(1001, others);
        Screen.settle(screen, 800);
        assertEquals("只能删除自己的回答", ShadowToast.getTextOfLatestToast());
        // Opening the question afresh shows the other answer was kept: two remain.
        assertEquals(2, answers(details(open(101), 2)).size());
    }

    @Test
    public void deleteMyQuestion() throws Exception {
        LearnActivity learn = open(110);
        AnswerDetailsActivity screen = details(learn, 0);
        // The delete link is shown here because course 110's first question belongs to the seeded
        // user.
        assertTrue(screen.findViewById(R.id.tv_del).isShown());
        Screen.click(screen.findViewById(R.id.tv_del));
        confirm(screen);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // Reopening the course shows no questions left.
        assertEquals(0, adapter(open(110), R.id.rv_evaluation).getData().size());
    }

    /** As the second seeded user, whom the start popup tells of new questions and live messages. */
    static <T extends android.app.Activity> T fromPopup(int id, Class<T> type) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue;
        // The loop above drained the application's record of started screens, so starts left by
        // earlier steps cannot be taken for the one this login leads to.
        MainFragmentActivity main = Login.as("13800000002", "123456");
        // Two seconds on the main looper's clock let the popup appear after login before its link
        // is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screen.click(main.popupWindow.getContentView().findViewById(id));
        return next(main, type);
    }

    @SuppressWarnings("unchecked")
    static List<NewQuestionsBean.DataBean> invited(NewQuestionsActivity screen) {
        return (List<NewQuestionsBean.DataBean>) adapter(screen, R.id.rv_fans).getData();
    }

    @Test
    public void seeQuestionsImInvitedToAnswer() throws Exception {
        NewQuestionsActivity screen = fromPopup(R.id.tv_click_wen, NewQuestionsActivity.class);
        // At least ten invited questions on the first page, and more after scrolling to the end:
        // the list pages.
        assertTrue(invited(screen).size() >= 10);
        assertTrue(Screen.shows(screen, invited(screen).get(0).getTitle()));
        scrollToEnd(screen, R.id.rv_fans);
        assertTrue(invited(screen).size() > 10);
    }

    @Test
    public void ignoreInvitedQuestion() throws Exception {
        NewQuestionsActivity screen = fromPopup(R.id.tv_click_wen, NewQuestionsActivity.class);
        int aid = invited(screen).get(0).getAID();
        Screen.click(row(screen, R.id.rv_fans, 0).findViewById(R.id.tv_ignore));
        confirm(screen);
        // Ignoring removes the question from the top, and the list after a fresh login no longer
        // holds it anywhere.
        assertTrue(invited(screen).isEmpty() || invited(screen).get(0).getAID() != aid);
        screen = fromPopup(R.id.tv_click_wen, NewQuestionsActivity.class);
        for (NewQuestionsBean.DataBean q : invited(screen)) assertTrue(q.getAID() != aid);
    }

    @Test
    public void answerInvitedQuestionOrOpenItsCourse() throws Exception {
        NewQuestionsActivity screen = fromPopup(R.id.tv_click_wen, NewQuestionsActivity.class);
        NewQuestionsBean.DataBean q = invited(screen).get(1);
        Screen.click(row(screen, R.id.rv_fans, 1).findViewById(R.id.tv_titleshort));
        // The title opens the question's course by its KCID, while the answer button of the same
        // row opens the answer screen.
        assertEquals(q.getKCID(), started(screen).getIntExtra("KCID", 0));
        Screen.click(row(screen, R.id.rv_fans, 1).findViewById(R.id.tv_wyhd));
        QuestionsActivity answer = next(screen, QuestionsActivity.class);
        publish(answer, "可以申请实训账号后使用。");
        assertEquals("回答成功", ShadowToast.getTextOfLatestToast());
        screen = fromPopup(R.id.tv_click_wen, NewQuestionsActivity.class);
        // Once answered, the question drops out of the invited list on the next visit.
        for (NewQuestionsBean.DataBean left : invited(screen)) assertTrue(left.getAID() != q.getAID());
    }

    @Test
    public void readLiveMessagesAndOpenLink() throws Exception {
        // 李华 signs up for a live class that starts tomorrow (the sign-up sent as the app does).
        Server.post("studyapi", "ZhiboClassUserSignUp", "CID=1&UID=1002");
        // The popup's live-message link lists the class just signed up for, and its detail link
        // opens the class page in a web screen by id.
        LiveMsgActivity screen = fromPopup(R.id.tv_click_bo, LiveMsgActivity.class);
        assertTrue(Screen.shows(screen, "5G网络切片技术解析"));
        Screen.click(Screen.find(screen.getWindow().getDecorView(), "查看直播详情"));
        Intent page = started(screen);
        assertEquals("https://study.example/m/ZhiboBody.aspx?id=1&d=1", page.getStringExtra("inputurl"));
    }
}
