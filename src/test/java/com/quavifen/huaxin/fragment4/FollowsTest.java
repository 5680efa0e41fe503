/*
 * Robolectric tests of the me tab's social screens: fans and follows lists, the feed of people
 * followed, a user's home page and private letters. myFollows and homePageFromTheFeed walk from
 * the tab through FocusActivity to the screen under test and return the activity that Me.open
 * reports. Follow and like state lives on the server, so several steps check it by opening a fresh
 * activity, and some toggle a follow twice and expect the label to come back. The letter test then
 * logs in as the recipient to read what was sent.
 */
package com.quavifen.huaxin.fragment4;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Activity.LearnActivity;
import com.quavifen.huaxin.fragment1.Activity.QuestionsActivity;
import com.quavifen.huaxin.fragment4.activity.FansActivity;
import com.quavifen.huaxin.fragment4.activity.FocusActivity;
import com.quavifen.huaxin.fragment4.activity.Messages.MessageActivity;
import com.quavifen.huaxin.fragment4.activity.PersonalActivity;
import com.quavifen.huaxin.fragment4.activity.PrivateLetterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Login;
import host.Screen;

import static com.quavifen.huaxin.fragment4.Fragment4Test.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Fans and follows, following, the feed of people I follow, a user's home page, a private letter. */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest {

    static FansActivity myFollows(MainFragmentActivity main) throws Exception {
        Screen.click(main.findViewById(R.id.ll_focus));
        FocusActivity feed = Me.open(FocusActivity.class);
        Screen.click(feed.findViewById(R.id.ll_right));
        return Me.open(FansActivity.class);
    }

    @Test
    public void seeMyFansAndFollowAOneBack() throws Exception {
        MainFragmentActivity main = Me.tab(R.id.ll_tab4);
        Screen.click(main.findViewById(R.id.ll_fans));
        FansActivity fans = Me.open(FansActivity.class);
        assertTrue(Screen.shows(fans, "我的粉丝"));
        RecyclerView rows = fans.findViewById(R.id.rv_fans);
        // More than 10 rows means the load-more fetched a second page, which row 10 below needs.
        assertTrue(Me.loadMore(fans, rows) > 10);
        // 朱琳 follows me but I don't follow her yet.
        int her = 10;
        // Row 10 is the eleventh row and only exists after the load-more.
        assertTrue(text(Me.row(rows, her), R.id.tv_nickname).startsWith("朱琳"));
        assertEquals("关注", text(Me.row(rows, her), R.id.tv_focus));
        // ll_bnt toggles following, so the label goes 关注, then 互相关注, then back to 关注.
        Screen.click(Me.row(rows, her).findViewById(R.id.ll_bnt));
        Screen.settle(fans, 800);
        assertEquals("互相关注", text(Me.row(rows, her), R.id.tv_focus));
        Screen.click(Me.row(rows, her).findViewById(R.id.ll_bnt));
        Screen.settle(fans, 800);
        assertEquals("关注", text(Me.row(rows, her), R.id.tv_focus));
        // On her home page, with no doings, 关注 follows and unfollows her; the empty list stays shown.
        Screen.click(Me.row(rows, her).findViewById(R.id.img_sdv_head));
        PersonalActivity page = Me.open(PersonalActivity.class);
        // The first click follows her and the second unfollows her. After each click the
        // empty-doings text must still be shown.
        for (String state : new String[] {"已关注", "关注"}) {
            Screen.click(page.findViewById(R.id.ll_focus));
            Screen.settle(page, 800);
            assertEquals(state, text(page.getWindow().getDecorView(), R.id.tv_focus));
            assertTrue(Screen.shows(page, "暂无动态"));
        }
        // The follows list is reached through the main activity, which is still alive behind the
        // fans screen.
        FansActivity follows = myFollows(main);
        assertTrue(Screen.shows(follows, "我的关注"));
        assertTrue(Screen.shows(follows, "王强"));
    }

    @Test
    public void unfollowAndFollowOnAHomePageAndFollowingTwiceIsRefused() throws Exception {
        MainFragmentActivity main = Me.tab(R.id.ll_tab4);
        // 李华 is already followed, so the page starts at 已关注.
        PersonalActivity page = homePageFromTheFeed(main);
        assertEquals("已关注", text(page.getWindow().getDecorView(), R.id.tv_focus));
        // The fans count is saved so it can be compared after an unfollow and a new follow, which
        // should cancel out.
        String fans = text(page.getWindow().getDecorView(), R.id.tv_fans);
        Screen.click(page.findViewById(R.id.ll_focus));
        Screen.settle(page, 800);
        assertEquals("关注", text(page.getWindow().getDecorView(), R.id.tv_focus));
        // The same page opened a second time follows him; the first, still showing 关注, is then refused.
        PersonalActivity again = Screen.settle(Robolectric.buildActivity(PersonalActivity.class, page.getIntent()).setup().get(), 800);
        Screen.click(again.findViewById(R.id.ll_focus));
        Screen.settle(again, 800);
        assertEquals("已关注", text(again.getWindow().getDecorView(), R.id.tv_focus));
        // One unfollow then one follow: the fans count is back to what it was, e.g. 5, then 4,
        // then 5.
        assertEquals(fans, text(again.getWindow().getDecorView(), R.id.tv_fans));
        // The first page still shows 关注 from before. Its follow is refused because he is already
        // followed, and the label stays.
        Screen.click(page.findViewById(R.id.ll_focus));
        Screen.settle(page, 800);
        assertEquals("关注", text(page.getWindow().getDecorView(), R.id.tv_focus));
    }

    /** The home page of 李华, whose doings fill the feed of the people I follow. */
    static PersonalActivity homePageFromTheFeed(MainFragmentActivity main) throws Exception {
        // Row 0 of the feed is taken to be 李华's; its avatar opens his home page.
        Screen.click(main.findViewById(R.id.ll_focus));
        FocusActivity feed = Me.open(FocusActivity.class);
        Screen.click(Me.row((RecyclerView) feed.findViewById(R.id.rv_focus), 0).findViewById(R.id.img_sdv_head));
        return Me.open(PersonalActivity.class);
    }

    @Test
    public void readTheFeedOfPeopleIFollow() throws Exception {
        MainFragmentActivity main = Me.tab(R.id.ll_tab4);
        Screen.click(main.findViewById(R.id.ll_focus));
        FocusActivity feed = Me.open(FocusActivity.class);
        RecyclerView rows = feed.findViewById(R.id.rv_focus);
        assertTrue(Screen.shows(feed, "李华"));
        // More than 10 rows means a second page of the feed was loaded.
        assertTrue(Me.loadMore(feed, rows) > 10);
        // The scan finds the first row with the tv_wyhd button, which only question rows carry.
        int question = 0;
        while (Me.row(rows, question).findViewById(R.id.tv_wyhd) == null) question++;
        Screen.click(Me.row(rows, question).findViewById(R.id.tv_wyhd));
        // getIntExtra falls back to 0, so a missing AID fails the check.
        assertTrue(Me.started(QuestionsActivity.class).getIntExtra("AID", 0) > 0);
        // Likewise, the scan finds the first row with a like button, which marks an answer row.
        int answer = 0;
        while (Me.row(rows, answer).findViewById(R.id.ll_love) == null) answer++;
        int likes = Integer.parseInt(text(Me.row(rows, answer), R.id.tv_dz));
        Screen.click(Me.row(rows, answer).findViewById(R.id.ll_love));
        Screen.settle(feed, 800);
        // The server keeps the like: the feed opened again shows it.
        Screen.click(main.findViewById(R.id.ll_focus));
        // A freshly opened feed reads likes from the server. The test relies on the same row index
        // still holding that answer.
        feed = Me.open(FocusActivity.class);
        rows = feed.findViewById(R.id.rv_focus);
        assertEquals(likes + 1, Integer.parseInt(text(Me.row(rows, answer), R.id.tv_dz)));
        // The answer's short course title opens the course.
        Screen.click(Me.row(rows, answer).findViewById(R.id.tv_titleshort));
        assertTrue(Me.started(LearnActivity.class).getIntExtra("KCID", 0) > 0);
    }

    @Test
    public void viewAUsersHomePageAndSendHimALetter() throws Exception {
        PersonalActivity page = homePageFromTheFeed(Me.tab(R.id.ll_tab4));
        assertTrue(Screen.shows(page, "李华[兄弟团]"));
        assertTrue(Screen.shows(page, "lihua@corp.example"));
        ((ViewPager) page.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The pager is turned to its second page, and settling lets both pages' fragments load
        // before they are checked.
        Screen.settle(page, 800);
        // 学习动态 shows what he studied and joined, 问答动态 his questions and answers
        View study = page.getSupportFragmentManager().getFragments().get(0).getView();
        // Fragment 0 holds 学习动态: it has rows and no 回答, while fragment 1 holds the answers.
        assertTrue(((RecyclerView) study.findViewById(R.id.rv_personal)).getAdapter().getItemCount() > 0);
        assertTrue(Screen.find(study, "回答") == null);
        assertTrue(Screen.find(page.getSupportFragmentManager().getFragments().get(1).getView(), "回答") != null);
        Screen.click(page.findViewById(R.id.ll_private));
        PrivateLetterActivity letter = Me.open(PrivateLetterActivity.class);
        // Sending with empty content shows a toast and sends nothing.
        Screen.click(letter.findViewById(R.id.tv_click_send));
        assertEquals("请输入私信内容", ShadowToast.getTextOfLatestToast());
        ((EditText) letter.findViewById(R.id.et_content)).setText("下周的培训资料已发你邮箱");
        Screen.click(letter.findViewById(R.id.tv_click_send));
        Screen.settle(letter, 800);
        // A letter that sends closes its screen.
        assertTrue(letter.isFinishing());
        // 李华 finds it among his letters.
        MainFragmentActivity his = Login.as("13800000002", "123456");
        Screen.click(his.findViewById(R.id.ll_tab4));
        // rl_right on his me tab opens his message list.
        Screen.click(his.findViewById(R.id.rl_right));
        MessageActivity messages = Me.open(MessageActivity.class);
        assertTrue(Screen.shows(messages, "下周的培训资料已发你邮箱"));
    }
}
