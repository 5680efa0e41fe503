/*
 * Holds the search tests and the helpers other test classes import. started drains every recorded
 * screen start and keeps the last one of a given class or action. next builds that screen and
 * settles it, row scrolls a list until a row shows a text, and rowsAfterMore scrolls to the end to
 * pull the next page. Tab-2 searches go through pick, which chooses a category and filters by
 * their text, types a keyword and taps search. Because started drains the whole record, each call
 * sees only the starts since the previous one.
 */
package com.quavifen.huaxin.fragment2;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Fragment1;
import com.quavifen.huaxin.fragment1.Activity.CategoryList2Activity;
import com.quavifen.huaxin.fragment1.Activity.CultivateActivity;
import com.quavifen.huaxin.fragment1.Activity.ExamActivity;
import com.quavifen.huaxin.fragment1.Activity.LearnActivity;
import com.quavifen.huaxin.fragment1.Activity.LiveActivity;
import com.quavifen.huaxin.fragment1.Activity.NormDetailsActivity;
import com.quavifen.huaxin.fragment1.Activity.SearchActivity;
import com.quavifen.huaxin.fragment1.Activity.SearchResultAllActivity;
import com.quavifen.huaxin.fragment2.Activity.SearchResultActivity;
import com.quavifen.huaxin.fragment4.activity.PersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.MyApplication;
import host.Login;
import host.Screen;
import open.tbs.WebCoreActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search screen, the filtered search of tab 2, its results, the search over all kinds. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** The intent of the screen of that class (or action) started last. */
    public static Intent started(String type) {
        // last stays null when nothing matches, so the error lists every start seen; the loop
        // empties the record, so later calls see only newer starts.
        Intent last = null;
        String seen = "";
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Intents with no component, such as ACTION_VIEW ones, are matched by action instead
            // of class name.
            String name = i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
            // A later match replaces an earlier one, so the newest start of that type wins.
            if (type.equals(name)) last = i;
            seen += " " + name;
        }
        if (last == null) throw new AssertionError(type + " not started; started:" + seen);
        return last;
    }

    /** Opens the screen started last, as the system would. */
    public static <T extends Activity> T next(Class<T> type) throws Exception {
        // Runs the activity through setup with the intent it was started with, then hands it to
        // Screen.settle with 800 ms.
        return Screen.settle(Robolectric.buildActivity(type, started(type.getName())).setup().get(), 800);
    }

    /** The shown row of the list that holds the text, scrolling down to it. */
    public static View row(RecyclerView list, String text) {
        // Starts from the top every time, so a row above the current scroll position is still
        // found.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // At most twenty half-height scrolls, so a match further than about ten list heights below
        // the top fails here.
        for (int tries = 0; tries < 20; tries++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Screen.find(list.getChildAt(i), text) != null) return list.getChildAt(i);
            }
            list.scrollBy(0, list.getHeight() / 2);
            // Idling after each scroll lets the newly shown rows bind before they are searched.
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The rows the list holds, after scrolling to its end (which asks for the next page). */
    public static int rowsAfterMore(Activity activity, RecyclerView list) throws Exception {
        // Scrolling to the last row is what asks for the next page; with 10 rows it scrolls to
        // index 9.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screen.settle(activity, 800);
        return rows(list);
    }

    public static int rows(RecyclerView list) {
        // Counts the adapter's data rather than the child views, so rows not laid out still count;
        // the cast holds only for lists backed by BaseQuickAdapter.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The view of a tab of the main frame. */
    public static View tab(MainFragmentActivity main, Class<? extends Fragment> type) {
        // isInstance also matches subclasses of the type; a tab whose fragment is not among the
        // manager's fragments fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + type);
    }

    public static View tab2(MainFragmentActivity main) throws Exception {
        // The tap comes first, so the tab's fragment can be found by the lookup that follows.
        Screen.click(main.findViewById(R.id.ll_tab2));
        return tab(main, Fragment2.class);
    }

    /** In tab 2: picks a category on the left and filters on the right, types the keyword, searches. */
    static void pick(View tab, String category, String keyword, String... filters) {
        Screen.click(row((RecyclerView) tab.findViewById(R.id.rv_left), category));
        // Each filter is found by its text in the right list as it stands. Unlike row, this does
        // not scroll, so the filter must already be on screen.
        for (String filter : filters) Screen.click(Screen.find(tab.findViewById(R.id.rv_right), filter));
        ((EditText) tab.findViewById(R.id.et_search)).setText(keyword);
        Screen.click(tab.findViewById(R.id.ll_click_search));
    }

    static SearchResultActivity search(String category, String keyword, String... filters) throws Exception {
        // Each search calls Login.asSeededUser again and opens tab 2 anew.
        pick(tab2(Login.asSeededUser()), category, keyword, filters);
        return next(SearchResultActivity.class);
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.rv_main);
    }

    @Test
    public void typeKeywordKeepReuseAndClearHistory() throws Exception {
        MainFragmentActivity main = Login.asSeededUser();
        Screen.click(((RecyclerView) tab(main, Fragment1.class).findViewById(R.id.rv_index_anniu)).getChildAt(0));
        CategoryList2Activity category = next(CategoryList2Activity.class);
        Screen.click(category.findViewById(R.id.ll_right));
        Intent toSearch = started(SearchActivity.class.getName());
        SearchActivity search = Screen.settle(Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get(), 100);
        ((EditText) search.findViewById(R.id.et_search_content)).setText("光传输");
        assertTrue(Screen.shows(search, "搜索"));
        Screen.click(search.findViewById(R.id.ll_cancel));
        SearchResultActivity result = next(SearchResultActivity.class);
        assertTrue(Screen.shows(result, "光传输网络基础"));
        // The keyword is saved in the local search table, which holds one row after this search.
        assertEquals(1, MyApplication.getInstances().getDaoSession().getSearchDao().count());

        // The same intent builds a second search screen, which must show the saved keyword in its
        // history list.
        SearchActivity again = Screen.settle(Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get(), 100);
        ListView history = again.findViewById(R.id.lv_main);
        assertTrue(Screen.shows(again, "光传输"));
        // Tapping the history row sends the saved keyword as the keywords extra of a new result
        // screen.
        history.performItemClick(history.getChildAt(0), 0, 0);
        assertEquals("光传输", started(SearchResultActivity.class.getName()).getStringExtra("keywords"));
        Screen.click(Screen.find(history, "清除搜索记录"));
        assertEquals(0, history.getAdapter().getCount());
        // Clearing empties both the list's adapter and the database table.
        assertEquals(0, MyApplication.getInstances().getDaoSession().getSearchDao().count());
    }

    @Test
    public void filteredSearchByCategory() throws Exception {
        SearchResultActivity result = search("培训", "", "培训中", "技术部");
        assertEquals(1, rows(list(result)));
        assertTrue(Screen.shows(result, "项目管理能力提升班"));
    }

    @Test
    public void resetTheSearchFilters() throws Exception {
        View tab = tab2(Login.asSeededUser());
        // Courses filtered by 专业 and 内容 are fewer; after 重置 the search finds them all again.
        pick(tab, "学习", "", "传输", "在线课程");
        // With the specialty and content filters set, fewer than the full page of 10 courses come
        // back.
        assertTrue(rows(list(next(SearchResultActivity.class))) < 10);
        Screen.click(row((RecyclerView) tab.findViewById(R.id.rv_left), "直播"));
        Screen.click(Screen.find(tab.findViewById(R.id.rv_right), "会议 | 公开"));
        ((EditText) tab.findViewById(R.id.et_search)).setText("光纤");
        // Reset must clear the keyword and the chosen filter: scrolled through to a later group,
        // the right list no longer shows it, and the search returns the full page of 10.
        Screen.click(tab.findViewById(R.id.ll_reset));
        Screen.settle((Activity) tab.getContext(), 500);
        assertEquals("", ((EditText) tab.findViewById(R.id.et_search)).getText().toString());
        row((RecyclerView) tab.findViewById(R.id.rv_right), "格式");
        assertTrue(Screen.find(tab, "会议 | 公开") == null);
        Screen.click(tab.findViewById(R.id.ll_click_search));
        assertEquals(10, rows(list(next(SearchResultActivity.class))));
    }

    @Test
    public void seeCourseSearchResults() throws Exception {
        SearchResultActivity result = search("学习", "");
        // Courses come 10 to a page, 12 in all.
        assertEquals(10, rows(list(result)));
        assertEquals(12, rowsAfterMore(result, list(result)));
        Screen.click(row(list(result), "光传输网络基础"));
        assertEquals(102, started(LearnActivity.class.getName()).getIntExtra("KCID", 0));
    }

    @Test
    public void seeTrainingSearchResults() throws Exception {
        SearchResultActivity result = search("培训", "", "报名中");
        assertEquals(10, rows(list(result)));
        // Eleven trainings are taking sign-ups; the keyword search for the training word in titles
        // narrows the same filter to five.
        assertEquals(11, rowsAfterMore(result, list(result)));
        Screen.click(row(list(result), "光传输网络维护实务"));
        assertEquals(2, started(CultivateActivity.class.getName()).getIntExtra("PXID", 0));
        assertEquals(5, rows(list(search("培训", "培训", "报名中"))));  // the trainings whose title holds the word
    }

    @Test
    public void seeLiveClassSearchResults() throws Exception {
        SearchResultActivity result = search("直播", "", "报名中");
        assertEquals(10, rows(list(result)));
        assertEquals(11, rowsAfterMore(result, list(result)));
        Screen.click(row(list(result), "光纤熔接操作直播课"));
        assertEquals(2, started(LiveActivity.class.getName()).getIntExtra("CID", 0));
    }

    @Test
    public void seeChallengeSearchResults() throws Exception {
        SearchResultActivity result = search("闯关", "");
        assertEquals(10, rows(list(result)));
        assertEquals(12, rowsAfterMore(result, list(result)));
        // The tap goes to ll_main inside the row, which opens the challenge page by its id in a
        // web screen.
        Screen.click(row(list(result), "光传输闯关").findViewById(R.id.ll_main));
        assertTrue(started(WebCoreActivity.class.getName()).getStringExtra("inputurl").endsWith("/M/ChuangGuan.aspx?id=3&d=1"));
    }

    @Test
    public void seeAssessmentSearchResultsAndStartAnExam() throws Exception {
        SearchResultActivity result = search("测评", "", "进行中");
        // The in-progress filter leaves out the yearly assessment; tapping a row's state label
        // starts the exam with its KSID.
        assertFalse(Screen.shows(result, "年度技能测评"));
        Screen.click(row(list(result), "光传输维护测评").findViewById(R.id.tv_state));
        assertEquals(2, started(ExamActivity.class.getName()).getIntExtra("KSID", 0));
    }

    @Test
    public void searchesShowTheStateOfTheLoggedInUser() throws Exception {
        // The ended filter for this account finds an assessment by its own progress, not by the
        // seeded user's.
        pick(tab2(Login.as("13800000014", "123456")), "测评", "光传输维护", "已结束");
        assertTrue(Screen.shows(next(SearchResultActivity.class), "光传输维护测评"));  // handed in by this user
    }

    @Test
    public void seeAnAssessmentsResultFromARow() throws Exception {
        SearchResultActivity result = search("测评", "年度安全知识", "已结束");
        Screen.click(row(list(result), "年度安全知识测评").findViewById(R.id.tv_state));
        // For an ended assessment the state label opens its result page in a web screen, keyed by
        // id 13.
        assertEquals("https://app.example/M/CePingResult.aspx?id=13", started(WebCoreActivity.class.getName()).getStringExtra("inputurl"));
    }

    @Test
    public void findPeopleAndOpenTheirHomePage() throws Exception {
        SearchResultActivity result = search("找人", "");
        assertEquals(10, rows(list(result)));
        // People come 10 to a page, 14 in all. The department filter then keeps only that
        // department's users.
        assertEquals(14, rowsAfterMore(result, list(result)));
        result = search("找人", "", "市场部");
        assertTrue(Screen.shows(result, "李华 | 市场部"));
        assertFalse(Screen.shows(result, "技术部"));
        Screen.click(row(list(result), "李华"));
        // A person's row opens their home page with their UID, here 1002.
        assertEquals(1002, started(PersonalActivity.class.getName()).getIntExtra("UID", 0));
    }

    @Test
    public void searchEverythingAndOpenByType() throws Exception {
        MainFragmentActivity main = Login.asSeededUser();
        View home = tab(main, Fragment1.class);
        ((EditText) home.findViewById(R.id.et_search)).setText("网");
        Screen.click(home.findViewById(R.id.img_search));
        SearchResultAllActivity all = next(SearchResultAllActivity.class);
        assertEquals(10, rows(list(all)));
        // The search over all kinds returns 19 matches over two pages, mixing courses and norms,
        // and each row opens the screen for its own kind.
        assertEquals(19, rowsAfterMore(all, list(all)));
        Screen.click(row(list(all), "光传输网络基础"));
        assertEquals(102, started(LearnActivity.class.getName()).getIntExtra("KCID", 0));
        Screen.click(row(list(all), "光传送网工程技术规范"));
        // A norm row passes its id under the lower-case extra id.
        assertEquals(7, started(NormDetailsActivity.class.getName()).getIntExtra("id", 0));
    }

    @Test
    public void searchThatFindsNothingShowsItsEmptyText() throws Exception {
        SearchResultActivity result = search("学习", "没有这门课");
        // A keyword with no match gives zero rows and the empty-list text.
        assertEquals(0, rows(list(result)));
        assertTrue(Screen.shows(result, "暂无数据"));
    }
}
