/*
 * Opens the filter screen from the training and assessment tabs of the main screen and from the
 * my-learning and favourites screens, then checks how its choices and search words narrow the
 * server's list. fromTab and the Me helpers reach the screen. choose taps one cell of a choice
 * grid, and search types words, taps rlRight and settles 1500 ms before the list is read. Two
 * tests first post to Server so that the course they search for is bought or favourited.
 */
package com.quavifen.huaxin.filter;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragmenta.LearnDetailActivity;
import com.quavifen.huaxin.fragmenta.OldMain;
import com.quavifen.huaxin.fragmentb.TrainDetailActivity;
import com.quavifen.huaxin.fragmente.Me;
import com.quavifen.huaxin.fragmente.MyCollectCourseActivity;
import com.quavifen.huaxin.fragmente.MyLearnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Screen;
import host.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The other version's filter screen as the trainings, assessments, my learning and my favourites start it. */
@RunWith(RobolectricTestRunner.class)
public class PublicFilterTest {

    /** Taps one choice in a row of choices of the filter. */
    private static void choose(PublicFilterActivity filter, int row, int position) {
        GridView choices = filter.findViewById(row);
        // getChildAt counts only the cells that are laid out, so position matches the adapter
        // position only while the grid shows its first row; the position is also passed as the
        // item id.
        choices.performItemClick(choices.getChildAt(position), position, position);
    }

    /** Types the words and taps 确定; the list the server answers with. */
    private static ListView search(PublicFilterActivity filter, String words) throws Exception {
        ((EditText) filter.findViewById(R.id.edtFilter)).setText(words);
        Screen.click(filter.findViewById(R.id.rlRight));
        // The 1500 ms settle lets the server's answer fill the list before the caller reads it.
        return Screen.settle(filter, 1500).findViewById(R.id.listview);
    }

    private static PublicFilterActivity fromTab(int tab, int fragment) throws Exception {
        MainActivity main = OldMain.asSeededUser();
        Screen.click(main.findViewById(tab));
        Screen.settle(main, 1000);
        // Tapping rlHome in the tab's fragment view starts the filter, and OldMain.started builds
        // it from the started intent.
        Screen.click(OldMain.view(main, fragment, R.id.rlHome));
        return OldMain.started(main, PublicFilterActivity.class);
    }

    @Test
    public void filterTheRecommendedTrainingsOpenForSignUpAndOpenOne() throws Exception {
        PublicFilterActivity filter = fromTab(R.id.llIco2, R.id.FragB);
        assertTrue(Screen.shows(filter, "培训状态"));
        choose(filter, R.id.mGridView1, 1); // 推荐
        choose(filter, R.id.mGridView3, 1); // 报名中
        search(filter, "");
        GridView trainings = filter.findViewById(R.id.mGridView);
        // The recommended and open-for-sign-up choices together leave 4 trainings.
        assertEquals(4, trainings.getAdapter().getCount());
        assertTrue(Screen.shows(filter, "传输设备割接实操"));
        trainings.performItemClick(trainings.getChildAt(0), 0, 0);
        TrainDetailActivity detail = OldMain.started(filter, TrainDetailActivity.class);
        assertTrue(Screen.shows(detail, "传输设备割接实操"));
    }

    @Test
    public void filterTheAssessmentsOfTheDepartments() throws Exception {
        PublicFilterActivity filter = fromTab(R.id.llIco4, R.id.FragD);
        choose(filter, R.id.mGridView1, 2); // 部门级
        ListView exams = search(filter, "");
        assertEquals("筛选结果", ((TextView) filter.findViewById(R.id.tvFilter)).getText().toString());
        assertEquals(3, exams.getAdapter().getCount());
        assertTrue(Screen.shows(filter, "新员工入职测评"));
    }

    @Test
    public void aNewSearchStartsAgainFromTheFirstPage() throws Exception {
        PublicFilterActivity filter = fromTab(R.id.llIco2, R.id.FragB);
        for (int round = 0; round < 2; round++) {
            // Each round searches again: the first page holds 10, one load-more adds the remaining
            // 6 to reach 16, and the second round is back at 10, so a new search does not append
            // to the earlier pages.
            search(filter, "");
            GridView trainings = filter.findViewById(R.id.mGridView);
            assertEquals(10, trainings.getAdapter().getCount());
            OldMain.loadMore(filter, filter.findViewById(R.id.mPullToRefreshView2));
            assertEquals(16, trainings.getAdapter().getCount());  // all 16 trainings
        }
    }

    @Test
    public void searchWhatIAmLearningAndWhatIHaveFinished() throws Exception {
        // Buying course 107 for user 1001 first puts it among that user's learning, so the search
        // below has one hit.
        Server.post("UserApi", "KeChengScoreBuy", "uid=1001&kcid=107");
        MyLearnActivity learning = Me.tap(Me.login(), R.id.ll1, MyLearnActivity.class);
        PublicFilterActivity filter = Me.tap(learning, R.id.rlHome, PublicFilterActivity.class);
        assertTrue(Screen.shows(filter, "内容形式"));
        assertEquals(5, ((GridView) filter.findViewById(R.id.mGridView3)).getAdapter().getCount());  // 图文微课 .. PDF
        assertEquals(1, search(filter, "机房安全").getAdapter().getCount());
        assertTrue(Screen.shows(filter, "机房安全操作规范"));
        choose(filter, R.id.mGridView1, 1); // 已完成
        search(filter, "机房安全");
        // With the finished choice the same words find nothing, and the empty result is reported
        // by a toast instead of a list.
        assertEquals("暂无学习记录\n(●-●)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchMyFavouriteCasesAndOpenOne() throws Exception {
        // Favouriting course 105 first puts the case among the favourites the filter searches.
        Server.post("UserApi", "KeChengFavAdd", "uid=1001&kcid=105");
        MyCollectCourseActivity favourites = Me.tap(Me.login(), R.id.ll5, MyCollectCourseActivity.class);
        PublicFilterActivity filter = Me.tap(favourites, R.id.rlHome, PublicFilterActivity.class);
        choose(filter, R.id.mGridView1, 1); // 精品案例
        ListView courses = search(filter, "抢修");
        assertEquals(1, courses.getAdapter().getCount());
        courses.performItemClick(courses.getChildAt(0), 0, 0);
        LearnDetailActivity detail = OldMain.started(filter, LearnDetailActivity.class);
        assertTrue(Screen.shows(detail, "传输线路抢修案例集"));
    }
}
