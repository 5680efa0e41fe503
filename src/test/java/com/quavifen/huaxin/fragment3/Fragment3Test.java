/*
 * Robolectric tests that drive the main activity's third tab, a pager of history pages, and check
 * what each page shows and which screen its rows open. page() turns the pager to a tagged page and
 * returns that page's list. pull() fires the list's refresh listener directly, the way a finger
 * pull would. Each action is followed by Screen.settle before the screen is read. Favourites,
 * likes and deletions go through the server, so each test checks a change by reloading the list or
 * opening the page again.
 */
package com.quavifen.huaxin.fragment3;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Activity.AnswerDetailsActivity;
import com.quavifen.huaxin.fragment1.Activity.CultivateActivity;
import com.quavifen.huaxin.fragment1.Activity.LearnActivity;
import com.quavifen.huaxin.fragment1.Activity.LiveActivity;
import com.quavifen.huaxin.fragment2.SearchTest;
import com.quavifen.huaxin.fragment4.Me;
import com.yanzhenjie.recyclerview.swipe.SwipeAdapterWrapper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import android.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.shadows.ShadowAlertDialog;

import host.Login;
import host.Screen;
import host.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The footprint tab's history pages, favourites, my questions and my answers. */
@RunWith(RobolectricTestRunner.class)
public class Fragment3Test {

