/*
 * Covers the news and standards screens reached from the home tab. Small helpers walk from login
 * to the norm list or a norm's detail screen and post a message there. Each test reads rows
 * through SearchTest's helpers, which build every screen from the intent the last tap started.
 * Lists here show 10 rows first and 12 in all, so scrolling to the end is what moves a count from
 * 10 to 12.
 */
package com.quavifen.huaxin.fragment1;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Activity.NewsListActivity;
import com.quavifen.huaxin.fragment1.Activity.NormDetailsActivity;
import com.quavifen.huaxin.fragment1.Activity.NormListActivity;
import com.quavifen.huaxin.fragment1.Activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import host.Login;
import host.Screen;
import open.tbs.WebCoreActivity;

import static com.quavifen.huaxin.fragment2.SearchTest.next;
import static com.quavifen.huaxin.fragment2.SearchTest.row;
import static com.quavifen.huaxin.fragment2.SearchTest.rows;
import static com.quavifen.huaxin.fragment2.SearchTest.rowsAfterMore;
import static com.quavifen.huaxin.fragment2.SearchTest.started;
import static com.quavifen.huaxin.fragment2.SearchTest.tab;
import static com.quavifen.huaxin.fragment2.SearchTest.tab2;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Industry news, and the norms with their details, documents and messages. */
@RunWith(RobolectricTestRunner.class)
public class NewsNormTest {

    /** From the home tab, "more" under the norms. */
    static NormListActivity norms() throws Exception {
        // tab finds the home fragment's view among the main screen's fragments; next then builds
        // the activity this tap started from its intent.
        Screen.click(tab(Login.asSeededUser(), Fragment1.class).findViewById(R.id.tv_more_guifan));
        return next(NormListActivity.class);
    }

    static NormDetailsActivity details(String name) throws Exception {
        // Scrolls the norm list until a row shows the name, then opens that norm's details; each
        // call logs in and walks from the home tab again.
        Screen.click(row((RecyclerView) norms().findViewById(R.id.rv_main), name));
        return next(NormDetailsActivity.class);
    }

    static void leave(NormDetailsActivity norm, String text) throws Exception {
        ((EditText) norm.findViewById(R.id.et_input)).setText(text);
        Screen.click(norm.findViewById(R.id.tv_add));
        // The 800 ms wait after the tap is what the later checks on the cleared field and the new
        // message row rely on.
        Screen.settle(norm, 800);
    }

    @Test
    public void readIndustryNews() throws Exception {
        Screen.click(tab(Login.asSeededUser(), Fragment1.class).findViewById(R.id.tv_more_news));
        NewsListActivity news = next(NewsListActivity.class);
        RecyclerView list = news.findViewById(R.id.rv_main);
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reading it by
        // reflection lets the test call onRefresh directly, without a drag gesture.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) pull.get(news.findViewById(R.id.srl_main));
        // The end comes into view, which asks for page 2, and a pull comes before that request goes out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Measuring and laying out at the list's own size makes the scroll take effect at once, so
        // the last row is bound before the refresh below.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Both answers, the first page from the pull and page 2 from the scroll, must end as one
        // list of 12 rows: neither the first page doubled nor the second lost.
        refresh.onRefresh();
        assertEquals(12, rowsAfterMore(news, list));
        // A plain pull with nothing else pending must also leave 12 rows.
        refresh.onRefresh();
        Screen.settle(news, 800);
        assertEquals(12, rows(list));
        Screen.click(row(list, "5G网络建设行业动态"));
        // The news row opens a web screen with its URL in the inputurl extra; started keeps the
        // newest start of that class among all recorded ones.
        assertEquals("https://study.example/m/news.aspx?id=1", started(WebCoreActivity.class.getName()).getStringExtra("inputurl"));
    }

    @Test
    public void browseAndSearchNorms() throws Exception {
        NormListActivity all = norms();
        RecyclerView list = all.findViewById(R.id.rv_main);
        assertEquals(10, rows(list));
        // Scrolling to the end loads the second page, two more norms.
        assertEquals(12, rowsAfterMore(all, list));
        Screen.click(all.findViewById(R.id.ll_right));
        SearchActivity search = next(SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search_content)).setText("光");
        // Once a keyword is typed, this view starts the search. It opens a fresh norm list limited
        // to the keyword, with two matches.
        Screen.click(search.findViewById(R.id.ll_cancel));
        NormListActivity found = next(NormListActivity.class);
        assertEquals(2, rows((RecyclerView) found.findViewById(R.id.rv_main)));
        assertTrue(Screen.shows(found, "光缆线路工程设计规范"));

        // The same norms are reachable from tab 2: a category on the left and two filter values on
        // the right, found by their text, leave four rows.
        View tab = tab2(Login.asSeededUser());
        Screen.click(row((RecyclerView) tab.findViewById(R.id.rv_left), "标准"));
        RecyclerView filters = tab.findViewById(R.id.rv_right);
        Screen.click(Screen.find(row(filters, "国家标准"), "国家标准"));
        Screen.click(Screen.find(row(filters, "有效"), "有效"));
        Screen.click(tab.findViewById(R.id.ll_click_search));
        NormListActivity filtered = next(NormListActivity.class);
        assertEquals(4, rows((RecyclerView) filtered.findViewById(R.id.rv_main)));
        assertTrue(Screen.shows(filtered, "综合布线系统工程设计规范"));
    }

    @Test
    public void readNormDetails() throws Exception {
        NormDetailsActivity norm = details("光缆线路工程设计规范");
        assertTrue(Screen.shows(norm, "标准号：GB 51158-2011"));
        assertTrue(Screen.shows(norm, "实施时间：2011-07-01"));
        assertTrue(Screen.shows(norm, "标准状态：有效"));
        assertTrue(Screen.shows(norm, "起草单位：中国通信标准化协会"));
    }

    @Test
    public void openNormDocumentInWps() throws Exception {
        NormDetailsActivity norm = details("光缆线路工程设计规范");
        Screen.click(norm.findViewById(R.id.tv_click));
        Intent wps = started(Intent.ACTION_VIEW);
        // The document goes to an outside app through an ACTION_VIEW intent whose data is the file
        // URL, so the test looks for the action, not a class.
        assertEquals("https://study.example/upload/standard/2.pdf", wps.getDataString());
    }

    @Test
    public void readNormMessagesPaged() throws Exception {
        NormDetailsActivity norm = details("移动通信基站工程技术规范");
        RecyclerView list = norm.findViewById(R.id.rv_main);
        assertTrue(Screen.shows(norm, "第12条意见"));
        // Message 12 is already on the first page; scrolling to the end brings the rows to 12.
        assertEquals(12, rowsAfterMore(norm, list));
    }

    @Test
    public void leaveMessageOnNorm() throws Exception {
        NormDetailsActivity norm = details("通信电源设备安装工程验收规范");
        leave(norm, "建议补充蓄电池验收条文");
        // A sent message clears the input field, and the new row shows the text with the seeded
        // user's name.
        assertEquals("", ((EditText) norm.findViewById(R.id.et_input)).getText().toString());
        assertTrue(Screen.shows(norm, "建议补充蓄电池验收条文"));
        assertTrue(Screen.shows(norm, "张明"));
    }

    @Test
    public void emptyMessageIsRefused() throws Exception {
        NormDetailsActivity norm = details("通信建筑工程设计规范");
        // Spaces only count as empty: the screen refuses with a toast, the list stays at zero rows
        // and the user's name never appears.
        leave(norm, "   ");
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows((RecyclerView) norm.findViewById(R.id.rv_main)));
        assertFalse(Screen.shows(norm, "张明"));
    }
}
