/*
 * Tests the home tab of the MainActivity-based version, its filter screen and a course's details,
 * logged in as the default seeded user. The lists show 10 rows at first, and OldMain.loadMore,
 * which calls the pull view's footer listener, brings them to 12. The detail test expects a toast
 * when a chapter is opened before the course is started, and expects a comment that is submitted
 * without a rating to be refused.
 */
package com.quavifen.huaxin.fragmenta;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.filter.PublicFilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The other version's home tab, its filtered lists and a course's details. */
@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    @Test
    public void homeShowsTheNewsAndTheThreeCourseLists() throws Exception {
        MainActivity main = OldMain.asSeededUser();
        assertTrue(Screen.shows(main, "5G网络建设行业动态"));
        // The first page of news holds 10 rows; one more page adds 2, giving 12.
        assertEquals(10, ((ListView) main.findViewById(R.id.mListView1)).getAdapter().getCount());
        OldMain.loadMore(main, main.findViewById(R.id.mPullToRefreshView1));
        assertEquals(12, ((ListView) main.findViewById(R.id.mListView1)).getAdapter().getCount());
        // tv_b switches to the course list, which holds 5 rows.
        Screen.click(main.findViewById(R.id.tv_b));
        assertTrue(Screen.shows(main, "网络安全意识培训"));
        assertEquals(5, ((ListView) main.findViewById(R.id.mListView2)).getAdapter().getCount());
        // tv_c's list is checked right after the click with no wait, while tv_d's list below waits
        // 1500 ms.
        Screen.click(main.findViewById(R.id.tv_c));
        assertEquals(2, ((ListView) main.findViewById(R.id.mListView3)).getAdapter().getCount());
        Screen.click(main.findViewById(R.id.tv_d));
        Screen.settle(main, 1500);
        assertEquals(2, ((ListView) main.findViewById(R.id.mListView4)).getAdapter().getCount());
    }

    @Test
    public void filterTheCoursesAndPage() throws Exception {
        MainActivity main = OldMain.asSeededUser();
        // Tapping the filter field starts the filter screen; no text is typed into it.
        Screen.click(main.findViewById(R.id.etFilter));
        PublicFilterActivity filter = OldMain.started(main, PublicFilterActivity.class);
        // rlRight runs the query; the wait lets its first page of 10 arrive.
        Screen.click(filter.findViewById(R.id.rlRight));
        Screen.settle(filter, 1500);
        ListView list = filter.findViewById(R.id.listview);
        assertEquals(10, list.getAdapter().getCount());
        OldMain.loadMore(filter, filter.findViewById(R.id.mPullToRefreshView));
        // The list is looked up again after paging and must then hold 12 rows.
        assertEquals(12, ((ListView) filter.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void courseDetailsChaptersAndComments() throws Exception {
        MainActivity main = OldMain.asSeededUser();
        Screen.click(main.findViewById(R.id.tv_b));
        ListView courses = main.findViewById(R.id.mListView2);
        // Clicks position 4, the last of the five courses, using the row view already laid out.
        courses.performItemClick(courses.getChildAt(4), 4, 4);
        LearnDetailActivity detail = OldMain.started(main, LearnDetailActivity.class);
        assertTrue(Screen.shows(detail, "5G网络规划与优化"));
        // rl2 shows the chapter list.
        Screen.click(detail.findViewById(R.id.rl2));
        assertTrue(Screen.shows(detail, "第1章 概述"));
        ListView chapters = detail.findViewById(R.id.mListView);
        chapters.performItemClick(chapters.getChildAt(0), 0, 0);
        // The course has not been started, so clicking a chapter only shows this toast.
        assertEquals("未开始学习课程", ShadowToast.getTextOfLatestToast());
        // rl3 shows the comments, among them an earlier one.
        Screen.click(detail.findViewById(R.id.rl3));
        assertTrue(Screen.shows(detail, "课件制作精良。"));
        ((RatingBar) detail.findViewById(R.id.mRatingBar2)).setRating(4);
        ((EditText) detail.findViewById(R.id.CommontContent)).setText("案例很实用");
        Screen.click(detail.findViewById(R.id.btnConmont));
        Screen.settle(detail, 1500);
        // A submit with a rating of 4 and text succeeds, and the new comment appears in the list.
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(Screen.shows(detail, "案例很实用"));
        Screen.click(detail.findViewById(R.id.btnConmont));
        // Submitting again right away must be refused for a missing rating.
        assertEquals("请评分!", ShadowToast.getTextOfLatestToast());
    }
}