    /** The footprint tab turned to the page with the given tag; the list on it. */
    static RecyclerView page(MainFragmentActivity main, int tag) throws Exception {
        // The pager is looked up on the activity, so this expects the third tab to be the one on
        // screen.
        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(tag, false); // as a slide ends (the host draws no frames to run one)
        Screen.settle(main, 800);
        // Fragment 2 of the activity is taken as the footprint tab. Its child page is picked by
        // its "tag" argument, not by its position in the adapter, so the tag passed in must match
        // one page's argument. If no page carries it, get() throws NoSuchElementException.
        View shown = main.getSupportFragmentManager().getFragments().get(2).getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("tag") == tag).findFirst().get().getView();
        // rv_main is searched only inside the chosen page's view. Other pages use the same id, so
        // a search of the whole window could return the wrong list.
        return shown.findViewById(R.id.rv_main);
    }

    /** Pulls the list down, as a finger would, so that it loads again. */
    static void pull(MainFragmentActivity main, RecyclerView list) throws Exception {
        // The list must be the direct child of its SwipeRefreshLayout, or this cast fails.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        // SwipeRefreshLayout keeps its listener in a private field and has no getter, so
        // reflection is the only way to reach the page's own refresh handler.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The refreshing flag is set first, as a real pull would set it. The assertion after
        // settling then proves the page's reload turned it off again.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        Screen.settle(main, 800);
        assertTrue(!refresh.isRefreshing());
    }

    @Test
    public void seeMyTrainingAndLiveHistoryAndOpenAnItem() throws Exception {
        MainFragmentActivity main = Me.tab(R.id.ll_tab3);
        RecyclerView trainings = page(main, 1);
        // Page 1 is the trainings history.
        assertTrue(Screen.shows(main, "光传输网络维护实务"));
        pull(main, trainings);
        // getIntExtra falls back to 0, so a missing PXID fails the positive check just as a bad
        // one would.
        Screen.click(Me.row(trainings, 0));
        assertTrue(Me.started(CultivateActivity.class).getIntExtra("PXID", 0) > 0);
        RecyclerView lives = page(main, 2);
        assertTrue(Screen.shows(main, "SDN控制器实战"));
        String kinds = "";
        // Each visible row's tv_body is joined with ';' so that both live kinds can be checked in
        // one string, whatever order the rows come in.
        for (int i = 0; i < lives.getChildCount(); i++) kinds += ((TextView) lives.getChildAt(i).findViewById(R.id.tv_body)).getText() + ";";
        assertTrue(kinds.contains("课程直播  |  公开课") && kinds.contains("会议直播  |  公开课"));
        Screen.click(Me.row(lives, 0));
        Me.started(LiveActivity.class);
        // Back from the last page, the trainings page shows its rows again.
        page(main, 7);
        // The search covers only page 1's list, so a match on another page would not count.
        assertTrue(Screen.find(page(main, 1), "光传输网络维护实务") != null);
    }

    @Test
    public void myStudyHistoryKeepsItsLastShortPage() throws Exception {
        // 马超 has studied all twelve courses: a page of ten, then a last page of two.
        MainFragmentActivity main = Login.as("13800000013", "123456");
        // This user logs in directly, so the tab is opened by a click rather than through Me.tab.
        Screen.click(main.findViewById(R.id.ll_tab3));
        // Screen.settle returns the activity it was given, so the call can be passed straight to
        // page(); page 0 is the study history.
        RecyclerView studies = page(Screen.settle(main, 500), 0);
        // One load-more fetches the second page: 10 rows plus the last 2 give the 12 checked
        // below.
        Me.loadMore(main, studies);
        // The list's adapter is the swipe wrapper. The rows are counted from the wrapped
        // BaseQuickAdapter's data, because an item count could also include the load-more footer.
        RecyclerView.Adapter<?> rows = ((SwipeAdapterWrapper) studies.getAdapter()).getOriginAdapter();
        assertEquals(12, ((BaseQuickAdapter<?, ?>) rows).getData().size());
    }

    @Test
    public void myTrainingsAndLiveClassesShowTheirStates() throws Exception {
        MainFragmentActivity main = Me.tab(R.id.ll_tab3);
        // SearchTest.row finds the list row that shows the given title.
        View training = SearchTest.row(page(main, 1), "数据中心运维培训");
        assertEquals("已结束", ((TextView) training.findViewById(R.id.tv_state)).getText().toString());
        View live = SearchTest.row(page(main, 2), "政企专线开通流程");
        assertEquals("参加测试", ((TextView) live.findViewById(R.id.tv_typename)).getText().toString());  // ended, its test open
    }

    @Test
    public void seeMyFavouriteCoursesAndSwipeToDeleteOne() throws Exception {
        MainFragmentActivity main = Me.tab(R.id.ll_tab3);
        // A course starred from its page (reached through one of my answers) becomes a favourite.
        Screen.click(Me.row(page(main, 7), 0).findViewById(R.id.ll_type));
        LearnActivity course = Me.open(LearnActivity.class);
        // sb_collect is the star on the course page.
        Screen.click(course.findViewById(R.id.sb_collect));
        Screen.settle(course, 800);
        // The favourites page uses a SwipeMenuRecyclerView, and the cast is needed for
        // smoothOpenRightMenu below.
        SwipeMenuRecyclerView favourites = (SwipeMenuRecyclerView) page(main, 5);
        // The count is taken after starring a course, so it is at least 1.
        int before = favourites.getAdapter().getItemCount();
        assertTrue(before > 0);
        Screen.click(Me.row(favourites, 0));
        assertTrue(Me.started(LearnActivity.class).getIntExtra("KCID", 0) > 0);
        // Swiped left, the row shows its menu once the scroll has run (a frame the host does not draw).
        favourites.smoothOpenRightMenu(0);
        // Advancing the main looper's clock by one second lets the menu's scroll animation run to
        // its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = Me.row(favourites, 0);
        // computeScroll is called by hand to move the row to where the scroller ended.
        row.computeScroll();
        // The 删除 text's parent is the clickable menu item.
        Screen.click((View) Screen.find(row, "删除").getParent());
        Screen.settle(main, 800);
        assertTrue(favourites.getAdapter().getItemCount() == before - 1);
        pull(main, favourites);
        // After a pull the list either keeps one row fewer or is hidden. For example, with before
        // = 1 no favourites are left, and the list may no longer be shown.
        assertTrue(favourites.getAdapter().getItemCount() == before - 1 || !favourites.isShown());
    }

    @Test
    public void seeMyQuestionsWithTheirAnswersSortedAndOpenThem() throws Exception {
        MainFragmentActivity main = Me.tab(R.id.ll_tab3);
        RecyclerView questions = page(main, 6);
        View row = Me.row(questions, 0);
        // The row header counts the question's answers.
        assertTrue(((TextView) row.findViewById(R.id.tv_number_sum)).getText().toString().startsWith("共有回答"));
        // Sorting by hot and then by time must still leave the child list of answers filled.
        Screen.click(row.findViewById(R.id.tv_order_hot));
        Screen.click(row.findViewById(R.id.tv_order_time));
        assertTrue(((RecyclerView) row.findViewById(R.id.rv_childview)).getAdapter().getItemCount() > 0);
        // The answer count opens the answers screen, and the title opens the course.
        Screen.click(row.findViewById(R.id.tv_number_sum));
        Me.started(AnswerDetailsActivity.class);
        Screen.click(row.findViewById(R.id.tv_title));
        assertTrue(Me.started(LearnActivity.class).getIntExtra("KCID", 0) > 0);
    }

    @Test
    public void seeMyAnswersLikeOneAndOpenTheCourse() throws Exception {
        MainFragmentActivity main = Me.tab(R.id.ll_tab3);
        RecyclerView answers = page(main, 7);
        assertTrue(Screen.shows(main, "回答"));
        // Non-digits are stripped from the label, so "(12)" yields 12.
        int likes = Integer.parseInt(((TextView) Me.row(answers, 0).findViewById(R.id.tv_number)).getText().toString().replaceAll("\\D", ""));
        Screen.click(Me.row(answers, 0).findViewById(R.id.sb_collect));
        Screen.settle(main, 800);
        // The pull reloads the row from the server, so the +1 checked next comes from the server
        // and not from the row's own local update.
        pull(main, answers);
        assertTrue(((TextView) Me.row(answers, 0).findViewById(R.id.tv_number)).getText().toString().contains(String.valueOf(likes + 1)));
        Screen.click(Me.row(answers, 0).findViewById(R.id.ll_type));
        assertTrue(Me.started(LearnActivity.class).getIntExtra("KCID", 0) > 0);
    }

    /** A request sent as another device of the users would send it; the server's answer. */
    static JSONObject post(String method, String form) throws Exception {
        // The form is sent to the "studyapi" endpoint, and its JSON reply is parsed into an
        // object.
        return JSON.parseObject(Server.post("studyapi", method, form));
    }

    /** Taps 删除 on the row showing the text and confirms; the row is gone. */
    static void deleteRow(MainFragmentActivity main, String text) throws Exception {
        // The walk starts from the view showing the text and climbs parents until it reaches the
        // view that holds tv_del, which is the whole row.
        View row = (View) Screen.find(main.getWindow().getDecorView(), text).getParent();
        while (row.findViewById(R.id.tv_del) == null) row = (View) row.getParent();
        Screen.click(row.findViewById(R.id.tv_del));
        // The delete asks for confirmation, and the latest alert's positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A longer settle gives the delete and the reload after it time to finish before the text
        // is checked as gone.
        Screen.settle(main, 1500);
        assertFalse(Screen.shows(main, text));
    }

    @Test
    public void deleteMyQuestionAndMyAnswer() throws Exception {
        // 张明 asks on a course, and answers 李华's question there, from another device.
        host.Server.start();
        // The content is URL-encoded as UTF-8 because the Chinese text goes into a form body.
        post("KeCheng_AskAdd", "KCID=112&UID=1001&Content=" + java.net.URLEncoder.encode("有没有配套的练习题？", "UTF-8"));
        post("KeCheng_AskAdd", "KCID=112&UID=1002&Content=" + java.net.URLEncoder.encode("证书什么时候发放？", "UTF-8"));
        int aid = 0;
        // The question's AID is found by its content among course 112's questions. aid stays 0 if
        // no question matches.
        for (Object o : post("KeCheng_GetAskList", "KCID=112&UID=1001&PageIndex=1").getJSONArray("data")) {
            if (((JSONObject) o).getString("Content").equals("证书什么时候发放？")) aid = ((JSONObject) o).getIntValue("AID");
        }
        // UID 1001 replies to the question UID 1002 asked, so this answer appears on 1001's
        // answers page.
        post("KeCheng_ReplyAdd", "AID=" + aid + "&UID=1001&Content=" + java.net.URLEncoder.encode("考试通过后一周内发放。", "UTF-8"));
        MainFragmentActivity main = Me.tab(R.id.ll_tab3);
        // Page 6 lists my questions and page 7 my answers. Each page must be on screen before
        // deleteRow searches the window.
        page(main, 6);
        deleteRow(main, "有没有配套的练习题？");
        page(main, 7);
        deleteRow(main, "考试通过后一周内发放。");
    }
}
