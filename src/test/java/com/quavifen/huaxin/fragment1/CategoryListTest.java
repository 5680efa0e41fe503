/*
 * Logs in as the seeded user before each test, taps one of the home buttons, builds the category
 * screen it started and then walks the state tabs of its ViewPager. open fills the category field
 * that the other helpers and the tests read. tab switches the page and returns the RecyclerView of
 * that page's fragment, and rows counts the adapter's data. The tests check list sizes, the paging
 * footer, the empty view and the screens started when a row or a button is tapped.
 */
package com.quavifen.huaxin.fragment1;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Activity.CategoryList2Activity;
import com.quavifen.huaxin.fragment1.Activity.CultivateActivity;
import com.quavifen.huaxin.fragment1.Activity.ExamActivity;
import com.quavifen.huaxin.fragment1.Activity.LearnActivity;
import com.quavifen.huaxin.fragment1.Activity.LiveActivity;
import com.quavifen.huaxin.fragment1.Activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.Login;
import host.Screen;
import host.Server;
import open.tbs.WebCoreActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The category lists, opened from the home buttons after the login. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {
    private MainFragmentActivity main;
    /**
     * Set by open; it stays null until a test calls open.
     */
    private CategoryList2Activity category;

    @Before
    public void logIn() throws Exception {
        main = Login.asSeededUser();
    }

    /** Taps the home button of the category (0 学习 .. 4 测评) and opens the screen it starts. */
    private void open(int button) throws Exception {
        // Steps.forget is called before the tap and again after the build, so Steps.started in a
        // test refers to what the category screen starts; the 1500 ms settle lets its first pages
        // arrive.
        Steps.forget();
        Steps.tapRow((RecyclerView) main.findViewById(R.id.rv_index_anniu), button);
        category = Screen.settle(Robolectric.buildActivity(CategoryList2Activity.class, Steps.started(CategoryList2Activity.class)).setup().get(), 1500);
        Steps.forget();
    }

    /** Shows the state tab and returns its list. */
    private RecyclerView tab(int index) throws Exception {
        ((ViewPager) category.findViewById(R.id.viewpager_main)).setCurrentItem(index);
        Screen.settle(category, 200);
        // Takes the fragment by index from the fragment manager's list, so the page must already
        // be created and the list order must match the pages.
        Fragment page = category.getSupportFragmentManager().getFragments().get(index);
        return page.getView().findViewById(R.id.rv_learn);
    }

    private static int rows(RecyclerView list) {
        // getData is the adapter's data list alone, without header, footer or empty view, so an
        // empty page counts 0 even while its empty text is shown.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void browseCourses() throws Exception {
        open(0);
        assertTrue(Screen.shows(category, "5G网络规划与优化"));
        Steps.tapRow(tab(0), 0);
        assertTrue(Steps.started(LearnActivity.class).getIntExtra("KCID", 0) > 0);
    }

    @Test
    public void browseTrainingsByState() throws Exception {
        open(1);
        assertEquals("报名中", Screen.find(category.findViewById(R.id.magic_indicator_main), "报名中").getText().toString());
        RecyclerView ended = tab(2);
        // The ended tab, index 2, holds 2 trainings.
        assertEquals(2, rows(ended));
        Steps.tapRow(ended, 0);
        assertTrue(Steps.started(CultivateActivity.class).getIntExtra("PXID", 0) > 0);
    }

    @Test
    public void browseLiveClassesByState() throws Exception {
        open(2);
        RecyclerView upcoming = tab(0);
        assertTrue(rows(upcoming) > 0);
        Steps.tapRow(upcoming, 0);
        assertTrue(Steps.started(LiveActivity.class).getIntExtra("CID", 0) > 0);
        assertTrue(rows(tab(1)) > 0);  // on air now
    }

    @Test
    public void browseChallengesAndOpenOne() throws Exception {
        open(3);
        RecyclerView ongoing = tab(1);
        assertTrue(rows(ongoing) > 0);
        Steps.tapRow(ongoing, 0);
        String page = Steps.started(WebCoreActivity.class).getStringExtra("inputurl");
        // The challenge page's address must be on the study site and end with the &d=1 parameter.
        assertTrue(page, page.startsWith("https://study.example/") && page.endsWith("&d=1"));
    }

    @Test
    public void startAndShareAssessment() throws Exception {
        open(4);
        RecyclerView open = tab(1);
        assertTrue(rows(open) > 0);
        // Scrolls and settles so that the first row's holder exists;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        open.scrollToPosition(0);
        Screen.settle(category, 100);
        Screen.click(open.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_state));
        assertTrue(Steps.started(ExamActivity.class).getIntExtra("KSID", 0) > 0);
        // The share button of the same row copies a text that starts with the assessment share
        // prefix.
        Screen.click(open.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_share));
        ClipboardManager clipboard = (ClipboardManager) category.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("测评分享："));
    }

    @Test
    public void anAssessmentHandedInIsEndedAndOpensItsResult() throws Exception {
        // 李华 fetches the paper of 5G基础知识测评 and hands it in from its first question
        Server.post("studyapi", "KaoShi_GetKaoShiItem", "UID=1002&KSID=1");
        // The paper and its first item are fetched before the login as the second account, so the
        // assessment is already on the server when that account's list loads.
        Server.post("studyapi", "KaoShi_GetItem", "UID=1002&KSID=1&CurSTID=1");
        main = Login.as("13800000002", "123456");
        open(4);
        RecyclerView ended = tab(2);
        assertEquals(4, rows(ended));  // with 等待阅卷 and 查看结果 of the seed
        ended.scrollToPosition(0);
        Screen.settle(category, 100);
        TextView state = ended.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_state);
        assertEquals("查看结果", state.getText().toString());
        Screen.click(state);
        // The result page carries the assessment id 1 used in the posts above.
        assertEquals("https://study.example/M/CePingResult.aspx?id=1&d=1", Steps.started(WebCoreActivity.class).getStringExtra("inputurl"));
    }

    @Test
    public void anEmptyStateShowsItsEmptyText() throws Exception {
        open(4);
        RecyclerView notStarted = tab(0);  // no assessment waits to start
        assertEquals(0, rows(notStarted));
        assertTrue(Screen.find(notStarted, "暂无数据") != null);
    }

    @Test
    public void refreshAndLoadMoreUntilTheLastPage() throws Exception {
        open(1);
        RecyclerView signUp = tab(0);  // 11 trainings open for sign-up: a page of 10, then 1
        // Position 10 is the first row past the page of 10, so scrolling there makes the list ask
        // for the next page, which brings the eleventh row.
        signUp.scrollToPosition(10);
        Screen.settle(category, 1000);
        assertEquals(11, rows(signUp));
        // Position 11 lies past the 11 rows, where the footer shows the no-more text because no
        // further page exists.
        signUp.scrollToPosition(11);
        Screen.settle(category, 200);
        assertTrue(Screen.find(signUp, "没有更多数据") != null);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) signUp.getParent();
        signUp.scrollToPosition(0);
        Screen.settle(category, 100);
        // Pulling to refresh reloads from the first page, so the list drops back to 10 rows and
        // the spinner must stop.
        Steps.pullToRefresh(refresh);
        Screen.settle(category, 1000);
        assertEquals(10, rows(signUp));
        assertTrue(!refresh.isRefreshing());
    }

    @Test
    public void searchWithinCategory() throws Exception {
        open(3);
        Screen.click(category.findViewById(R.id.ll_right));
        // The search screen gets the same index, 3, as the home button that opened the category.
        assertEquals(3, Steps.started(SearchActivity.class).getIntExtra("tag", -1));
    }

    @Test
    public void jumpToBottomTabFromCategory() throws Exception {
        open(1);
        Screen.click(category.findViewById(R.id.ll_tab4));
        assertTrue(category.isFinishing());
        // ll_tab4 finishes the category and shows main's fourth fragment, index 3 in the
        // zero-based list.
        assertTrue(main.getSupportFragmentManager().getFragments().get(3).isVisible());
    }
}
